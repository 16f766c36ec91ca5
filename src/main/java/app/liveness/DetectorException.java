package app.liveness;

/**
 * Face detection exception
 */
public final class DetectorException extends Exception {
	/**
	 * This field is separate from Throwable's cause. Setting it does not change getCause().
	 */
	public Exception cause;
	public int code;
	
    /**
     * Constructs a {@code DetectorException} with the specified detail message.
     *
     * @param code type of face detection exception
     * @param message The detail message
     */
    public DetectorException(int code, String message) {
        super(message);
        this.code = code;
    }

	/**
	 * Leaves code at 0, the message null and the cause field null.
	 */
	public DetectorException() {
	}
}
