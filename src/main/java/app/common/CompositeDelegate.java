/*
 * Implements many unrelated callback, factory and loader interfaces on one class: each instance
 * plays a single role, set by the constructor used and by what the untyped delegate holds. Every
 * method casts delegate to the type its role expects, such as a ByteBuffer, InputContentInfo,
 * ExtendedFloatingActionButton, ActionMenuPresenter, ToolbarActionBar, KeysetBuilder or
 * ContextModule, so calling a method outside the instance's role fails with a ClassCastException.
 * The kind code picks the delegate built by the int constructor and the loader returned by
 * build(). The keyset methods share this instance's monitor, so picking an unused key id and
 * adding the key happen as one step.
 */
package app.common;

import app.emoji.Logger3;

import android.content.ClipDescription;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.inputmethod.InputContentInfo;

import androidx.appcompat.widget.b4_2;
import androidx.appcompat.widget.o1_2;

import com.solrero.cert.PagoEstandar;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.z3_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bumptech.glide.module.GlideModule;

import keyset.KeyData;
import keyset.KeyEntry;
import keyset.KeyTemplate;
import keyset.Keyset;
import keyset.KeysetBuilder;
import keyset.OutputPrefixType;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import pdf.Wrapper;

import app.emoji.Preconditions;

import camera.image.ImageHandler;

import app.parcel3.StoredResult;

