/*
 * Routes many unrelated callback interfaces through one class. Each instance holds a target object
 * and an integer type. Methods serving several roles switch on type to decide how to cast the
 * target and what to do. Methods with no switch always cast the target to one fixed class. The
 * largest branch, apply's default, posts a gzip-compressed JSON payload over HTTP and maps the
 * outcome to a TransportResponse. Other branches attach task completers for camera steps, run
 * event-store transactions or read registration results. Checked exceptions escape apply through
 * rethrow.
 */
package app.capture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Log;
import android.webkit.ClientCertRequest;

import app.callback.CompletionResult;
import app.callback.ResultCallback;
import app.camera.CameraProviderResult;
import app.camera2.Camera2Options;
import app.clock.ClockSource;
import app.common.ConfigUpdateTask;
import app.config.CaptureOptions;
import app.config.MutableOptions;
import app.config.SessionConfigBuilder;
import app.emoji.Preconditions;
import app.events.EventCallback;
import app.futures.TaskContext;
import app.futures.TaskStep;
import app.handler.ResultHandler;
import app.helpers.FutureHelper;
import app.holder.ResultHolder;
import app.listeners.ListenerHolder;
import callback.ObserverCallback;
import app.payload.ResponseParser;
import app.persistence.EventStore;
import app.persistence.StoreTask;
import app.pipeline.RepeatingRequestWaiter;
import app.propagation.PropagatingFuture;
import app.query.EventQuery;
import app.runtime.EventContext;
import app.scheduling.EventDispatchTask;
import app.scheduling.EventStoreHolder;
import app.scheduling.WorkScheduler;
import app.state.StateListener;
import app.stats.DroppedEventStats;
import app.support.RowMapper;
import app.support.SettableFuture;
import app.support.SurfaceOutputImpl;
import app.sync.DataSink;
import app.transport.TransportBackend;
import app.transport.TransportRequest;
import app.transport.TransportResponse;

import com.solrero.cert.WebViewActivity;
import com.solrero.midni.items.customization.UICustomizationItem;
import com.google.android.gms.tasks.Task;
import com.ralnevio.facesdk.model.results.LivenessResponse;
import com.stripe.android.stripe3ds2.views.ChallengeZoneWebView;
import com.stripe.android.stripe3ds2.views.ThreeDS2WebViewClient;

