/*
 * Runs one of many unrelated deferred actions on a single target stored as Object, with mode
 * picking the action. Branches cast the target to the type they expect, so a mode paired with a
 * target of the wrong type throws ClassCastException only when run executes. Posting code builds
 * the runnable with a target and a mode and hands it to a thread or handler;
 * ErrorDownloadClickListener, for example, passes mode 0 to runOnUiThread. The actions include
 * screen navigation, side sheet settling, text field icon states, saving a queue to
 * SharedPreferences, retry and status updates, animations, and reflective or failable calls.
 */
package app.cert.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.solrero.cert.DescargarCertificadoDirecto;
import com.solrero.cert.DescargarCertificadoEstandar;
import com.solrero.cert.ErrorDescargaPresencial;
import com.solrero.cert.MainActivity2;
import com.solrero.cert.PagoDirecto;
import com.solrero.cert.PagoEstandar;
import com.solrero.midni.R;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.ralnevio.facesdk.animation.AnimationSurfaceView;
import com.stripe.android.stripecardscan.cardscan.CardScanActivity;

import drag.DragHelper;

import frame.FrameView;

import java.util.ArrayDeque;

import listing.ListUpdater;

import app.emoji.Logger2;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.concurrent.TimedSemaphore;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableRunnable;
import org.bratanex.midni.lib.SmartScannerActivity;

import retry.RetryCallback;
import retry.RetryController;

import screen.ScreenCallback;
import screen.ScreenController;

import app.capture.DispatchingHandler;
import shared.ParamsBuilder;
import shared.SettleRunnable;

import sync.SyncTask;

import tasks.TaskQueue;

import work.WorkScheduler;

public final class DeferredActionRunnable implements Runnable {
    public final int mode;
    /**
     * Its required type depends on mode; mode 6, and any value outside 0 to 22, expects a
     * SmartScannerActivity.
     */
    public final Object target;

