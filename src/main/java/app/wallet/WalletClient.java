package app.wallet;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.pay.PayClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import app.apiclient.ApiSettings;
import app.apiclient.NoApiOptions;
import app.walletapi.WalletApi;

/**
 * The Pay client of the private area. No Play services run here: a() answers AVAILABLE (0) when
 * the Wallet app is installed and NOT_ELIGIBLE (2) otherwise; b(json, activity) keeps the passes
 * JSON it is handed in {@link #savedPasses}, in order, where the Wallet app would store them.
 */
public final class WalletClient implements PayClient {
    public static final int AVAILABLE = 0;
    public static final int NOT_ELIGIBLE = 2;
    public static final String WALLET_PACKAGE = "com.google.android.apps.walletnfcrel";
    public static final List<String> savedPasses = new ArrayList<>();

    private final Context context;

    public WalletClient(Context context, Activity activity, WalletApi api, NoApiOptions options, ApiSettings settings) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Task<Integer> a() {
        int status;
        try {
            context.getPackageManager().getPackageInfo(WALLET_PACKAGE, 0);
            status = AVAILABLE;
        } catch (PackageManager.NameNotFoundException e) {
            status = NOT_ELIGIBLE;
        }
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setResult(status);
        return source.getTask();
    }

    @Override
    public void b(String passesJson, Activity activity) {
        synchronized (savedPasses) {
            savedPasses.add(passesJson);
        }
    }
}
