/*
 * Bundles small implementations of several unrelated interfaces (key-pair creation, model-loader
 * building, media data sources, list clearing, version selection and state tests) behind one
 * class. The int `kind` fixed at construction picks the branch taken in selectVersion, test and
 * build, while the other methods behave the same for every kind. No state is shared between the
 * methods apart from `kind`.
 */
package text.style;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;

import java.io.File;
import java.io.InputStream;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import sa.ResultState;

import pdf.Wrapper;

import w5.AdaptingLoader;
import w5.DelegatingLoader;
import w5.ModelLoader;
import w5.ModelLoaderProvider;
import w5.ModelLoaderRegistry;
import w5.StreamModel;

import x4.ChainElement;
import x4.ChainFilters;
import x4.MrzActivityButtonListener;

import z5.ScaleAnimationListener;

import u5.KeyPairFactory;

import u7.VersionResolver;
import u7.VersionResult;
import u7.VersionSelector;

import ua.RequestState;

import q5.DataKey;

import s5.Options;

import l6.Clearable;

import ea.Resettable;

import va.Stoppable;

import wh.Sequences;

public final class LoaderFactory implements KeyPairFactory, ModelLoaderProvider, ScaleAnimationListener, Clearable, VersionSelector, Resettable, Stoppable {
    public static LoaderFactory instance;
    /**
     * Branch selector read by selectVersion (22 or other), test (28 or other) and build (15 or
     * other); the no-arg constructor's 5 takes the default branch in all three.
     */
    public final int kind;

    public LoaderFactory() {
        kind = 5;
    }

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the last ChainElement reached from the start node; the walk is linear in the length
     * of the chain because the sequence has no random access.
     */
    public static ChainElement lastElement(MrzActivityButtonListener mrzActivityButtonListener) {
        s4_2.o(mrzActivityButtonListener, "<this>");
        // Walks the chain from the start node and keeps the last element reached.
        Iterator it = Sequences.generate(mrzActivityButtonListener.flatten(mrzActivityButtonListener.start, true), ChainFilters.IS_ELEMENT).iterator();
        // An empty chain is an error here rather than a null result, so callers must expect
        // NoSuchElementException.
        if (!it.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        Object next = it.next();
        // Each step overwrites `next`, so after the loop it holds the final element; a one-element
        // chain returns that element unchanged.
        while (it.hasNext()) {
            next = it.next();
        }
        // The cast relies on the IS_ELEMENT filter having removed everything that is not a
        // ChainElement.
        return (ChainElement) next;
    }

    @Override
    public final Object create(String str, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the platform's default provider lookup; an unknown
        // algorithm name propagates NoSuchAlgorithmException to the caller.
        return provider == null ? KeyPairGenerator.getInstance(str) : KeyPairGenerator.getInstance(str, provider);
    }

    @Override
    public final File getFile(DataKey dataKey) {
        // Returns null for every key, so callers get no cached file from this object.
        return null;
    }

    @Override
    public final void release(DataKey dataKey, Options options) {
    }

    @Override
    public final void setDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // The argument must be a ParcelFileDescriptor or a ClassCastException is thrown; the
        // retriever reads from its raw file descriptor.
        mediaMetadataRetriever.setDataSource(((ParcelFileDescriptor) obj).getFileDescriptor());
    }

    /**
     * The argument must be a List; it is emptied in place, and the same list object stays with the
     * caller.
     */
    @Override
    public final void clear(Object obj) {
        ((List) obj).clear();
    }

    @Override
    public final VersionResult selectVersion(Context context, String str, VersionResolver versionResolver) {
        // Kind 22 prefers the remote version: a nonzero remote (say 3) sets selection 1 and the
        // local version is never queried; only a remote of 0 triggers the local lookup, where
        // local 2 gives selection -1; if both are 0, selection is not assigned.
        switch (this.kind) {
            case 22:
                VersionResult versionResult = new VersionResult();
                int remote = versionResolver.getRemoteVersion(context, str, true);
                versionResult.remoteVersion = remote;
                if (remote != 0) {
                    versionResult.selection = 1;
                } else {
                    int local = versionResolver.getLocalVersion(context, str);
                    versionResult.localVersion = local;
                    if (local != 0) {
                        versionResult.selection = -1;
                    }
                }
                return versionResult;
            default:
                // Every other kind queries both versions and the higher one wins, with ties going
                // to remote: local 2, remote 5 gives 1; local 5, remote 2 gives -1; local 4,
                // remote 4 gives 1; both 0 gives 0.
                VersionResult versionResult2 = new VersionResult();
                int localVersion = versionResolver.getLocalVersion(context, str);
                versionResult2.localVersion = localVersion;
                int remoteVersion = versionResolver.getRemoteVersion(context, str, true);
                versionResult2.remoteVersion = remoteVersion;
                if (localVersion == 0 && remoteVersion == 0) {
                    versionResult2.selection = 0;
                } else {
                    versionResult2.selection = remoteVersion >= localVersion ? 1 : -1;
                }
                return versionResult2;
        }
    }

    @Override
    public final boolean test(Object obj) {
        // Kind 28 expects a ResultState and returns its flag as is; every other kind expects a
        // RequestState and returns the inverse of mEnabled.
        switch (this.kind) {
            case 28:
                return ((ResultState) obj).enabled;
            default:
                return !((RequestState) obj).mEnabled;
        }
    }

    @Override
    public final ModelLoader build(ModelLoaderRegistry modelLoaderRegistry) {
        // Kind 15 wraps this object in a DelegatingLoader; other kinds adapt the registry's
        // StreamModel-to-InputStream loader, so that loader must already be registered.
        switch (this.kind) {
            case 15:
                return new DelegatingLoader(new Wrapper(this, 18), 0);
            default:
                return new AdaptingLoader(modelLoaderRegistry.getLoader(StreamModel.class, InputStream.class), 1);
        }
    }
}
