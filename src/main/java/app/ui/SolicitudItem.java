/*
 * Mutable holder for one request row: alias, display name, status text and request id.
 */
package app.ui;

public final class SolicitudItem {
    public String _alias;
    public String _displayName;
    public String _status;
    public int _solicitudId;
}
