// Stand-in for androidx.camera.lifecycle's ProcessCameraProvider: binds use cases to a lifecycle owner.
// There is no camera: the camera runs the use cases bound to an owner that is at least started
// (ImageAnalysis.deliverFrame hands a test's frame only to those) and unbinds them when it is destroyed.
// getInstance runs CameraX's step that hands the process-wide instance (c_2.f) its CameraX.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.camera.CameraProviderResult;
import app.capture.DispatchingHandler;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class ProcessCameraProvider {
    private final Map<UseCase, LifecycleOwner> bound = new LinkedHashMap<>();

    ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        Object provider = new DispatchingHandler(context, 11).apply(new CameraProviderResult(context.getApplicationContext()));
        return new Ready((ProcessCameraProvider) provider);
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        synchronized (bound) {
            for (UseCase useCase : useCases) {
                bound.put(useCase, owner);
            }
        }
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    synchronized (bound) {
                        bound.values().removeIf(o -> o == source);
                    }
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }

    public void unbindAll() {
        synchronized (bound) {
            bound.clear();
        }
    }

    /** The camera's side: the use cases bound to an owner that is at least started. */
    public static List<UseCase> running() {
        List<UseCase> running = new ArrayList<>();
        ProcessCameraProvider instance = c_2.f;
        synchronized (instance.bound) {
            for (Map.Entry<UseCase, LifecycleOwner> e : instance.bound.entrySet()) {
                if (e.getValue().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    running.add(e.getKey());
                }
            }
        }
        return running;
    }

    /** The provider's future, already done. */
    private static final class Ready implements ListenableFuture<ProcessCameraProvider> {
        private final ProcessCameraProvider value;

        Ready(ProcessCameraProvider value) {
            this.value = value;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public ProcessCameraProvider get() {
            return value;
        }

        @Override
        public ProcessCameraProvider get(long timeout, TimeUnit unit) {
            return value;
        }
    }
}
