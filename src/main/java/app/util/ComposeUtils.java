/*
 * Unrelated static helpers for the Android app: composable state collection, Handler and LiveData
 * construction, stacked drawing, context and manifest lookups for up navigation, resource and
 * stream reading, and device checks. The helpers keep no shared state and read only their
 * arguments and platform services. Each composable helper opens and closes its groups on the
 * ComposerImpl in matching pairs, so any early return added between them must still end every
 * group it started.
 */
package app.util;

import app.common.CameraInfoSource;
import app.common.Utils;
import app.emoji.EmptyMarker;
import app.emoji.Logger3;
import app.flow.AppConfig;
import app.flow.MergedFlow;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.CoroutineLiveData;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;

import core.DefaultKey;

import insets.ActivityRunnable;
import insets.LegacyStatusBars;

import callback.ModelCallback;

import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.h_2;

import compat.HandlerApi28;

import state.FlowOps;
import state.StateSource;

import function.FlowSource;
import function.Mapper;

import ocr.ComposeState;
import ocr.Composer;
import ocr.ComposerDefaults;
import ocr.ComposerImpl;

import mapping.JsResultCallback;

import nav.NavIntents;

import text.style.StyleParams;

import camera.FrameCache;

import errors.ScaleAnimationListener;

import graphics.DrawContext;
import graphics.FrameRequest;
import graphics.HtmlCaptureCallback;

import dispatch.AndroidDispatchers;

import coroutine.MainContext;

import layout.Item;
import layout.LocalizedStrings;

import draw.DrawStyle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;

public abstract class ComposeUtils {

    /**
     * Maps the state source with AppConfig.DEFAULT_MAPPER and passes the result, with the state
     * flow, to the collecting helper inside one group. The composer must be a ComposerImpl, or the
     * cast throws ClassCastException.
     */
    public static final ComposeState collectFlowState(StateSource stateSource, Composer composer) {
        s4_2.o(stateSource, "<this>");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(-743162186);
        h_2 state = stateSource.getStateFlow();
        Object composeFlowState = FlowOps.mapState(stateSource, AppConfig.DEFAULT_MAPPER);
        ComposeState collectedState = com.bumptech.glide.e_2.f(state, composeFlowState, null, composerImpl, 2);
        composerImpl.endGroup(false);
        return collectedState;
    }

    /**
     * Like collectFlowState, but uses a caller-supplied mapper that is held in a ComposeState.
     * DefaultKey.INSTANCE is the same object on every call, so the merged flow is built when the
     * slot is empty and then reused.
     */
    public static final ComposeState collectMappedFlowState(StateSource stateSource, Mapper converter, Composer composer) {
        s4_2.o(stateSource, "<this>");
        s4_2.o(converter, "mapper");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startGroup(117312913);
        DefaultKey key = DefaultKey.INSTANCE;
        ComposeState state = com.bumptech.glide.e_2.H(converter, composerImpl);
        composerImpl.startGroup(1157296644);
        // The combined flow is kept in the composition and rebuilt when the key changes or nothing is cached yet
        boolean keyChanged = composerImpl.changed(key);
        Object rememberedValue = composerImpl.rememberedValue();
        EmptyMarker futureValue = ComposerDefaults.EMPTY;
        if (keyChanged || rememberedValue == futureValue) {
            h_2 stateFlow = stateSource.getStateFlow();
            rememberedValue = z3_2.f0(new MergedFlow(0, stateFlow, state));
            composerImpl.updateRememberedValue(rememberedValue);
        }
        composerImpl.endGroup(false);
        h_2 combinedFlow = (h_2) rememberedValue;
        // Second remembered slot, keyed on the mapper state: a new JsResultCallback is built only
        // when that state object changes or the slot is still empty.
        composerImpl.startGroup(1157296644);
        boolean mapperChanged = composerImpl.changed(state);
        Object rememberedValue2 = composerImpl.rememberedValue();
        if (mapperChanged || rememberedValue2 == futureValue) {
            rememberedValue2 = new JsResultCallback(state, 6);
            composerImpl.updateRememberedValue(rememberedValue2);
        }
        composerImpl.endGroup(false);
        Mapper stateMapper = (Mapper) rememberedValue2;
        ComposeState stateRememberMapFlowState = com.bumptech.glide.e_2.f(combinedFlow, FlowOps.mapState(stateSource, stateMapper), null, composerImpl, 2);
        composerImpl.endGroup(false);
        return stateRememberMapFlowState;
    }

