package app.walletapi;

/** The Pay API a WalletClient is made for (a Play services API key: only its name). */
public final class WalletApi {
    public static final WalletApi API = new WalletApi("Pay.API");

    public final String name;

    private WalletApi(String name) {
        this.name = name;
    }
}
