// Stand-in for Google Pay's PayClient implementation (renamed app.wallet.WalletClient). Play services are not
// reached: Google Wallet reports itself unavailable (a() answers PayApiAvailabilityStatus NOT_ELIGIBLE, 2),
// so saving passes (b) adds nothing.
package app.wallet;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.apiclient.ApiSettings;
import app.apiclient.NoApiOptions;
import app.walletapi.WalletApi;

import com.google.android.gms.pay.PayClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class WalletClient implements PayClient {
    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;

    public WalletClient(Context context, Activity activity, WalletApi api, NoApiOptions options, ApiSettings settings) {
    }

    @Override
    public Task<Integer> a() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setResult(NOT_ELIGIBLE);
        return source.getTask();
    }

    @Override
    public void b(String passesJson, Activity activity) {
        Log.w("WalletClient", "Google Wallet is not available: passes not saved");
    }
}
