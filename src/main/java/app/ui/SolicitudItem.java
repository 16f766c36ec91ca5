package app.ui;

public final class SolicitudItem {
    public String alias;
    public String displayName;
    public String status;
    public int solicitudId;
}
