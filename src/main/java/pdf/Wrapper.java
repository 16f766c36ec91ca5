/*
 * One class stands in for many small callbacks, adapters and factories. The int type set by a
 * constructor and the object held in target decide which interface method is meaningful, and each
 * method casts target to the class it expects. Some constructors build target themselves (queues,
 * a map, an insets builder, a counter, camera options), while others store what the caller passes.
 * A method called on a wrapper whose target is of another class fails its cast with
 * ClassCastException.
 */
package pdf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.core.view.MenuProvider;
import androidx.profileinstaller.ProfileInstallReceiver;

import com.solrero.cert.CrearClaves;
import com.solrero.cert.WebViewActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.material.behavior.SwipeDismissBehavior;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class Wrapper implements androidx.appcompat.widget.MenuItemHoverListener, menu.MenuCallback, concurrent.FutureResolver, profile.DiagnosticsListener,
        loader.ByteArrayConverter, loader.LoaderFactory, loader.UriFetcherFactory, fragments.FragmentListener, app.cert.handlers.DataCallback, remote.RemoteCall, inject.Provider {
    /**
     * General form: the caller picks the type and the object that later casts expect in target.
     */
    public Wrapper(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Builds target from the code alone. 13 picks an insets builder by SDK level (30 and up, then
     * 29, then the base one), 7 goes through initOptions, 27 leaves target null, and 17 or any
     * unlisted code gets an empty ArrayDeque.
     */
    public Wrapper(int type) {
        this.type = type;
        switch(type){
            case 13:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    target = new insets.InsetsBuilderApi30();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    target = new insets.InsetsBuilderApi29();
                }else{
                    target = new insets.InsetsBuilderBase();
                }
                break;
            case 7:
                initOptions(config.MutableOptions.create());
                break;
            case 10:
                target = new support.Helper();
                break;
            case 25:
                target = new state.StateStore();
                break;
            case 27:
                break;
            case 16:
                target = new HashMap();
                break;
            case 17:
                target = new ArrayDeque();
                break;
            default:
                target = new ArrayDeque();
                break;
        }

    }

    /**
     * Type 9 with a counter starting at zero.
     */
    public Wrapper() {
        type = 9;
        target = new AtomicInteger(0);
    }

    public Wrapper(config.MutableOptions options){
        initOptions(options);
    }

    // Shared by the options constructor and the type 7 constructor.
    private void initOptions(config.MutableOptions options) {
        // Keeps options as target and fills two entries. The target class must be absent or
        // already CameraProviderResult, else IllegalArgumentException. The target name is kept if
        // set; otherwise it becomes the class's canonical name, a hyphen and a random UUID, so
        // each default name differs.
        type = 7;
        target = options;
        // Ensure Target Class is populated
        final config.OptionKey targetOption = targets.TargetConfig.OPTION_TARGET_CLASS;
        {
            Class value = null;
            try {
                // An IllegalArgumentException here leaves value null, so the check below lets it
                // through like an unset option.
                value = (Class)((config.CaptureOptions)target).retrieveOption(targetOption);
            } catch (IllegalArgumentException e) {
                // this ok
            }
            // Assert it is what we're saying it is
            if (value != null && !value.equals(camera.CameraProviderResult.class)) {
                // The message concatenates this, which for type 7 gives Object's default form from
                // toString.
                throw new IllegalArgumentException("Invalid target class configuration for "
                        + this + ": " + value);
            }
        }
        ((config.MutableOptions)target).insertOption(targetOption, camera.CameraProviderResult.class);
        config.OptionKey ps = targets.TargetConfig.OPTION_TARGET_NAME;
        Object attempt2 = null;
        try {
            attempt2 = ((config.CaptureOptions) target).retrieveOption(ps);
        } catch (IllegalArgumentException e) {
            // this ok
        }

        if (attempt2 == null) {
            ((config.MutableOptions)target).insertOption(ps, camera.CameraProviderResult.class.getCanonicalName() + "-" + UUID.randomUUID());
        }
    }
    /**
     * Type 5: target is the value of the set's QuirkEntry, or null when the set holds none.
     */
    public Wrapper(quirks.QuirkSet parent){
        type = 5;
        quirk.QuirkEntry p = (quirk.QuirkEntry) parent.get(quirk.QuirkEntry.class);
        if(p == null){
            target =  null;
        }else{
            target = p.value;
        }
    }
    /**
     * Type 11: SDK 30 and up gets the API 30 keyboard controller with its view field set as well;
     * older releases get the base controller.
     */
    public Wrapper(AndroidComposeView view){
        type = 11;
        if(Build.VERSION.SDK_INT >= 30){
            keyboard.KeyboardControllerApi30 controller = new keyboard.KeyboardControllerApi30(view);
            controller.view = view;
            target = controller;
        }else{
            target = new compat.KeyboardControllerBase(view);
        }
    }

    /**
     * accept, build and toString branch on this value; the other methods rely only on the class of
     * target.
     */
    public int type;
    @Override
    public final void onData(byte[] key) {
        final SharedPreferences.Editor editor = ((CrearClaves)target).getPreferences(0).edit();
        editor.putString("key", Base64.encodeToString(key, Base64.DEFAULT));
        editor.apply();
        ((CrearClaves)target).progressDialog.dismiss();
        Intent data = new Intent(((CrearClaves)target).getApplicationContext(), WebViewActivity.class);
        data.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        data.putExtra("codigo_can", "com.solrero.certificado_digital.CAN");
        data.putExtra("donde", "step2");
        ((CrearClaves)target).setResult(Activity.RESULT_OK, data);
        ((CrearClaves)target).startActivity(data);
    }
    @Override
    public final void onError(Exception exc) {
        // Only prints the trace: no dialog is closed and no result is set, unlike onData.
        exc.printStackTrace();
    }
    /**
     * Set only by constructors; none of the methods shown reassigns it.
     */
    public Object target;
    @Override
    public final String attachCompleter(concurrent.TaskContext taskContext) {
        // The condition passed with the message is true only while the chain has no completer, and
        // it is evaluated before the new one is stored. The returned label embeds the chain's own
        // toString.
        com.bumptech.glide.c_2.t(
                "The result can only set once!", ((chain.FutureChain)target).completer == null);
        ((chain.FutureChain)target).completer = taskContext;
        return "FutureChain[" + ((chain.FutureChain)target) + "]";
    }

    @Override
    public final void accept(com.google.android.gms.common.internal.a_2 apiClient, Object taskSource) throws RemoteException{
        // Type 24 sends the request in target over a one-way binder call and then completes the
        // task with null without waiting for any reply. Every other type sends target as a payment
        // request to the wallet service, together with a callback that holds the task.
        switch (type){
            case 24: {
                service.ServiceClient client = (service.ServiceClient)apiClient;
                tasks.TaskSource completion = (tasks.TaskSource)taskSource;
                final binder.BinderProxy proxy = (service.ServiceProxy)client.l();
                requests.ServiceRequest request = (requests.ServiceRequest)target;
                final Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken(proxy.descriptor);
                int marker = binder.ParcelUtils.LOADED;
                if (request == null) {
                    // A leading 0 or 1 tells the reader whether a request object follows in the
                    // parcel.
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                }

                try {
                    // FLAG_ONEWAY makes transact return without waiting, so no reply parcel is
                    // passed. The finally block recycles the parcel even when transact throws.
                    proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
                } finally {
                    parcel.recycle();
                }

                completion.setResult(null);
                break;
            }
            default: {
                payments.PaymentRequest request = (payments.PaymentRequest)target;
                wallet.WalletClient client = (wallet.WalletClient)apiClient;
                tasks.TaskSource completion = (tasks.TaskSource)taskSource;
                Bundle bundle = client.buildRequestBundle();
                bundle.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
                wallet.PaymentDataCallback callback = new wallet.PaymentDataCallback(1, completion);
                try {
                    binder.BinderProxy proxy = (wallet.WalletServiceProxy)client.l();
                    Parcel parcel = proxy.obtainParcel();
                    wallet.WalletParcels.writeParcelable(parcel, request);
                    wallet.WalletParcels.writeParcelable(parcel, bundle);
                    parcel.writeStrongBinder(callback);
                    // The parcel carries the request, the bundle and the callback binder in that
                    // order, sent as transaction code 19.
                    proxy.sendTransaction(parcel, 19);
                } catch (RemoteException e) {
                    Log.e("WalletClientImpl", "RemoteException getting payment data", e);
                    // When the call itself fails, the task is completed here instead. If
                    // status.a() is true it gets a null result; otherwise it fails with the
                    // exception built by ApiErrors.fromStatus. Only kind 1 completes anything; any
                    // other kind leaves the task pending.
                    Status status = Status.e;
                    Bundle extras = Bundle.EMPTY;
                    switch (callback.kind) {
                        case 1: {
                            int marker = payments.PaymentStatus.LOADED;
                            boolean success = status.a();
                            tasks.TaskSource source = callback.completionSource;
                            if (success) {
                                source.setResult(null);
                                break;
                            }
                            source.setException(errors.ApiErrors.fromStatus(status));
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
        }

    }

    public Wrapper(byte[] data, int length) {

        type = 21;
        // Type 21: a big-endian view over data whose limit is length, with the position at 0. A
        // length above data.length makes limit throw IllegalArgumentException.
        target =  ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN).limit(length);
    }

    // Returns -1 when fewer than two bytes remain at the index.
    public final short readShort(int index) {
        // With the position at 0, remaining() equals length, so the check asks for index + 2 <=
        // length. With length 10, index 8 reads bytes 8 and 9, and index 9 returns -1. A negative
        // index passes the check and getShort then throws IndexOutOfBoundsException.
        return ((ByteBuffer)target).remaining() - index >= 2 ?  ((ByteBuffer)target).getShort(index) : -1;
    }

    /**
     * Type 28 with target left null. Each constant is clamped to 0..1 before it is stored, so g
     * becomes 0.1, h becomes 0.6 and e becomes 0.
     */
    public Wrapper(SwipeDismissBehavior swipeDismissBehavior) {
        type = 28;
        swipeDismissBehavior.g = Math.min(Math.max(0.0F, 0.1f), 1.0F);
        swipeDismissBehavior.h = Math.min(Math.max(0.0F, 0.6f), 1.0F);
        swipeDismissBehavior.e = 0;
    }
    @Override
    public final boolean onMenuItemSelected(menu.MenuModel menuModel, MenuItem menuItem) {
        // With no R callback on the toolbar, the item counts as not handled and false is returned.
        menu.MenuCallback callback = (menu.MenuCallback) ((Toolbar)target).R;
        return callback != null && callback.onMenuItemSelected(menuModel, menuItem);
    }

    @Override
    public final void onMenuModeChange(menu.MenuModel menuModel) {
        menu.MenuCallback callback = null;
        // Providers prepare the menu only when no presenter exists or its overflow menu is not
        // showing. The R callback is told of the change in both cases. Iteration runs over a
        // copy-on-write snapshot, so providers added or removed meanwhile do not disturb the loop.
        androidx.appcompat.widget.ActionMenuPresenter presenter = ((Toolbar)target).a.t;
        if (presenter != null && presenter.isOverflowMenuShowing()) {
        }else{
            Iterator iterator = ((CopyOnWriteArrayList<MenuProvider>) ((Toolbar)target).H.b).iterator();
            while(iterator.hasNext()) {
                MenuProvider provider = (MenuProvider)iterator.next();
                provider.onPrepareMenu(menuModel);
            }
        }
        callback = (menu.MenuCallback) ((Toolbar)target).R;
        if (callback != null) {
            callback.onMenuModeChange(menuModel);
        }
    }

    @Override
    public final void onItemHoverExit(menu.MenuModel menuModel, MenuItem menuItem) {

        ((menu.CascadingPopup)target).handler.removeCallbacksAndMessages(menuModel);

    }

    @Override
    public final void onItemHoverEnter(menu.MenuModel menuModel, menu.MenuEntry menuEntry) {
        menu.ShownMenu item;
        ((menu.CascadingPopup)target).handler.removeCallbacksAndMessages((Object)null);
        int size = ((menu.CascadingPopup)target).shownMenus.size();
        int indx = -1;
        // Locates menuModel among the shown menus by identity; when it is not shown, nothing is
        // posted.
        for(int i = 0; i < size; ++i) {
            if (menuModel == ((menu.ShownMenu)((menu.CascadingPopup)target).shownMenus.get(i)).menu) {
                indx = i;
                break;
            }
        }

        if (indx == -1) {
        } else {
            ++indx;
            item =
                    indx < ((menu.CascadingPopup)target).shownMenus.size() ? (menu.ShownMenu)((menu.CascadingPopup)target).shownMenus.get(indx) : null;
            menu.HoverRunnable runnable = new menu.HoverRunnable(this, item, menuEntry, menuModel, 0);
            final long delayMillis = 200L;
            // Absolute uptime 200 ms ahead. Posting with menuModel as the token lets
            // onItemHoverExit() cancel it.
            long delay = SystemClock.uptimeMillis() + delayMillis;
            ((menu.CascadingPopup)target).handler.postAtTime(runnable, menuModel, delay);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.LocalUriFetcher buildFetcher(Uri uri) {

        // target must be the ContentResolver here; it is passed along with the uri.
        return new com.bumptech.glide.load.data.a_2(
                1, (ContentResolver) target, uri);
    }

    @Override
    public final loader.ModelLoader build(loader.LoaderRegistry registry) {
        // Type 19 holds Resources and gets a resource loader built on the registry's
        // Uri-to-AssetFileDescriptor loader. Every other type gets a UriLoader built around this
        // instance.
        switch (type) {
            case 19:
                return new loader.ResourceLoader((Resources) target, registry.build(Uri.class, AssetFileDescriptor.class));
            default:
                return new loader.UriLoader(this);
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }
    @Override
    public final Object convert(byte[] bytes) {
        // Together with getDataClass, turns raw bytes into an InputStream. Each call wraps the
        // same array without copying it.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public final Object get() {
        // Each call returns a new ContextHolder around the module's context. A null context throws
        // NullPointerException instead of being returned.
        Context context = ((modules.ContextProvider) (inject.Provider) target).module.context;
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return new modules.ContextHolder(context);
    }

    public final support.Helper getHelper() {
        // Meaningful only for type 10, where the constructor creates the Helper.
        return ((support.Helper)target);
    }

    @Override
    public final void onProfileCompressed() {
        Log.d(
                "ProfileInstaller",
                "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }
    @Override
    public final void onResultReceived(int resultCode, Object data) {
        // Maps the code to its name for the log. Code 9 and any unlisted code log an empty
        // message.
        String resultCodeString = "";

        switch (resultCode) {
            case 1:
                resultCodeString = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                resultCodeString = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                resultCodeString = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                resultCodeString = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                resultCodeString = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                resultCodeString = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                resultCodeString = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                resultCodeString = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                resultCodeString = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                resultCodeString = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }

        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for them data must
        // be a Throwable or null. Other codes log at debug level, and in every case the code is
        // then set on the receiver held in target.
        if (resultCode == 7 ||
                resultCode == 6 ||
                resultCode == 8) {
            Log.e("ProfileInstaller", resultCodeString, (Throwable) data);
        } else {
            Log.d("ProfileInstaller", resultCodeString);
        }

        ((ProfileInstallReceiver)target).setResultCode(resultCode);
    }

    @Override
    public final String toString() {
        // Type 22 appends the fragment held in target. Every other type falls back to Object's
        // form, because the class extends nothing.
        switch (type) {
            case 22:
                return super.toString() + "{fragment=" + (fragments.FragmentHolder) target + "}";
            default:
                return super.toString();
        }
    }
}
