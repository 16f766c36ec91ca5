package app.core;

/**
 * One answer of the detection core: code (0 = done), body (its JSON text) and data (the signed
 * capture bytes to send to the service, when the call produced them).
 */
public final class CoreResponse {
    public final int code;
    public final String body;
    public final byte[] data;

    public CoreResponse(int code, String body, byte[] data) {
        this.code = code;
        this.body = body;
        this.data = data;
    }

    @Override
    public String toString() {
        return "{code=" + code + ", body=" + body + ", data=" + (data == null ? 0 : data.length) + " bytes}";
    }
}
