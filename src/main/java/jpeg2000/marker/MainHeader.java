package jpeg2000.marker;

/**
 * The main header entry of a HeaderTable; HeaderTable only declares it.
 */
public final class MainHeader {
}
