// Stand-in for Google Pay's Api descriptor (renamed app.walletapi.WalletApi): names the Pay API a client is
// made for.
package app.walletapi;

public final class WalletApi {
    public static final WalletApi API = new WalletApi("Pay.API");

    public final String name;

    private WalletApi(String name) {
        this.name = name;
    }
}