import db.RequestEncodingException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class DispatchingHandler implements TaskStep, ResultHandler, EventCallback, ObserverCallback, DataSink, ListenerHolder, ResultCallback, StateListener, ThreeDS2WebViewClient.OnHtmlSubmitListener {
    /**
     * Each method casts this to the class its branch expects; a target that does not match the
     * type fails with ClassCastException.
     */
    public final Object target;
    /**
     * Selects the branch in apply, accept, attach and execute; a value with no matching case falls
     * to that method's default.
     */
    public final int type;

    public DispatchingHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    /**
     * Answers a WebView client-certificate request with the key and chain stored under one alias,
     * unlocked with the password returned by the dialog. Returns true once proceed has been
     * called; on any exception it prints the stack trace and returns false without rethrowing.
     */
    public final boolean selectClientCertificate(ClientCertRequest clientCertRequest) {
        Exception e;
        WebViewActivity webViewActivity = (WebViewActivity) this.target;
        String tag = WebViewActivity.TAG;
        webViewActivity.getClass();
        try {
            // The password dialog runs before either keystore lookup, and a failing getKey lands
            // in the catch and yields false.
            clientCertRequest.proceed((PrivateKey) webViewActivity.keyStore.getKey("CertAutenticacion", webViewActivity.passwordDialog.showPasswordDialog(-1)), (X509Certificate[]) webViewActivity.keyStore.getCertificateChain("CertAutenticacion"));
            return true;
        } catch (Exception e2) {
            e = e2;
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onHtmlSubmit(String str) {
        ChallengeZoneWebView.a((ChallengeZoneWebView) this.target, str);
    }

    @Override
    public final Object apply(Object obj) {
        try {
            // Type 11 stores the camera-provider result on the instance read from c_2.f and
            // returns that instance; every other type sends a transport request.
            switch (this.type) {
                case 11:
                    Context context = (Context) this.target;
                    CameraProviderResult cameraProviderResult = (CameraProviderResult) obj;
                    androidx.camera.lifecycle.c_2 instance = androidx.camera.lifecycle.c_2.f;
                    instance.e = cameraProviderResult;
                    kotlinx.coroutines.f0_2.r(context);
                    return instance;
                default:
                    TransportBackend transportBackend = (TransportBackend) this.target;
                    TransportRequest transportRequest = (TransportRequest) obj;
                    transportBackend.getClass();
                    URL url = transportRequest.url;
                    String concat = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(concat, 4)) {
                        Log.i(concat, String.format("Making request to: %s", new Object[]{url}));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) transportRequest.url.openConnection();
                    // The connect timeout is fixed at 30000 ms; the read timeout comes from the
                    // backend's own setting.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(transportBackend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so 301, 302 and 307 reach the redirect branch
                    // below with their Location header.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", new Object[]{"3.1.8"}));
                    // The body is sent gzip-compressed and a gzip reply is accepted; the response
                    // branch checks Content-Encoding before unzipping.
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = transportRequest.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (str != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Only opening and writing the request are mapped to 500/400 results.
                    try {
                        OutputStream outputStream = httpURLConnection.getOutputStream();
                        try {
                            // The payload is encoded through a writer chain into the gzip stream.
                            // The gzip stream is closed before the output stream, so its trailer
                            // is written before the connection's stream closes.
                            GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                            try {
                                transportBackend.encoder.encode(new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)), transportRequest.payload);
                            } catch (Throwable th) {
                                try {
                                    gZIPOutputStream.close();
                                } catch (Throwable th2) {
                                    // Close failures are attached as suppressed, so the original
                                    // encoding error is the one that propagates.
                                    th.addSuppressed(th2);
                                }
                                throw th;
                            }
                            gZIPOutputStream.close();
                        } catch (Throwable th3) {
                            if (outputStream != null) {
                                try {
                                    outputStream.close();
                                } catch (Throwable th4) {
                                    th3.addSuppressed(th4);
                                }
                            }
                            throw th3;
                        }
                        if (outputStream != null) {
                            outputStream.close();
                        }
                    } catch (ConnectException | UnknownHostException e) {
                        kotlinx.coroutines.f0_2.q("CctTransportBackend", e, "Couldn't open connection, returning with 500");
                        return new TransportResponse(500, (URL) null, 0);
                    } catch (RequestEncodingException | IOException e2) {
                        kotlinx.coroutines.f0_2.q("CctTransportBackend", e2, "Couldn't encode request, returning with 400");
                        return new TransportResponse(400, (URL) null, 0);
                    }
                    // Failures from here on are not caught locally; they leave apply through
                    // rethrow.
                    int responseCode = httpURLConnection.getResponseCode();
                    String concat2 = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(concat2, 4)) {
                        Log.i(concat2, String.format("Status Code: %d", new Object[]{Integer.valueOf(responseCode)}));
                    }
                    kotlinx.coroutines.f0_2.o("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                    kotlinx.coroutines.f0_2.o("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                    // Redirect codes skip body parsing. Any other non-200 code is returned with
                    // zero wait, for example 503 gives TransportResponse(503, null, 0).
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new TransportResponse(responseCode, (URL) null, 0);
                        }
                        InputStream inputStream = httpURLConnection.getInputStream();
                        TransportResponse transportResponse;
                        try {
                            // The stream is decompressed only when the server declared gzip;
                            // otherwise it is read as is.
                            if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                                inputStream = new GZIPInputStream(inputStream);
                            }
                            // Only the waitMillis field of the parsed body is kept in the
                            // response.
                            transportResponse = new TransportResponse(responseCode, (URL) null, ResponseParser.parse(new BufferedReader(new InputStreamReader(inputStream))).waitMillis);
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } catch (Throwable th5) {
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Throwable th6) {
                                    th5.addSuppressed(th6);
                                }
                            }
                            throw th5;
                        }
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        return transportResponse;
                    }
                    // The redirect result carries the Location header as a URL. A missing header
                    // makes the URL constructor throw, and that error escapes through rethrow.
                    return new TransportResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0);
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException, is rethrown unwrapped even though
            // apply declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void invoke() {
        ((androidx.fragment.app.j1_2) this.target).a();
    }

    @Override
    public final void accept(CompletionResult completionResult) {
        // Each branch requires a non-null result before clearing the holder's reference; a null
        // result fails in checkNotNull and leaves the reference set.
        switch (this.type) {
            case 25:
                ResultHolder resultHolder = (ResultHolder) this.target;
                resultHolder.getClass();
                Preconditions.checkNotNull(completionResult.get());
                resultHolder.reference.set(null);
                return;
            default:
                ResultHolder resultHolder2 = (ResultHolder) this.target;
                resultHolder2.getClass();
                Preconditions.checkNotNull(completionResult.get());
                resultHolder2.reference.set(null);
                return;
        }
    }

    @Override
    public final String attach(TaskContext taskContext) {
        String str;
        // Hands the task completer to the target selected by type, or starts work that uses it,
        // and returns a label naming the pending operation.
        switch (this.type) {
            case 0:
                CameraController cameraController = (CameraController) this.target;
                cameraController.getClass();
                // The config update runs on the controller's executor, which receives the
                // completer.
                cameraController.executor.execute(new ConfigUpdateTask(1, cameraController, taskContext));
                str = "updateSessionConfigAsync";
                break;
            case 1:
                CameraHolder cameraHolder = (CameraHolder) this.target;
                CameraState cameraState = cameraHolder.camera.state;
                // An inactive camera fails the completer at once; the triggered flag below is set
                // in both cases.
                if (!cameraState.active) {
                    Completers.fail("Camera is not active.", taskContext);
                } else {
                    SessionConfigBuilder sessionConfigBuilder = new SessionConfigBuilder();
                    sessionConfigBuilder.template = cameraState.template;
                    sessionConfigBuilder.enabled = true;
                    MutableOptions options = MutableOptions.create();
                    // Value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START, which asks auto-exposure to
                    // begin its precapture sequence in this one-off request.
                    options.insert(Camera2Options.keyFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    sessionConfigBuilder.addOptions(new Camera2Options(CaptureOptions.from(options)));
                    // The adapter receives taskContext, tying the task to this single submitted
                    // request.
                    sessionConfigBuilder.addCallback(new CaptureCallbackAdapter(taskContext, 1));
                    cameraState.control.submitRequests(Collections.singletonList(sessionConfigBuilder.build()));
                }
                cameraHolder.result.triggered = true;
                str = "AePreCapture";
                break;
            case 2:
                ((ResultWaiter) this.target).completer = taskContext;
                str = "waitFor3AResult";
                break;
            case 3:
                ((ExposureStage) this.target).camera.torchControl.setTorch(taskContext, true);
                str = "TorchOn";
                break;
            case 5:
                RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) this.target;
                waiter.completer = taskContext;
                str = "WaitForRepeatingRequestStart[" + waiter + "]";
                break;
            case 7:
                PropagatingFuture propagatingFuture = (PropagatingFuture) this.target;
                // The target future's outcome is propagated to taskContext with false as the first
                // argument, using the executor from c_2.w().
                FutureHelper.propagate(false, propagatingFuture, taskContext, com.bumptech.glide.c_2.w());
                str = "nonCancellationPropagating[" + propagatingFuture + "]";
                break;
            case 8:
                SettableFuture settableFuture = (SettableFuture) this.target;
                settableFuture.completer = taskContext;
                str = "SettableFuture hashCode: " + settableFuture.hashCode();
                break;
            // Every unlisted type, for example 4 or 6, treats the target as a SurfaceOutputImpl.
            default:
                ((SurfaceOutputImpl) this.target).completer = taskContext;
                str = "SurfaceOutputImpl close future complete";
                break;
        }
        return str;
    }

    @Override
    public final void onResult(LivenessResponse livenessResponse) {
        UICustomizationItem.handleLivenessResponse((ValueAnimator) this.target, livenessResponse);
    }

    @Override
    public final Object then(Task task) throws IOException {
        String str;
        androidx.appcompat.widget.v_2 owner = (androidx.appcompat.widget.v_2) this.target;
        owner.getClass();
        // getResult(IOException.class) throws the task's IOException failure directly instead of
        // wrapping it.
        Bundle bundle = (Bundle) ((Task<?>) task).getResult(IOException.class);
        if (bundle != null) {
            String string = bundle.getString("registration_id");
            if (string != null) {
                str = string;
            } else {
                String string2 = bundle.getString("unregistered");
                if (string2 != null) {
                    str = string2;
                } else {
                    String string3 = bundle.getString("error");
                    // RST becomes INSTANCE_ID_RESET; any other error string is used verbatim as
                    // the message.
                    if ("RST".equals(string3)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string3 != null) {
                        throw new IOException(string3);
                    } else {
                        // A bundle with none of the three keys is logged with a stack trace and
                        // then reported like a null bundle, as SERVICE_NOT_AVAILABLE.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                }
            }
            return str;
        }
        throw new IOException("SERVICE_NOT_AVAILABLE");
    }

    @Override
    public final Object execute() {
        Object apply;
        // Runs one event-store job chosen by type and returns its result, or null for jobs that
        // only have side effects.
        switch (this.type) {
            case 18:
                EventStore eventStore = (EventStore) this.target;
                // The cutoff is the clock time minus maxAge; for example, time 1000000 with maxAge
                // 600000 gives 400000. StoreOperation mode 1 then runs with it inside a
                // transaction.
                long cutoff = ((ClockSource) eventStore.clock).getTime() - eventStore.config.maxAge;
                apply = Integer.valueOf(((Integer) eventStore.runInTransaction(new StoreOperation(eventStore, cutoff, 1))).intValue());
                break;
            case 19:
                EventStore eventStore2 = (EventStore) ((EventStoreHolder) this.target).store;
                eventStore2.getClass();
                // StoreTask mode 0 runs inside a transaction, and its result is discarded.
                eventStore2.runInTransaction(new StoreTask(eventStore2, 0));
                apply = null;
                break;
            case 20:
                EventStore eventStore3 = (EventStore) this.target;
                eventStore3.getClass();
                int defaultValue = DroppedEventStats.defaultValue;
                com.google.firebase.messaging.q_2 factory = new com.google.firebase.messaging.q_2(10);
                HashMap hashMap = new HashMap();
                SQLiteDatabase database = eventStore3.getDatabase();
                // setTransactionSuccessful is reached only if reading the cursor succeeds;
                // endTransaction in finally then commits, or rolls back after a failure.
                database.beginTransaction();
                DroppedEventStats droppedEventStats;
                try {
                    // Each row of log_event_dropped carries a log source, reason and dropped
                    // count; the mapper receives hashMap and the factory to build the stats from
                    // them.
                    droppedEventStats = (DroppedEventStats) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new RowMapper(eventStore3, hashMap, factory, 8));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                apply = droppedEventStats;
                break;
            default:
                EventDispatchTask eventDispatchTask = (EventDispatchTask) this.target;
                EventStore eventStore4 = (EventStore) eventDispatchTask.store;
                eventStore4.getClass();
                // Scheduling starts only after the transaction has returned its result, with each
                // EventContext passed 1 and false.
                for (EventContext eventContext : (Iterable<EventContext>) eventStore4.runInTransaction(new EventQuery(11))) {
                    ((WorkScheduler) eventDispatchTask.scheduler).schedule(eventContext, 1, false);
                }
                apply = null;
                break;
        }
        return apply;
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
