package app.json;

/**
 * Appends str to sb with characters escaped for a JSON string.
 */
public interface StringEscaper {
    void escapeTo(StringBuilder sb, String str);
}
