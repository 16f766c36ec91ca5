package parsing;

/** A hook a service request carries for its answers; the requests here read nothing from it. */
public interface ResponseParser {
}
