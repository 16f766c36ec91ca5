package com.solrero.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.KeyPair;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.cert.handlers.KeyStoreGenerator;
import crypto.KeyPairLoader;

/** Shared steps of the certificate tests: screens, clicks, the stand-in FNMT site, certificates. */
final class CertTestSupport {
    private CertTestSupport() {
    }

    /** Points the FNMT addresses at this machine (nothing listens: the test plays the site). */
    static void localSite() {
        CertEndpoints.requestBase = "http://127.0.0.1:9";
        CertEndpoints.downloadBase = "http://127.0.0.1:9";
        CertEndpoints.sedeBase = "http://127.0.0.1:9";
        CertEndpoints.gatewayBase = "http://127.0.0.1:9";
        CertEndpoints.locatorBase = "http://127.0.0.1:9";
        FakeFnmtSite.scripts.clear();
        FakeFnmtSite.callbacks.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Waits for work done off the main thread (a key pair being made) to show. */
    static void waitFor(java.util.function.Supplier<Object> done) throws InterruptedException {
        for (int i = 0; i < 1200 && done.get() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        assertNotNull("the screen did not go on", done.get());
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the activity opened last, checking it is of the given class. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    static String nextScreen(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    /** Clicks the visible view showing the given text (a button) in the activity. */
    static void click(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no '" + text + "' on " + activity.getClass().getSimpleName(), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent(); // a card labelled by the text inside it
        }
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the latest alert dialog (DialogInterface.BUTTON_*). */
    static void press(int which) {
        dialog().getButton(which).performClick();
        idle();
    }

    /** Pays on the Stripe screen with a test card. */
    static void payByCard(PagoStripe_cert pay) {
        find(pay.paymentDialog.getWindow().getDecorView(), "PAGAR CON TARJETA: " + pay.priceText).performClick();
        idle();
        com.stripe.android.view.CardMultilineWidget card = pay.paymentDialog.findViewById(com.solrero.midni.R.id.cardMultiLineWidget);
        String[] fields = {"4242424242424242", "12/40", "123", "28001"};
        for (int i = 0; i < fields.length; i++) {
            ((android.widget.EditText) ((ViewGroup) card).getChildAt(i)).setText(fields[i]);
        }
        pay.payButton.performClick();
        idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static File certFolder() {
        return new File(Environment.getExternalStorageDirectory(), "Download/Certificados");
    }

    /** A certificate (Base64 DER) for the public key of a stored key store (Base64). */
    static String certFor(String storedKeyStore) throws Exception {
        return certFor(storedKeyStore, new Date(System.currentTimeMillis() + 86400000L));
    }

    /** The same, valid until the given day. */
    static String certFor(String storedKeyStore, Date notAfter) throws Exception {
        KeyPair pair = KeyPairLoader.load(new ByteArrayInputStream(Base64.decode(storedKeyStore, Base64.DEFAULT)),
                KeyStoreGenerator.PASSWORD.toCharArray());
        X500Name name = new X500Name("CN=GARCIA LOPEZ JUAN - 12345678Z");
        byte[] der = new JcaX509v3CertificateBuilder(name, BigInteger.TEN, new Date(0), notAfter,
                name, pair.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(pair.getPrivate())).getEncoded();
        return Base64.encodeToString(der, Base64.NO_WRAP);
    }

    /** A paid standard-method certificate waiting for its download (what the payment leaves). */
    static void paidStandardCertificate() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String key = newKeyStore();
        app.getSharedPreferences("datos", 0).edit().putString("dni", "12345678Z").putString("codigo", "123456789").apply();
        app.getSharedPreferences("keypair_estandar", 0).edit().putString("claves_estandar", key).apply();
        app.getSharedPreferences("clave_publica_estandar", 0).edit().putString("publickey_estandar", certFor(key)).apply();
        app.getSharedPreferences("compra_standar?", 0).edit().putBoolean("comprado", true).apply();
    }

    /** A new key store as the request screens keep it (Base64). */
    static String newKeyStore() throws Exception {
        return Base64.encodeToString(KeyStoreGenerator.generateKeyStore(), Base64.DEFAULT);
    }

    /**
     * The FNMT site as the tests play it: WebViews record every script the code runs; a test
     * fires a page's load and answers the scripts with the text the page would give.
     */
    @Implements(WebView.class)
    public static class FakeFnmtSite extends ShadowWebView {
        static final List<String> scripts = new ArrayList<>();
        static final List<ValueCallback<String>> callbacks = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            scripts.add(script);
            callbacks.add(callback);
        }

        /** The page at base + path has loaded in the WebView. */
        static void loaded(WebView view, String url) {
            ((ShadowWebView) org.robolectric.shadow.api.Shadow.extract(view)).getWebViewClient().onPageFinished(view, url);
            idle();
        }

        /** Answers the first pending script that contains the given text. */
        static void answer(String scriptPart, String result) {
            for (int i = 0; i < scripts.size(); i++) {
                if (scripts.get(i).contains(scriptPart) && callbacks.get(i) != null) {
                    ValueCallback<String> callback = callbacks.get(i);
                    scripts.remove(i);
                    callbacks.remove(i);
                    callback.onReceiveValue(result);
                    idle();
                    return;
                }
            }
            throw new AssertionError("the page was not asked '" + scriptPart + "': " + scripts);
        }
    }
}