import apierrors.ApiFailure;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.ConnectionListener;
import cache.EventEncoder;
import components.ComponentCallback;
import components.ComponentProvider;
import digest.DigestHolder;
import fab.SizeSpec;
import factories.InstanceFactory;
import futures.FailureCallback;
import handles.ResourceHandle;
import inject.CachingProvider;
import inject.ValueProvider;
import inputcontent.InputContentImpl;
import keys.KeysetHolder;
import loaders.CachedUrlLoader;
import loaders.ContextModule;
import menu.MenuCallback;
import menu.MenuModel;
import menu.PresenterCallback;
import menu.SubMenuModel;
import modelload.DataLoader;
import modelload.LoaderFactory;
import modelload.MultiLoaderFactory;
import modelload.ResourceUriLoader;
import modelload.SwitchLoader;
import pool.ObjectFactory;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import registry.KeyRegistry;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class CompositeDelegate implements o1_2,MenuCallback,PresenterCallback,InputContentImpl,SizeSpec, ObjectFactory,LoaderFactory, com.bumptech.glide.load.data.DataRewinder, ConnectionListener, SuccessContinuation, ComponentCallback, FailureCallback {

    public int kind;
    public Object delegate;

    public static Method cachedMethod;
    /**
     * With this constructor kind is 26 and delegate stays null.
     */
    public CompositeDelegate() {
        this.kind=26;

    }

    public CompositeDelegate(Object delegate,int kind) {
        this.kind=kind;
        this.delegate=delegate;
    }


    public CompositeDelegate(ResourceHandle cachedObject) {
        this.kind=9;
        this.delegate=cachedObject;
    }
    /**
     * Kind 15 gets a SharedCallback tied to this instance, and kind 17 gets an EventEncoder, and
     * these are the delegates build() expects for those kinds. Kind 22 leaves delegate null. Every
     * other kind takes the DeviceQuirk found in QuirkRegistry.
     */
    public CompositeDelegate(int kind) {
        this.kind=kind;
        if(kind==15){
            this.delegate=new SharedCallback(this,12);
        }else if(kind==17) {
            this.delegate=new EventEncoder((Object) null);
        }else if(kind!=22) {
            this.delegate = (DeviceQuirk) QuirkRegistry.quirks.get(DeviceQuirk.class);
        }
    }

    public CompositeDelegate(Object inputInfo) {
        this.kind=11;
        this.delegate=(InputContentInfo) inputInfo;
    }

    /**
     * Uses kind 28 and keeps the Class itself as the delegate.
     */
    public CompositeDelegate(Class cls){
        this(cls, 28);
    }

    /**
     * Loads the named class, creates it through its no-argument constructor and only checks that
     * the result is a GlideModule; the instance is not kept or returned. A missing class becomes
     * an IllegalArgumentException, and any reflection failure becomes a RuntimeException from
     * failModuleInstantiation.
     */
    public static void loadGlideModule(String className)  {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        Object module;
        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            failModuleInstantiation(clazz, e);
            // failModuleInstantiation always throws, so this throw null never runs; it only ends
            // the branch for the compiler so that module counts as assigned.
            throw null;
        } catch (IllegalAccessException e) {
            failModuleInstantiation(clazz, e);
            throw null;
        } catch (NoSuchMethodException e) {
            failModuleInstantiation(clazz, e);
            throw null;
        } catch (InvocationTargetException e) {
            failModuleInstantiation(clazz, e);
            throw null;
        }
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException(TextUtil.join("Expected instanceof GlideModule, but found: ", module));
        }
    }

    public static void failModuleInstantiation(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }



    @Override
    public final Object rewindAndGet() {
        // Setting the position back to 0 lets the same buffer be read again from its start; the
        // limit is left as it was.
        ByteBuffer b = (ByteBuffer) delegate;
        ((Buffer) b).position(0);
        return (ByteBuffer) delegate;
    }

    @Override
    public final void onSuccess(Object uri) {
    }
    @Override
    public final int getPaddingEnd() {
        // h is the end padding; getWidth adds it together with the start padding g.
        return ((ExtendedFloatingActionButton) delegate).h;
    }

    @Override
    public final void cleanup() {
    }


    @Override
    public final Object create() {
        try {
            // Every call builds a new digest, so holders never share MessageDigest state. Java
            // platforms must provide SHA-256, so the catch only wraps the checked exception.
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final Uri getContentUri() {
        return ((InputContentInfo) delegate).getContentUri();
    }

    @Override
    public final void requestPermission() {
        ((InputContentInfo) delegate).requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return ((InputContentInfo) delegate).getLinkUri();
    }


    @Override
    public final void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // A submenu close is raised to its root menu before the presenter callback mCallback, if
        // any, is told.
        if (menu instanceof SubMenuModel) {
            menu.getRootMenu().close(false);
            
        }
        PresenterCallback mPresenterCallback = (PresenterCallback) ((androidx.appcompat.widget.ActionMenuPresenter)delegate).mCallback;
        if (mPresenterCallback != null) {
            mPresenterCallback.onCloseMenu(menu, allMenusAreClosing);
        }
    }


    @Override
    public final ClipDescription getDescription() {
        return ((InputContentInfo) delegate).getDescription();
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) delegate).getMeasuredHeight();
    }

    @Override
    public final int getWidth() {
        // The collapsed padding is taken off both sides, then the start padding g and end padding
        // h are added back. Example: measured width 200, collapsed padding 16, g 12 and h 20 give
        // 200 - 32 + 12 + 20 = 200.
        int fabWidth = (((ExtendedFloatingActionButton) delegate).getMeasuredWidth()) - (((ExtendedFloatingActionButton) delegate).getCollapsedPadding() * 2);
        return fabWidth+((ExtendedFloatingActionButton) delegate).g+((ExtendedFloatingActionButton) delegate).h;
    }
    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        return false;
    }

    @Override
    public final void onBillingSetupFinished(BillingResponse billingResult) {
        String str = "Error al conectar con BillingClient";
        // Only response code 0 is logged as connected. Every other code is logged as an error and
        // nothing is retried here.
        if (billingResult.responseCode == 0) {
            str = "Conectado a BillingClient";
        }

        Log.v("billingClient", str);
    }

    @Override
    public final ViewGroup.LayoutParams getLayoutParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    @Override
    public final Task then(Object obj) {
        AtomicReference atomicReference = (AtomicReference) delegate;
        // A stored result in the reference becomes the returned task through z3_2.z0. An empty
        // reference gives a task built by z3_2.y0 around ApiFailure(Status.e).
        return atomicReference.get() != null ? z3_2.z0((StoredResult) atomicReference.get()) : z3_2.y0(new ApiFailure(Status.e));
    }

    @Override
    public final Object getInputContentInfo() {
        return (InputContentInfo) delegate;
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) delegate).g;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // On each disconnect the PagoEstandar gets a new BillingConnection and starts it with a
        // new kind-20 listener over itself. That listener logs the setup outcome, and if it is
        // disconnected in turn it reconnects the same way.
        PagoEstandar pagoEstandar = (PagoEstandar) delegate;
        pagoEstandar.billingClient = new BillingConnection(pagoEstandar, pagoEstandar);
        pagoEstandar.billingClient.startConnection(new CompositeDelegate(pagoEstandar,20));
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        
        // With the overflow menu showing, the change is reported as panel 108 closing. Otherwise
        // the window callback prepares panel 0, and only if that returns true is panel 108
        // reported as opened.
        if ((((ToolbarActionBar) delegate).toolbarWrapper.a.isOverflowMenuShowing())) {
            ((ToolbarActionBar) delegate).windowCallback.onPanelClosed(108, menu);
        } else {
            if (((ToolbarActionBar) delegate).windowCallback.onPreparePanel(0, null, menu)) {
                ((ToolbarActionBar) delegate).windowCallback.onMenuOpened(108, menu);
                
            }
        }
    }

    @Override
    public final DataLoader build(MultiLoaderFactory glideUrlLoaderFactory) {
        // Kind 15 and kind 17 rely on the delegates set up by the int constructor; any kind other
        // than 15 or 16 casts delegate to EventEncoder. Kind 16 needs a Resources delegate and
        // chains to the factory's Uri-to-InputStream loader.
        switch (kind){
            case 15:
                return new SwitchLoader((SharedCallback) delegate, 1);
            case 16:
                return new ResourceUriLoader((Resources) delegate, glideUrlLoaderFactory.build(Uri.class, InputStream.class));
            default:
                return new CachedUrlLoader((EventEncoder) delegate);
        }
    }

    /**
     * Makes new key data from the template through KeyRegistry, wraps it in an entry with an id
     * not yet in the keyset, and appends it to the keyset being built. Holding this monitor means
     * no other addKey on this instance can take the same id between the check and the add.
     */
    public final void addKey(KeyTemplate keyData) throws GeneralSecurityException {
        synchronized (CompositeDelegate.this) {
            KeyEntry key = createKeyEntry(KeyRegistry.newKeyData(keyData), keyData.getOutputPrefixType());
            KeysetBuilder keysetBuilder = (KeysetBuilder) delegate;
            // c() is called before each write to the builder's b, as createKeyEntry does with its
            // own builder.
            keysetBuilder.c();
            Keyset.addKey((Keyset) keysetBuilder.b, key);
        }
    }

    /**
     * New ids are drawn from z3_2.y1() until hasKeyId reports one that is unused; the loop has no
     * cap. The prefix type is checked only after the id is chosen, and UNKNOWN_PREFIX then throws
     * without adding anything. The entry is built with the key data, the id, an enabled status and
     * the prefix type.
     */
    public final synchronized KeyEntry createKeyEntry(KeyData keyFormat, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        int keyId;
        synchronized (CompositeDelegate.this) {
            keyId = z3_2.y1();
            while (hasKeyId(keyId)) {
                keyId = z3_2.y1();
            }
        }

        if (outputPrefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            throw new GeneralSecurityException("unknown output prefix type");
        }
        com.google.crypto.tink.shaded.protobuf.x_2 keyEntryBuilder = KeyEntry.newBuilder();
        keyEntryBuilder.c();
        KeyEntry.setKeyData((KeyEntry) keyEntryBuilder.b, keyFormat);
        keyEntryBuilder.c();
        KeyEntry.setKeyId((KeyEntry) keyEntryBuilder.b, keyId);
        keyEntryBuilder.c();
        KeyEntry.markEnabled((KeyEntry) keyEntryBuilder.b);
        keyEntryBuilder.c();
        KeyEntry.setOutputPrefixType((KeyEntry) keyEntryBuilder.b, outputPrefixType);
        return (KeyEntry) keyEntryBuilder.a();
    }

    /**
     * Builds the keyset from the builder and refuses an empty one. The GeneralSecurityException,
     * or any Throwable from building, leaves through sneakyThrow, so callers can receive a checked
     * exception this method does not declare.
     */
    public final synchronized KeysetHolder getKeysetHandle() {
        try {
            Keyset keyset = (Keyset) ((KeysetBuilder) delegate).a();
            int size = keyset.getKeyCount();
            if (size <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
            return new KeysetHolder(keyset);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final synchronized boolean hasKeyId(int keyId) {
        // A linear scan over the keys added so far; an empty keyset always returns false.
        for (Object entry : Collections.unmodifiableList(((Keyset) ((KeysetBuilder) delegate).b).getKeyList())) {
            KeyEntry key = (KeyEntry) entry;
            if (key.getKeyId() == keyId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onFailure(Throwable e) {
        // If Preconditions.fail returns, the throw null still ends the call with a
        // NullPointerException, so this method never returns normally.
        Logger3.error("ProcessingCaptureSession", e, "open session failed ");
        Preconditions.fail(delegate);
        throw null;
    }

    /**
     * Needs a ContextModule delegate; null throws IllegalStateException with the module's
     * canonical name and " must be set". The component's provider fields are then filled in
     * dependency order: b wraps the module, c builds on b, d on b and c, e on b, f_3 on d, e and
     * b, and g on f_3. Each step reads fields set above it, so moving an assignment later would
     * hand a null provider to the ones that depend on it.
     */
    public final b4_2 buildComponent() {
        ContextModule module = (ContextModule) delegate;
        if (module == null) {
            throw new IllegalStateException(String.valueOf(ContextModule.class.getCanonicalName()).concat(" must be set"));
        }
        b4_2 component = new b4_2();
        component.a = component;
        InstanceFactory moduleFactory = (InstanceFactory) (component.b = new InstanceFactory(module));
        ValueProvider wrapperProvider = (ValueProvider) (component.c = CachingProvider.wrap(new Wrapper(moduleFactory, 29)));
        ValueProvider moduleProvider = (ValueProvider) component.b;
        component.d = CachingProvider.wrap(new KeysetHolder(12, moduleProvider, wrapperProvider));
        ValueProvider moduleProvider2 = (ValueProvider) component.b;
        ValueProvider imageProvider = (ValueProvider) (component.e = CachingProvider.wrap(new ImageHandler(moduleProvider2, 20)));
        ValueProvider keysetProvider = (ValueProvider) component.d;
        ValueProvider moduleProvider3 = (ValueProvider) component.b;
        ValueProvider combinedProvider = (ValueProvider) (component.f_3 = CachingProvider.wrap(new ComponentProvider(keysetProvider, imageProvider, moduleProvider3, 1)));
        component.g = CachingProvider.wrap(new DependentProvider(combinedProvider));
        return component;
    }

    @Override
    public final boolean onOpenSubMenu(MenuModel menu) {
        MenuModel currentMenu = (MenuModel) ((androidx.appcompat.widget.ActionMenuPresenter) delegate).mMenu;
        // The presenter's own root menu is not treated as a submenu, so false is returned.
        if (menu == currentMenu) {
            return false;
        }
        androidx.appcompat.widget.ActionMenuPresenter presenter = (androidx.appcompat.widget.ActionMenuPresenter) delegate;
        ((SubMenuModel)menu).menuItem.getClass();
        presenter.getClass();
        PresenterCallback presenterCallback = (PresenterCallback) (((androidx.appcompat.widget.ActionMenuPresenter)this.delegate).mCallback);
        // With no presenter callback the submenu is reported as not handled.
        return presenterCallback != null ? presenterCallback.onOpenSubMenu(menu) : false;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so the unchecked cast lets the
        // original throwable, checked or not, leave unchanged.
        throw (T) thrown;
    }
}
