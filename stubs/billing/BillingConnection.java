// Stand-in for Play Billing's BillingClientImpl (renamed billing.BillingConnection). No store is reached:
// startConnection reports a ready client; a product query answers the products a test made known
// with setProducts (none unless a test sets them); a purchase flow ends cancelled (code 1, nothing
// bought) for the purchases listener, unless a test's own call to payNextPurchase() lets the next
// one end paid (code 0 with the products bought). Results are posted on the main looper.
package billing;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

public class BillingConnection extends n5.a_2 {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_DISCONNECTED = -1;

    private static final List<SkuDetails> products = new ArrayList<>();
    private static boolean payNext;

    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingConnection(Context context, PurchasesUpdatedListener purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** The products the store knows (a test's call). */
    public static void setProducts(List<SkuDetails> known) {
        products.clear();
        if (known != null) {
            products.addAll(known);
        }
    }

    /** Lets the next purchase flow end paid (a test's call); otherwise purchases end cancelled. */
    public static void payNextPurchase() {
        payNext = true;
    }

    public void startConnection(final ConnectionListener listener) {
        ready = true;
        main.post(() -> listener.onBillingSetupFinished(new BillingResponse(OK)));
    }

    @Override
    public boolean b() {
        return ready;
    }

    @Override
    public n5.d_2 c(Activity activity, PurchaseParams params) {
        if (!ready) {
            return new n5.d_2(SERVICE_DISCONNECTED);
        }
        final boolean paid = payNext;
        payNext = false;
        final List<SkuDetails> bought = new ArrayList<>();
        if (paid) {
            for (Object sku : params.skuDetails) {
                bought.add((SkuDetails) sku);
            }
        }
        if (purchasesListener != null) {
            main.post(() -> purchasesListener.onPurchasesUpdated(
                    new n5.d_2(paid ? OK : USER_CANCELED), paid ? bought : null));
        }
        return new n5.d_2(OK);
    }

    @Override
    public void d(n5.g_2 params, final n5.e_2 listener) {
        if (!ready) {
            main.post(() -> listener.a(new n5.d_2(SERVICE_DISCONNECTED), new ArrayList()));
            return;
        }
        final ArrayList found = new ArrayList();
        for (SkuDetails sku : products) {
            if (params.b != null && params.b.contains(sku.b.optString("productId"))) {
                found.add(sku);
            }
        }
        main.post(() -> listener.a(new n5.d_2(OK), found));
    }
}