    /**
     * Builds a Handler on the given looper with the async flag set to true. API 28 and later
     * delegate to HandlerApi28. Older releases call the hidden Handler(Looper, Callback, boolean)
     * constructor by reflection. If that constructor cannot be found or called, they fall back to
     * a plain Handler.
     */
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return HandlerApi28.create(looper);
        }
        try {
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
            return new Handler(looper);
        } catch (InvocationTargetException e2) {
            // An exception thrown inside the constructor is unwrapped: runtime exceptions and
            // errors propagate as they are, and any other cause is wrapped in RuntimeException.
            Throwable cause = e2.getCause();
            if (cause instanceof RuntimeException) {
                throw ((RuntimeException) cause);
            }
            if (cause instanceof Error) {
                throw ((Error) cause);
            } else {
                throw new RuntimeException(cause);
            }
        }
    }

    /**
     * Draws the entries in list order, shifting the target by each item's height after drawing it,
     * so every item starts below the previous one. For heights 10 and 14, translate is called with
     * 10 and then 14, and nothing reverses it afterwards.
     */
    public static final void drawItems(LocalizedStrings localizedStrings, HtmlCaptureCallback target, FrameRequest request, float alpha, DrawContext options, StyleParams styleColor, DrawStyle drawStyle, int mode) {
        ArrayList<Item> arrayList = localizedStrings.entries;
        int size = arrayList.size();
        for (int index = 0; index < size; index++) {
            Item item = arrayList.get(index);
            item.drawable.draw(target, request, alpha, options, styleColor, drawStyle, mode);
            target.translate(0.0f, item.drawable.getHeight());
        }
    }

    /**
     * Follows getBaseContext through the ContextWrapper chain until it finds a ComponentActivity.
     * It returns null when the chain ends at a context that is not a wrapper, as with the
     * application context.
     */
    public static final ComponentActivity findComponentActivity(Context context) {
        s4_2.o(context, "context");
        if (context instanceof ComponentActivity) {
            return (ComponentActivity) context;
        }
        Context currentContext = context;
        while (currentContext instanceof ContextWrapper) {
            if (currentContext instanceof ComponentActivity) {
                return (ComponentActivity) currentContext;
            }
            currentContext = ((ContextWrapper) currentContext).getBaseContext();
            s4_2.m(currentContext, "currentContext.baseContext");
        }
        return null;
    }

    /**
     * FragmentManager.findFragment throws IllegalStateException when the view has no fragment;
     * that case becomes null.
     */
    public static final Fragment findFragment(View view) {
        s4_2.o(view, "view");
        try {
            return FragmentManager.findFragment(view);
        } catch (IllegalStateException e) {
            return null;
        }
    }

    /**
     * NavIntents.parentIntent is tried first; otherwise the parent comes from the manifest. A
     * parent that declares its own parent gets a plain component intent. A parent with none is
     * treated as a root and gets a main-activity intent.
     */
    public static Intent getParentActivityIntent(Activity activity) {
        Intent parentIntent = NavIntents.parentIntent(activity);
        if (parentIntent != null) {
            return parentIntent;
        }
        String grandparentName;
        String parentName;
        try {
            parentName = getParentActivityName(activity, activity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentName == null) {
            return null;
        }
        ComponentName componentName = new ComponentName(activity, parentName);
        try {
            grandparentName = getParentActivityName(activity, componentName);
        } catch (PackageManager.NameNotFoundException e2) {
            Log.e("NavUtils", "getParentActivityIntent: bad parentActivityName '" + parentName + "' in manifest");
            return null;
        }
        return grandparentName == null ? Intent.makeMainActivity(componentName) : new Intent().setComponent(componentName);
    }

    /**
     * Same resolution for any component, without the NavIntents step; the parent is resolved in
     * the component's package, and lookup failures propagate as NameNotFoundException.
     */
    public static Intent getComponentParentActivityIntent(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        return getParentActivityName(context, componentName2) == null ? Intent.makeMainActivity(componentName2) : new Intent().setComponent(componentName2);
    }

    /**
     * Prefers the parentActivityName attribute, then the android.support.PARENT_ACTIVITY
     * meta-data. A meta-data value starting with a dot is relative, so the package is prepended:
     * in package com.example.app, ".Main" becomes "com.example.app.Main".
     */
    public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
        String string;
        ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, Build.VERSION.SDK_INT >= 29 ? 269222528 : 787072);
        String str = activityInfo.parentActivityName;
        if (str != null) {
            return str;
        }
        BaseBundle baseBundle = activityInfo.metaData;
        if (baseBundle == null || (string = baseBundle.getString("android.support.PARENT_ACTIVITY")) == null) {
            return null;
        }
        if (string.charAt(0) != '.') {
            return string;
        }
        return context.getPackageName() + string;
    }

    /**
     * Returns the first stream found, trying in order the given loader, the thread context loader,
     * this class's loader and the system loader; returns null if none finds it. The leading slash
     * is stripped because ClassLoader names take none, then re-added for
     * Class.getResourceAsStream, which would otherwise resolve relative to this class's package.
     */
    public static InputStream getResourceStream(ClassLoader classLoader, String resource) {
        if (resource.startsWith("/")) {
            resource = resource.substring(1);
        }
        InputStream resourceAsStream = classLoader != null ? classLoader.getResourceAsStream(resource) : null;
        if (resourceAsStream != null) {
            return resourceAsStream;
        }
        try {
            ClassLoader currentThreadClassLoader = Thread.currentThread().getContextClassLoader();
            if (currentThreadClassLoader != null) {
                resourceAsStream = currentThreadClassLoader.getResourceAsStream(resource);
            }
        } catch (Throwable ignored) {
        }
        if (resourceAsStream != null) {
            return resourceAsStream;
        }
        InputStream resourceAsStream2 = ComposeUtils.class.getResourceAsStream("/" + resource);
        return resourceAsStream2 == null ? ClassLoader.getSystemResourceAsStream(resource) : resourceAsStream2;
    }

    /**
     * Returns the 5-bit field starting at bit shift: value 88 (binary 1011000) with shift 3 gives
     * 1011, which is 11.
     */
    public static final int extractFiveBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Copies the stream in 8 KiB chunks. A read of 0 ends the loop just as end of stream (-1)
     * does. Only the in-memory output is closed; the caller keeps ownership of inputStream.
     */
    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[8192];
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        while (true) {
            int read = inputStream.read(buffer);
            if (read < 1) {
                byteArrayOutputStream.close();
                return byteArrayOutputStream.toByteArray();
            }
            byteArrayOutputStream.write(buffer, 0, read);
        }
    }

    /**
     * Each call builds its own scope from the AndroidDispatchers main dispatcher, MainContext and
     * a new SupervisorJobImpl, so no scope is shared between returned instances.
     */
    public static CoroutineLiveData createLifecycleScopeModel(FlowSource block) {
        MainContext runMode = MainContext.INSTANCE;
        CoroutineLiveData instance = new CoroutineLiveData();
        SupervisorJobImpl job = new SupervisorJobImpl(null);
        kotlinx.coroutines.scheduling.DefaultScheduler dispatcher = Dispatchers.Default;
        // The loaded main dispatcher must be an AndroidDispatchers, or the cast throws
        // ClassCastException.
        AndroidDispatchers androidContext = ((AndroidDispatchers) kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher).main;
        androidContext.getClass();
        kotlinx.coroutines.internal.ContextScope scope = z3_2.a(s4_2.J0(androidContext, runMode).t(job));
        ModelCallback modelInitializer = new ModelCallback(instance, 2);
        // 5000 ms is the BlockRunner timeout. After the LiveData loses its last observer, the
        // block is cancelled only once this time passes, so short observer gaps do not restart it.
        instance.blockRunner = new androidx.lifecycle.BlockRunner(instance, block, 5000L, scope, modelInitializer);
        return instance;
    }

    /**
     * API 30 and later use ActivityRunnable.apply; earlier releases use LegacyStatusBars.apply
     * with the same arguments.
     */
    public static void setLightStatusBars(Window window, boolean enabled) {
        if (Build.VERSION.SDK_INT >= 30) {
            ActivityRunnable.apply(window, enabled);
        } else {
            LegacyStatusBars.apply(window, enabled);
        }
    }

    /**
     * With no frameCache, the back and front cameras are each verified when the device reports the
     * matching camera feature. With a frameCache, only the side matching its lens facing is
     * verified (1 for back, 0 for front). Verification is skipped when the lens facing is null or
     * cannot be read. A failed check logs the available camera ids and is rethrown as
     * ScaleAnimationListener.
     */
    public static void verifyCameraLensFacing(Context context, CameraInfoSource cameraInfoSource, FrameCache frameCache) throws ScaleAnimationListener {
        Integer lensFacing = null;
        if (frameCache != null) {
            try {
                lensFacing = frameCache.lensFacing();
                if (lensFacing == null) {
                    Logger3.debug("CameraValidator", "No lens facing info in the availableCamerasSelector, don't verify the camera lens facing.");
                    return;
                }
            } catch (IllegalStateException e) {
                Logger3.warn("CameraValidator", e, "Cannot get lens facing from the availableCamerasSelector don't verify the camera lens facing.");
                return;
            }
        }
        Logger3.info("CameraValidator", "Verifying camera lens facing on " + Build.DEVICE + ", lensFacingInteger: " + lensFacing);
        PackageManager packageManager = context.getPackageManager();
        try {
            // When frameCache is null, lensFacing stays null; the frameCache == null test
            // short-circuits, so intValue is never called on it.
            if (packageManager.hasSystemFeature("android.hardware.camera") && (frameCache == null || lensFacing.intValue() == 1)) {
                FrameCache.BACK.verify(cameraInfoSource.cameraIds());
            }
            if (packageManager.hasSystemFeature("android.hardware.camera.front") && (frameCache == null || lensFacing.intValue() == 0)) {
                FrameCache.FRONT.verify(cameraInfoSource.cameraIds());
            }
        } catch (IllegalArgumentException e2) {
            Logger3.error("CameraValidator", "Camera LensFacing verification failed, existing cameras: " + cameraInfoSource.cameraIds());
            throw new ScaleAnimationListener("Expected camera missing from device.", e2);
        }
    }

    /**
     * Checks only the first count slots and throws NullPointerException at the first null. Its
     * message is built from "at index " and that index.
     */
    public static void checkNotNullElements(int count, Object[] array) {
        for (int i = 0; i < count; i++) {
            if (array[i] == null) {
                throw new NullPointerException(Utils.appendInt("at index ", i));
            }
        }
    }
}
