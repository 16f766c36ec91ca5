/*
 * Provides mostly pass-through or no-op implementations of encoding, MAC creation, model-loader,
 * lifecycle, bitmap, version-selection and vision-pipeline interfaces. Only a few methods do real
 * work: encode writes a ByteBuffer to a file, create obtains a Mac, build adapts a registry
 * loader, and selectVersion and test branch on the int `kind`. Every pipeline call ignores its
 * arguments and returns fixed values or the bytes of a fresh Encoder instance.
 */
package text.style;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.lifecycle.t1_2;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.Mac;

import n8.Encoder;

import w5.AdaptingLoader;
import w5.ModelLoader;
import w5.ModelLoaderProvider;
import w5.ModelLoaderRegistry;

import q5.EncodeOptions;
import q5.ResourceEncoder;

import z5.Lifecycle;

import d6.BitmapCallback;

import t5.Callback;

import u7.VersionResolver;
import u7.VersionResult;
import u7.VersionSelector;

import ua.RequestState;

import k6.ByteBufferUtil;

import ea.Resettable;

import va.Stoppable;

public class StubProcessor implements ResourceEncoder, ModelLoaderProvider, Lifecycle, BitmapCallback, VersionSelector, com.google.android.libraries.vision.visionkit.pipeline.alt.a_2, Resettable, Stoppable {
    /**
     * Chooses the branch in selectVersion and test; the no-arg constructor's 25 falls into the
     * default branch of both.
     */
    public final int kind;

    public StubProcessor() {
        kind = 25;
    }

    public StubProcessor(int kind) {
        this.kind = kind;
    }

    /**
     * The first call creates the instance and stores it in the static field on t1_2; later calls
     * return that same object.
     */
    public static t1_2 getDefaultInstance() {
        if (t1_2.a == null) {
            t1_2.a = new t1_2();
        }
        t1_2 instance = t1_2.a;
        s4_2.k(instance);
        return instance;
    }

    /**
     * Returns the given listener unchanged, so key handling is not altered.
     */
    public KeyListener filterKeyListener(KeyListener listener) {
        return listener;
    }

    /**
     * Reads signatures through the GET_SIGNATURES flag; an uninstalled package name raises
     * NameNotFoundException rather than returning null.
     */
    public Signature[] getPackageSignatures(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }

    /**
     * Hands back the same connection; the editor info is ignored.
     */
    public InputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        return inputConnection;
    }

    /**
     * Has no effect for either argument value.
     */
    public void setEnabled(boolean enabled) {
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        // The data must be a ByteBuffer; any other type throws ClassCastException before the
        // write.
        ByteBuffer bb = (ByteBuffer) data;
        try {
            ByteBufferUtil.write(bb, file);
            return true;
        } catch (IOException e) {
            // A write failure is reported by returning false, not by throwing; the stack trace is
            // logged only when DEBUG level (3) is enabled for this tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    @Override
    public final Object create(String str, Provider provider) throws NoSuchAlgorithmException {
        // Same provider rule as key-pair creation: null uses the default lookup, and an unknown
        // algorithm throws NoSuchAlgorithmException.
        return provider == null ? Mac.getInstance(str) : Mac.getInstance(str, provider);
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final void close(long j, long j2, long j3, long j4) {
    }

    @Override
    public final void dispose() {
    }

    /**
     * This and the other initialize methods return 1 whatever their arguments, and the lifecycle
     * methods above do nothing.
     */
    @Override
    public final long initialize(byte[] bArr, long j, long j2, long j3, long j4) {
        return 1;
    }

    @Override
    public final long initializeFrameBufferReleaseCallback(long j) {
        return 1;
    }

    @Override
    public final long initializeFrameManager() {
        return 1;
    }

    @Override
    public final long initializeResultsCallback() {
        return 1;
    }

    public boolean isSupported() {
        // Always reports the feature as unavailable.
        return false;
    }

    @Override
    public final void onBitmap(Bitmap bitmap, Callback callback) {
        // The callback is never invoked, so callers waiting on it receive nothing.
        return;
    }

    @Override
    public final VersionResult selectVersion(Context context, String str, VersionResolver versionResolver) {
        // Kind 22 is local-first: a nonzero local version (say 4) sets selection -1 without any
        // remote query; only a local of 0 leads to a forced remote lookup, where remote 7 gives 1;
        // if both are 0, selection stays unassigned.
        switch (this.kind) {
            case 22:
                VersionResult versionResult = new VersionResult();
                int local = versionResolver.getLocalVersion(context, str);
                versionResult.localVersion = local;
                if (local != 0) {
                    versionResult.selection = -1;
                } else {
                    int remote = versionResolver.getRemoteVersion(context, str, true);
                    versionResult.remoteVersion = remote;
                    if (remote != 0) {
                        versionResult.selection = 1;
                    }
                }
                return versionResult;
            default:
                VersionResult versionResult2 = new VersionResult();
                int localVersion = versionResolver.getLocalVersion(context, str);
                versionResult2.localVersion = localVersion;
                // Without a local version the remote lookup is forced.
                int remoteVersion = localVersion == 0 ? versionResolver.getRemoteVersion(context, str, true) : versionResolver.getRemoteVersion(context, str, false);
                versionResult2.remoteVersion = remoteVersion;
                // Reads the local version back from the result; it equals localVersion. The higher
                // version wins with ties to remote: local 3, remote 3 gives 1; local 6, remote 2
                // gives -1; both 0 gives 0.
                int storedLocal = versionResult2.localVersion;
                if (storedLocal == 0 && remoteVersion == 0) {
                    versionResult2.selection = 0;
                } else {
                    versionResult2.selection = remoteVersion >= storedLocal ? 1 : -1;
                }
                return versionResult2;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 28 expects a Boolean and returns its negation; other kinds expect a RequestState
        // and return mEnabled directly.
        switch (this.kind) {
            case 28:
                return !((Boolean) obj).booleanValue();
            default:
                return ((RequestState) obj).mEnabled;
        }
    }

    @Override
    public final ModelLoader build(ModelLoaderRegistry modelLoaderRegistry) {
        // No kind branch: every instance adapts the registry's Uri-to-AssetFileDescriptor loader,
        // which must already be registered.
        return new AdaptingLoader(modelLoaderRegistry.getLoader(Uri.class, AssetFileDescriptor.class), 0);
    }

    @Override
    public final byte[] process(long j, long j2, long j3, byte[] bArr, int i, int i2, int i3, int i4) {
        // All three process methods ignore frame, bitmap and size arguments and return the bytes
        // of the shared Encoder instance.
        return Encoder.getInstance().toBytes();
    }

    @Override
    public final byte[] processBitmap(long j, long j2, Bitmap bitmap, int i, int i2, int i3, int i4) {
        return Encoder.getInstance().toBytes();
    }

    @Override
    public final byte[] processYuvFrame(long j, long j2, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, int i, int i2, int i3, int i4, int i5, int i6) {
        return Encoder.getInstance().toBytes();
    }

    @Override
    public final void start(long j) {
    }

    /**
     * Reports success immediately; start and waitUntilIdle do nothing, so there is no running
     * state to stop.
     */
    @Override
    public final boolean stop(long j) {
        return true;
    }

    @Override
    public final void waitUntilIdle(long j) {
    }
}
