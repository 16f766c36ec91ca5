package face;

import static face.FaceTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.enums.ImageType;
import com.ralnevio.facesdk.fragment.LivenessProcessingFragment;
import com.solrero.bd.ContactDBHelper;
import com.solrero.bd.ListSolicitudes;
import com.solrero.midni.AreaPrivada;
import com.solrero.midni.Docs;
import com.solrero.midni.MatchFacesActivity;
import com.solrero.midni.R;
import com.solrero.midni.TestImages;

import face.capture.CaptureStatus;
import face.model.LivenessStatus;

import app.camera.Camera2Fragment;
import app.liveness.SectorView;
import app.ui.SolicitudItem;

import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.model.results.FaceCaptureResponse;
import com.ralnevio.facesdk.model.results.LivenessResponse;

import face.liveness.FaceSdkManager;

import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import parcel.options.FilterBuilder;
import parcel.options.FilterOptions;
import parcel.options.OptionsBuilder;
import parcel.options.SizedOptions;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Face verification: MatchFacesActivity, the liveness screen and its camera, the service, the SDK's errors. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FaceVerificationTest {

    private static Intent fromRequestList() {
        return new Intent(app(), MatchFacesActivity.class).putExtra("foto64", "AAAA").putExtra("nombreDNI", "12345678Z")
                .putExtra("verificarid", true).putExtra("nombre_completo", "Ana Ruiz").putExtra("id", 1);
    }

    private static Intent fromPrivateArea() {
        return new Intent(app(), MatchFacesActivity.class).putExtra("foto64", "AAAA").putExtra("nombreDNI", "12345678Z").putExtra("id", 7);
    }

    /** The camera's pictures: the document holder (the face of Docs' photo) and another face (its mirror image). */
    private static final BufferedImage HOLDER = TestImages.picture(300, 400), OTHER = new BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB);

    static {
        OTHER.createGraphics().drawImage(HOLDER, 300, 0, -300, 400, null);
    }

    /** The face check the request list starts for its row id (the document 12345678Z). */
    private static Intent fromTheList(int id) throws Exception {
        Docs.writeJson("12345678Z", "1990-07-25");
        ListSolicitudes ls = Robolectric.buildActivity(ListSolicitudes.class).setup().get();
        ls.startFaceMatch(id, "12345678Z");
        return shadowOf(ls).getNextStartedActivity();
    }

    private static String rowStatus() {
        return ((SolicitudItem) new ContactDBHelper(app()).queryContacts().get(0))._status;
    }

    @Test
    public void theHoldersFaceMatchesTheDocumentPhotoAndTheRowBecomesVerified() throws Exception {
        int id = Docs.addRow("ANA", "12345678Z", "IDENTIDAD NO VERIFICADA");
        try (FaceTestSupport s = new FaceTestSupport()) {
            LivenessCaptureActivity live = s.liveness(fromTheList(id), true);
            s.start(live);
            assertTrue(s.requests.get(0).startsWith("POST /api/v2/liveness/start {\"tag\":\"\",\"metadata\":"));
            assertEquals(View.INVISIBLE, live.viewBindings.overlayHolder.root.getVisibility());
            assertEquals(app().getString(R.string.hint_fit2), live.uiFragment.getView().<android.widget.TextView>findViewById(R.id.notificationTv).getText().toString());

            // the core moves to the next sector every FRAMES_PER_SECTOR frames, the near stage a second later
            framesUntil(live.cameraFragment, HOLDER, () -> live.sectorIndex == 1);
            framesUntil(live.cameraFragment, HOLDER, () -> live.isFinishing());
            // the capture uploaded is the camera's last frame, as JPEG
            assertTrue(s.requests.get(1).startsWith("POST /api/v2/liveness?transactionId=T1 \u00ff\u00d8"));
            assertEquals(View.VISIBLE, ((LivenessProcessingFragment) live.faceFragment).verifiedLayout.getVisibility());

            Intent next = s.outcome();
            String match = s.requests.stream().filter(r -> r.startsWith("POST /api/match ")).findFirst().get();
            JSONArray images = new JSONObject(match.substring("POST /api/match ".length())).getJSONArray("images");
            assertEquals(ImageType.PRINTED.value, images.getJSONObject(0).getInt("type"));
            assertEquals(ImageType.LIVE.value, images.getJSONObject(1).getInt("type"));
            // the recorder's video of the session, kept for the service's next upload of it
            await(() -> live.result.get("T1") != null);
            assertTrue(new java.io.File((String) live.result.get("T1")).length() > 0);
            assertEquals(ListSolicitudes.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("mostrar_leido_v", false));
            assertEquals("DOCUMENTO VERIFICADO", rowStatus());
            ListView rows = Robolectric.buildActivity(ListSolicitudes.class, next).setup().get().findViewById(R.id.lista_dni);
            assertEquals(ListSolicitudes.verifiedUserDrawable, ((ImageView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.icon_seguridad)).getDrawable());
        }
    }

    @Test
    public void anotherFaceIsRefusedWithTheErrorDialog() throws Exception {
        int id = Docs.addRow("ANA", "12345678Z", "IDENTIDAD NO VERIFICADA");
        try (FaceTestSupport s = new FaceTestSupport()) {
            LivenessCaptureActivity live = s.liveness(fromTheList(id), true);
            s.start(live);
            framesUntil(live.cameraFragment, OTHER, () -> live.isFinishing());
            Intent next = s.outcome();
            assertEquals(LivenessStatus.PASSED, s.responses.get(0).status);
            assertEquals("IDENTIDAD NO VERIFICADA", rowStatus());
            Robolectric.buildActivity(ListSolicitudes.class, next).setup();
            ViewGroup dialog = (ViewGroup) Docs.dialog().findViewById(R.id.boton_aceptar).getParent();
            assertTrue(Docs.dialog().isShowing());
            assertEquals("No se ha podido verificar la identidad", ((TextView) dialog.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void privateAreaCheckWithoutLicenceReportsTheAttributesError() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            s.uploadAnswer = "{\"code\":200}";
            LivenessCaptureActivity live = s.liveness(fromPrivateArea(), true);
            s.start(live);
            framesUntil(live.cameraFragment, () -> s.requests.size() > 1);
            Intent next = s.outcome();
            assertEquals(CaptureStatus.NO_LICENSE, s.responses.get(0).details.reason);
            assertEquals(AreaPrivada.class.getName(), next.getComponent().getClassName());
            assertTrue(next.getBooleanExtra("error_atributos", false));
            assertEquals("12345678Z", next.getStringExtra("dni"));
            assertEquals(7, next.getIntExtra("id", 0));
        }
    }

    @Test
    public void serviceAndSessionFailuresEndTheCheck() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            s.startFails = true;
            LivenessCaptureActivity live = s.liveness(fromRequestList(), true);
            s.start(live);
            assertTrue(s.outcome().getBooleanExtra("error_verificacion", false));
            assertEquals(CaptureStatus.API_CALL_FAILED, s.responses.get(0).details.reason);
        }
        try (FaceTestSupport s = new FaceTestSupport()) {
            // a blank capture shows no one: not passed
            LivenessCaptureActivity live = s.liveness(fromRequestList(), true);
            s.start(live);
            framesUntil(live.cameraFragment, () -> s.requests.size() > 1);
            assertTrue(s.outcome().getBooleanExtra("error_verificacion", false));
            assertEquals(face.model.LivenessStatus.UNKNOWN, s.responses.get(0).status);
        }
        try (FaceTestSupport s = new FaceTestSupport()) {
            s.uploadAnswer = "{\"code\":231}";
            LivenessCaptureActivity live = s.liveness(fromRequestList(), true);
            s.start(live);
            framesUntil(live.cameraFragment, () -> s.requests.size() > 1);
            assertTrue(s.outcome().getBooleanExtra("error_verificacion", false));
            assertEquals(CaptureStatus.PROCESSING_FAILED, s.responses.get(0).details.reason);
        }
    }

    @Test
    public void withoutPermissionOrCameraTheScreenSaysUnavailableAndExitReportsIt() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            s.noCamera = true;
            LivenessCaptureActivity live = s.liveness(fromRequestList(), true);
            live.viewBindings.stateHolder.exitBtn.performClick();
            s.outcome();
            assertEquals(CaptureStatus.CAMERA_NOT_AVAILABLE, s.responses.get(0).details.reason);
        }
        try (FaceTestSupport s = new FaceTestSupport()) {
            LivenessCaptureActivity live = s.liveness(fromRequestList(), false);
            assertEquals(View.VISIBLE, live.viewBindings.stateHolder.rootLayout.getVisibility());
            assertEquals(app().getString(R.string.noCameraPermission_title_unavailable), live.viewBindings.stateHolder.unavailableTitle.getText().toString());
            live.viewBindings.stateHolder.exitBtn.performClick();
            assertTrue(s.outcome().getBooleanExtra("error_verificacion", false));
            assertEquals(CaptureStatus.CAMERA_NO_PERMISSION, s.responses.get(0).details.reason);
        }
    }

    @Test
    public void leavingMidSessionTimesOutToRetryThenCancelEnds() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            LivenessCaptureActivity live = s.liveness(fromRequestList(), true);
            s.start(live);
            frames(live.cameraFragment, 2);
            s.holdUploads = true; // the service has not judged the aborted capture yet
            live.onPause();
            LivenessProcessingFragment result = (LivenessProcessingFragment) live.faceFragment;
            await(() -> result.resultLayout.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, live.viewBindings.buttonFrame.getVisibility());
            await(() -> s.requests.stream().anyMatch(r -> r.startsWith("POST /api/v2/liveness?transactionId=T1 \u00ff\u00d8")));
            result.retryButton.performClick();
            await(() -> s.requests.stream().filter(r -> r.contains("/start")).count() == 2);
            result.cancelButton.performClick();
            assertTrue(s.outcome().getBooleanExtra("error_verificacion", false));
            assertEquals(CaptureStatus.CANCELLED, s.responses.get(0).details.reason);
        }
    }

    @Test
    public void lightAndCameraSwitchButtons() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            LivenessCaptureActivity live = s.liveness(fromRequestList(), true);
            View ui = live.uiFragment.getView();
            ui.findViewById(R.id.lightBtn).performClick();
            assertTrue(live.isFlashOn());
            ui.findViewById(R.id.lightBtn).performClick();
            assertFalse(live.isFlashOn());

            Camera2Fragment camera = live.cameraFragment;
            Object first = camera.cameraDevice;
            ui.findViewById(R.id.swapCameraBtn).performClick();
            await(() -> camera.cameraDevice != null && camera.cameraDevice != first);
            assertEquals(View.INVISIBLE, camera.textureView.getVisibility());
            android.view.Surface surface = camera.imageReader.getSurface();
            surface.unlockCanvasAndPost(surface.lockCanvas(null));
            try {
                camera.imageListener.onImageAvailable(camera.imageReader);
            } catch (NullPointerException noPlanes) {
                // Robolectric's images carry no planes: the frame stops there, after the first-frame step.
            }
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(View.VISIBLE, camera.textureView.getVisibility());
        }
    }

    /** A front camera with its permission granted, and the SDK initialized. */
    private static FaceSdkManager initializedWithCamera() throws Exception {
        camera();
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        FaceSdkManager sdk = FaceSdkManager.getInstance();
        sdk.initialize(app(), (ok, error) -> { });
        await(() -> sdk.initialized);
        return sdk;
    }

    @Test
    public void faceCaptureShowsProcessingAndHandsBackThePicture() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            FaceSdkManager sdk = FaceSdkManager.getInstance();
            List<LivenessResponse> rejected = new ArrayList<>();
            sdk.startLiveness(app(), rejected::add);
            assertEquals(CaptureStatus.NOT_INITIALIZED, rejected.get(0).details.reason);

            initializedWithCamera();
            List<FaceCaptureResponse> got = new ArrayList<>();
            sdk.startFaceCapture(app(), new SizedOptions(new OptionsBuilder()), got::add);
            sdk.startLiveness(app(), rejected::add);
            assertEquals(CaptureStatus.IN_PROGRESS_ALREADY, rejected.get(1).details.reason);
            FaceCaptureActivity capture = (FaceCaptureActivity) next(next(null));
            assertNotNull(capture.findViewById(R.id.uiCustomLayout).findViewById(R.id.progressBar));
            surface(capture.cameraFragment);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(FaceCaptureActivity.CAPTURE_DELAY_MS));
            assertTrue(capture.isFinishing());
            assertEquals(1, got.size());
            assertNotNull(got.get(0).result.image);
            assertNull(got.get(0).result.error);
        }
    }

    @Test
    public void aRefusedCameraReportsTheMissingPermissionToTheFaceCaptureClient() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            FaceSdkManager sdk = initializedWithCamera();
            List<FaceCaptureResponse> got = new ArrayList<>();
            sdk.startFaceCapture(app(), new SizedOptions(new OptionsBuilder()), got::add);
            FaceCaptureActivity capture = (FaceCaptureActivity) next(next(null));
            capture.onFlashToggled(false);
            assertTrue(capture.isFinishing());
            assertEquals(1, got.size());
            assertEquals(CaptureStatus.CAMERA_NO_PERMISSION, ((face.error.CaptureException) got.get(0).result.error).reason);
        }
    }

    @Test
    public void withoutAServiceUrlExtraTheScreensUseTheManagersUrl() throws Exception {
        try (FaceTestSupport s = new FaceTestSupport()) {
            FaceSdkManager sdk = initializedWithCamera();
            sdk.serviceUrl = "http://127.0.0.1:1/faces";
            FaceCaptureActivity capture = Robolectric.buildActivity(FaceCaptureActivity.class, new Intent(app(), FaceCaptureActivity.class)
                    .putExtra("configuration", new SizedOptions(new OptionsBuilder()))).setup().get();
            assertEquals("http://127.0.0.1:1/faces", capture.uploader.baseUrl);
            LivenessCaptureActivity live = Robolectric.buildActivity(LivenessCaptureActivity.class, new Intent(app(), LivenessCaptureActivity.class)
                    .putExtra("configuration", new FilterOptions(new FilterBuilder()))).setup().get();
            assertEquals("http://127.0.0.1:1/faces", live.livenessService.serviceUrl);
        }
    }

    @Test
    public void sizeMode4TakesTheFirstSizeWithinTheTarget() {
        Camera2Fragment camera = new Camera2Fragment(); // target 1920x1080
        camera.sizeMode = 4;
        assertEquals(new Size(1280, 720), camera.chooseOptimalSize(new Size[]{new Size(1280, 720), new Size(3840, 2160)}));
    }

    @Test
    public void aClearedSectorFrameDrawsWithoutFailing() {
        SectorView sector = new SectorView(app());
        sector.setOvalRectF(new RectF(10, 10, 50, 70));
        sector.setOvalRectF(null);
        sector.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
