package handling;

/** A hook a service request carries for its errors; the requests here read nothing from it. */
public interface ErrorHandler {
}
