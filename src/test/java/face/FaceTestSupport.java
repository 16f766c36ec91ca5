package face;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.util.SizeF;
import android.os.Looper;

import android.graphics.SurfaceTexture;

import app.camera.Camera2Fragment;

import imaging.Camera2Image;

import java.nio.ByteBuffer;
import java.time.Duration;

import tasks.FrameDispatchTask;

import callback.ObserverCallback;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.model.results.LivenessResponse;
import com.solrero.midni.MatchFacesActivity;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.s4_2;
import faceapi.FaceService;

import face.liveness.FaceSdkManager;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/** The face service stand-in, the SDK pointed at it and its statics reset, and the screen chain driven step by step. */
public final class FaceTestSupport implements AutoCloseable {
    public final FaceService service;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** The service's start fails (HTTP 500). */
    public volatile boolean startFails;
    /** What the service answers an upload instead of its own verdict (an error code). */
    public volatile String uploadAnswer;
    /** Uploads get no answer until the test ends. */
    public volatile boolean holdUploads;
    private final CountDownLatch release = new CountDownLatch(1);
    private final String address = FaceSdkManager.defaultServiceUrl;

    public FaceTestSupport() throws Exception {
        FaceSdkManager.instance = null;
        s4_2.a = null;
        s4_2.b = false;
        // an H.264 encoder whose buffers hold a whole frame; it passes the bytes through
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 21, 1 << 21, (in, out) -> out.put(in)));
        service = new FaceService() {
            @Override
            protected String answer(String target, byte[] body) throws IOException, JSONException {
                requests.add("POST " + target + " " + new String(body, StandardCharsets.ISO_8859_1));
                if (startFails && target.endsWith("/start")) {
                    throw new IOException("service down");
                }
                if (target.contains("transactionId=") && !target.contains("/video")) {
                    if (holdUploads) {
                        try {
                            release.await(10, TimeUnit.SECONDS);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                    }
                    if (uploadAnswer != null) {
                        return uploadAnswer;
                    }
                }
                return super.answer(target, body);
            }
        };
        FaceSdkManager.defaultServiceUrl = service.url();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock moving 20 ms a turn, until cond holds (background work posts back to it). */
    public static void await(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 1000 && !cond.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!cond.getAsBoolean()) {
            throw new AssertionError("waited in vain");
        }
    }

    /** Starts the activity the given one asked for. */
    public static Activity next(Activity from) {
        Intent intent = from == null ? null : shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Gives the camera fragment's TextureView its surface, as the window would, so the camera opens. */
    public static void surface(Camera2Fragment camera) throws InterruptedException {
        SurfaceTexture texture = new SurfaceTexture(0);
        camera.textureView.setSurfaceTexture(texture);
        camera.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 1280, 720);
        await(() -> camera.captureSession != null);
    }

    /** Hands frames over until cond holds (a frame met while the detector pauses between steps is dropped). */
    public static void framesUntil(Camera2Fragment camera, java.util.function.BooleanSupplier cond) throws InterruptedException {
        framesUntil(camera, null, cond);
    }

    /** The same, the camera showing picture (blank when null). */
    public static void framesUntil(Camera2Fragment camera, BufferedImage picture, java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 40 && !cond.getAsBoolean(); i++) {
            frames(camera, 1, picture);
        }
        await(cond);
    }

    public static void frames(Camera2Fragment camera, int n) throws InterruptedException {
        frames(camera, n, null);
    }

    /** Hands n frames of picture (blank when null) to the frame thread as the image reader's listener would, each after the last is done. */
    public static void frames(Camera2Fragment camera, int n, BufferedImage picture) throws InterruptedException {
        int w = camera.previewSize.getWidth(), h = camera.previewSize.getHeight();
        byte[] y = new byte[w * h], vu = new byte[w * h / 2];
        if (picture != null) {
            BufferedImage scaled = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            scaled.createGraphics().drawImage(picture, 0, 0, w, h, null);
            for (int row = 0; row < h; row++) {
                for (int col = 0; col < w; col++) {
                    int rgb = scaled.getRGB(col, row), r = rgb >> 16 & 0xff, g = rgb >> 8 & 0xff, b = rgb & 0xff;
                    y[row * w + col] = (byte) (0.299 * r + 0.587 * g + 0.114 * b);
                    if (row % 2 == 0 && col % 2 == 0) {
                        vu[row / 2 * w + col] = (byte) (0.5 * r - 0.419 * g - 0.081 * b + 128);
                        vu[row / 2 * w + col + 1] = (byte) (-0.169 * r - 0.331 * g + 0.5 * b + 128);
                    }
                }
            }
        }
        for (int i = 0; i < n; i++) {
            camera.previewEnabled = false;
            Camera2Image image = new Camera2Image(w, h, w * h, w * h / 4, w, w, 2, ByteBuffer.wrap(y), ByteBuffer.wrap(vu));
            camera.frameHandler.post(new FrameDispatchTask(camera.imageListener, image, 0, System.currentTimeMillis(), 1));
            await(() -> camera.previewEnabled);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        }
    }

    /** The response the SDK hands its client; the client itself is still called. */
    public final List<LivenessResponse> responses = new CopyOnWriteArrayList<>();

    /**
     * From MatchFacesActivity (built from the given intent) through SDK init and
     * the permission screen to the liveness screen, its camera open.
     */
    public LivenessCaptureActivity liveness(Intent match, boolean permission) throws Exception {
        if (!noCamera) {
            camera();
        }
        if (permission) {
            shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        }
        this.match = Robolectric.buildActivity(MatchFacesActivity.class, match).setup().get();
        await(() -> FaceSdkManager.getInstance().detecting);
        ObserverCallback client = FaceSdkManager.getInstance().livenessCallback;
        FaceSdkManager.getInstance().livenessCallback = r -> {
            responses.add(r);
            client.onResult(r);
        };
        Activity permissions = next(this.match);
        if (!permission) {
            permissions.onRequestPermissionsResult(1, new String[] {Manifest.permission.CAMERA}, new int[] {-1});
        }
        LivenessCaptureActivity live = (LivenessCaptureActivity) next(permissions);
        if (permission && !noCamera) {
            surface(live.cameraFragment);
        }
        return live;
    }

    public MatchFacesActivity match;
    public boolean noCamera;

    /** One front camera, known to both the legacy and the camera2 managers. */
    public static void camera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, info);
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics sc = shadowOf(chars);
        sc.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        sc.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        sc.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, 1);
        sc.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(new Size(1280, 720)).addOutputSize(new Size(640, 480)).build());
        sc.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, false);
        sc.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4f);
        sc.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-2, 2));
        sc.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        sc.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[] {4f});
        sc.set(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE, new SizeF(6.4f, 4.8f));
        CameraManager manager = (CameraManager) app().getSystemService(Context.CAMERA_SERVICE);
        try {
            if (manager.getCameraIdList().length == 0) {
                shadowOf(manager).addCamera("0", chars);
            }
        } catch (android.hardware.camera2.CameraAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses start and waits for the session to run (the start request answered). */
    public void start(LivenessCaptureActivity live) throws InterruptedException {
        live.viewBindings.overlayHolder.startBtn.performClick();
        await(() -> live.isLivenessRunning || live.isFinishing());
    }

    /** The screen MatchFacesActivity opened when the check ended. */
    public Intent outcome() throws InterruptedException {
        await(() -> match.isFinishing());
        return shadowOf(match).getNextStartedActivity();
    }

    @Override
    public void close() {
        release.countDown();
        service.close();
        FaceSdkManager.defaultServiceUrl = address;
    }
}