    public DeferredActionRunnable(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ((ErrorDescargaPresencial) this.target).getClass();
                // Returns to MainActivity2 with the extra donde set to paso_descarga. If a
                // MainActivity2 already runs in the task, CLEAR_TOP closes the activities above it
                // instead of stacking a new copy.
                Intent intent = new Intent((Context) this.target, MainActivity2.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("donde", "paso_descarga");
                ((ErrorDescargaPresencial) this.target).startActivity(intent);
                return;
            case 1:
                ((CertWebViewClient2) this.target).state.task.start();
                return;
            case 2:
                int i = PagoDirecto.DEFAULT_VALUE;
                ((PagoDirecto) this.target).getClass();
                ((PagoDirecto) this.target).startActivity(new Intent((Context) this.target, DescargarCertificadoDirecto.class));
                return;
            case 3:
                int i2 = PagoEstandar.DEFAULT_VALUE;
                ((PagoEstandar) this.target).getClass();
                ((PagoEstandar) this.target).startActivity(new Intent((Context) this.target, DescargarCertificadoEstandar.class));
                return;
            case 4:
                WorkScheduler workScheduler = (WorkScheduler) this.target;
                workScheduler.getClass();
                // Wraps the scheduler in a DispatchingHandler with code 21 and queues it; the
                // scheduler's queue field must hold a TaskQueue, or the cast fails.
                DispatchingHandler dispatchingHandler = new DispatchingHandler(workScheduler, 21);
                ((TaskQueue) workScheduler.queue).enqueue(dispatchingHandler);
                return;
            case 5:
                ((CarouselLayoutManager) this.target).o0();
                return;
            case 7:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                settleRunnable.posted = false;
                DragHelper dragHelper = (DragHelper) ((SideSheetBehavior) settleRunnable.behavior).i;
                // A null helper, or continueSettling returning false, ends the loop. Otherwise
                // settleTo is called again with the same target state, and settling goes on in a
                // later run.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settleTo(settleRunnable.targetState);
                    return;
                }
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.behavior;
                // Once settling stops, the target state is passed to s only when h is STATE_SETTLING.
                if (sideSheetBehavior.h == SideSheetBehavior.STATE_SETTLING) {
                    sideSheetBehavior.s(settleRunnable.targetState);
                    return;
                }
                return;
            case 8:
                ((com.google.android.material.textfield.ClearTextEndIconDelegate) this.target).animateIcon(true);
                return;
            case 9:
                com.google.android.material.textfield.DropdownMenuEndIconDelegate dropdownDelegate = (com.google.android.material.textfield.DropdownMenuEndIconDelegate) this.target;
                // The popup state is read once, and that single value drives both the checked icon
                // and dropdownPopupDirty.
                boolean isPopupShowing = dropdownDelegate.autoCompleteTextView.isPopupShowing();
                dropdownDelegate.setEndIconChecked(isPopupShowing);
                // Stores the popup state only after passing it to setEndIconChecked.
                dropdownDelegate.dropdownPopupDirty = isPopupShowing;
                return;
            case 10:
                TextInputLayout.a((TextInputLayout) this.target);
                return;
            case 11:
                SyncTask syncTask = (SyncTask) this.target;
                Object obj = SyncTask.lock;
                syncTask.execute(false);
                return;
            case 12:
                ParamsBuilder paramsBuilder = (ParamsBuilder) this.target;
                // The lock is the deque itself, so other code that synchronizes on the same deque
                // cannot change it while its entries are joined.
                synchronized ((ArrayDeque) paramsBuilder.container) {
                    SharedPreferences.Editor editor = ((SharedPreferences) paramsBuilder.preferences).edit();
                    String key = (String) paramsBuilder.key;
                    StringBuilder builder = new StringBuilder();
                    // each queued entry is followed by the separator
                    for (String entry : (ArrayDeque<String>) paramsBuilder.container) {
                        builder.append(entry);
                        builder.append((String) paramsBuilder.value);
                    }
                    // Example: entries a and b with the separator "," give "a,b,", and commit
                    // writes that string to the key synchronously.
                    editor.putString(key, builder.toString()).commit();
                }
                return;
            case 13:
                com.google.firebase.messaging.c0_2 serviceIntentTask = (com.google.firebase.messaging.c0_2) this.target;
                // Only logs a warning that includes the intent's action, then passes null to b.d.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + serviceIntentTask.a.getAction() + " finishing.");
                serviceIntentTask.b.d(null);
                return;
            case 14:
                ListUpdater.update((ListUpdater) ((androidx.recyclerview.widget.h0_2) this.target).a);
                return;
            case 15:
                RetryCallback retryCallback = (RetryCallback) this.target;
                RetryController retryController = retryCallback.controller;
                // busy is cleared before next() is called, so next runs with the controller marked
                // idle.
                retryController.busy = false;
                retryController.next();
                return;
            case 16:
                // The camera's first frame (ImageAvailableHandler): its preview, hidden when the camera closed, shows again.
                android.view.View statusView = this.target instanceof app.camera.ImageAvailableHandler ? ((app.camera.ImageAvailableHandler) this.target).camera.textureView
                        : ((ScreenCallback) this.target).controller.statusView;
                // Only INVISIBLE becomes VISIBLE. A GONE view stays gone.
                if (statusView.getVisibility() == View.INVISIBLE) {
                    statusView.setVisibility(View.VISIBLE);
                }
                return;
            case 17:
                AnimationSurfaceView animationSurfaceView = (AnimationSurfaceView) this.target;
                int i3 = AnimationSurfaceView.DEFAULT_STATE;
                // Pauses the surface view and hides it with GONE, so it takes no layout space,
                // then marks it disabled.
                animationSurfaceView.onPause();
                animationSurfaceView.setVisibility(View.GONE);
                animationSurfaceView.enabled = false;
                return;
            case 18:
                FrameView frameView = (FrameView) this.target;
                // The animating flag keeps a second run from restarting the stroke_frame animation
                // while it is set.
                if (!frameView.animating) {
                    frameView.animating = true;
                    Logger2.log("startEaseInOutAnimation");
                    frameView.startAnimation(AnimationUtils.loadAnimation(frameView.getContext(), R.anim.stroke_frame));
                    return;
                }
                return;
            case 19:
                CardScanActivity.u((CardScanActivity) this.target);
                return;
            case 20:
                Functions.run((Functions.FailableRunnable) this.target);
                return;
            case 21:
                try { // endOfPeriod() is not public: called as the semaphore's timer does
                    java.lang.reflect.Method endOfPeriod = TimedSemaphore.class.getDeclaredMethod("endOfPeriod");
                    endOfPeriod.setAccessible(true);
                    endOfPeriod.invoke(this.target);
                } catch (ReflectiveOperationException e) {
                    // Any reflection failure, such as a missing method, refused access, or an
                    // exception thrown inside endOfPeriod, is rethrown unchecked with its cause
                    // attached.
                    throw new IllegalStateException(e);
                }
                return;
            case 22:
                // Failable.run calls the runnable and rethrows a checked exception as an unchecked
                // one; case 20 does the same through the older Functions API.
                Failable.run((FailableRunnable) this.target);
                return;
            default:
                // Mode 6, which has no case of its own, ends here, as does every mode below 0 or
                // above 22.
                SmartScannerActivity.r((SmartScannerActivity) this.target);
                return;
        }
    }
}
