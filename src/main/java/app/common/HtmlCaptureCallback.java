/*
 * Runs one of three background jobs on a Context, chosen by taskId. Task 0, on API 33 and above
 * and while the AppLocalesMetadataHolderService component is not yet enabled, may hand locales
 * saved by LocaleStorage to the system locale service, then enables the component so this runs
 * only once. It always ends by setting AppCompatDelegate.f_3. Task 1 runs task 2 on a new
 * single-thread executor. Any other id writes a profile through ProfileWriter.
 */
package app.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import compat.VersionCheck;
import exec.TaskAdapter;
import profile.ProfileWriter;
import storage.LocaleStorage;

public final class HtmlCaptureCallback implements Runnable {

    public final Context context;
    public final int taskId;

    public HtmlCaptureCallback(Context context, int taskId) {
        this.taskId = taskId;
        this.context = context;
    }

    @Override
    public final void run() {
        int taskId=this.taskId;
        Context context=this.context;
        switch (taskId) {
            case 0:
                // API 33 is where the platform's own per-app locale service appears; older
                // versions skip straight to setting the flag.
                if (Build.VERSION.SDK_INT >= 33) {
                    Executor delegateSlot = AppCompatDelegate.a;
                    ComponentName name =
                            new ComponentName(
                                    context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // The component's enabled state records whether the move has already happened;
                    // once enabled, later runs skip the block.
                    if (context.getPackageManager().getComponentEnabledSetting(name)
                            != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        LocaleListCompat requestedLocales;
                        if (VersionCheck.isSupported()) {
                            // The locale service of the first live delegate with a context decides
                            Object lm = null;
                            // Delegates that have been collected, or that have no context, are
                            // skipped; if none remain, LocaleListCompat.b is used instead.
                            Iterator iterator = AppCompatDelegate.g.iterator();
                            while (iterator.hasNext()) {
                                AppCompatDelegate activeDelegate =
                                        (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                                if (activeDelegate == null) {
                                    continue;
                                }
                                Context delegateContext = activeDelegate.d();
                                if (delegateContext == null) {
                                    continue;
                                }
                                lm = delegateContext.getSystemService("locale");
                                break;
                            }

                            if (lm != null) {
                                LocaleList list = FrameCache.getApplicationLocales(lm);
                                requestedLocales = LocaleListCompat.wrap(list);
                            } else {
                                requestedLocales = LocaleListCompat.b;
                            }
                        } else {
                            // Without version support, the locales kept on AppCompatDelegate are
                            // used, falling back to LocaleListCompat.b when none are kept.
                            requestedLocales = AppCompatDelegate.c;
                            if (requestedLocales == null) {
                                requestedLocales = LocaleListCompat.b;
                            }
                        }

                        // Only when requestedLocales.c() is true is the saved string parsed and
                        // handed to the system locale service; with no such service nothing is
                        // written, but the component is still enabled.
                        if (requestedLocales.c()) {
                            String serializedLocales =LocaleStorage.readLocales(context);
                            Object lm = context.getSystemService("locale");
                            if (lm != null) {
                                LocaleList list = LocaleParser.parse(serializedLocales);
                                FrameCache.setApplicationLocales(lm, list);
                            }
                        }

                        // DONT_KILL_APP keeps the running process alive while the component state
                        // changes.
                        context.getPackageManager()
                                .setComponentEnabledSetting(
                                        name,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                        PackageManager.DONT_KILL_APP);
                    }
                }

                // Runs on every path through task 0, including below API 33 and when the component
                // was already enabled.
                AppCompatDelegate.f_3 = true;
                return;
                case 1:
                    // With no core threads, a maximum of one and no keep-alive, tasks run one at a
                    // time on a single thread that ends once the queue is empty.
                    Executor executor=new ThreadPoolExecutor(0,  1,
                            0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue());
                    executor.execute(new HtmlCaptureCallback(context,  2));
                return;
            default:
                // Task 2, and any other id besides 0 and 1, writes the profile with
                // TaskAdapter(5), the default callback and false.
                ProfileWriter.writeProfile(context,new TaskAdapter(5),ProfileWriter.DEFAULT_CALLBACK,false);
        }
    }
}
