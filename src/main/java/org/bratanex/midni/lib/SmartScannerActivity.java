package org.bratanex.midni.lib;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.bratanex.midni.lib.databinding.ActivitySmartScannerBinding;
import org.bratanex.midni.lib.mrz.MRZBox;
import org.bratanex.midni.lib.mrz.MRZParser;
import org.bratanex.midni.lib.mrz.MRZResult;

/**
 * The MRZ scanner. Once the camera permission is granted, a preview into the view finder and the
 * frame analysis are bound to the camera for this screen's lifecycle (denied: the scan is
 * cancelled). Every camera frame goes to text recognition; the recognised lines are searched
 * for a machine readable zone whose check digits are all right, and the first one found ends the
 * scan with RESULT_OK and its fields (see ScannerIntent). The close button cancels. With manual
 * capture the capture button reads the last frame again.
 */
public class SmartScannerActivity extends AppCompatActivity {
    private static final int CAMERA_REQUEST = 1;
    private ActivitySmartScannerBinding binding;
    private ImageAnalysis imageAnalysis;
    private TextRecognizer recognizer;
    private String mrzFormat;
    private Bitmap lastFrame;
    private int lastRotation;
    private boolean done;
    /** Where the zone was found in the last frame read, in the frame's coordinates. */
    MRZBox mrzBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmartScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        mrzFormat = intent.getStringExtra(ScannerIntent.EXTRA_MRZ_FORMAT);
        boolean manualCapture = intent.getBooleanExtra(ScannerIntent.EXTRA_MANUAL_CAPTURE, false);

        binding.actionBarMenu.closeButton.setOnClickListener(v -> cancel());
        binding.manualCapture.setVisibility(manualCapture ? View.VISIBLE : View.GONE);
        binding.manualCapture.setOnClickListener(v -> {
            if (lastFrame != null) {
                read(lastFrame, lastRotation);
            }
        });
        if (binding.loading != null) {
            binding.loading.setVisibility(View.GONE);
        }

        recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS);
        imageAnalysis = new ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .build();
        imageAnalysis.setAnalyzer(getMainExecutor(), this::analyze);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                cancel();
            }
        }
    }

    private void startCamera() {
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                ProcessCameraProvider provider = future.get();
                Preview preview = new Preview.Builder().build();
                preview.setSurfaceProvider(binding.viewFinder.getSurfaceProvider());
                provider.unbindAll();
                provider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageAnalysis);
            } catch (ExecutionException | InterruptedException e) {
                cancel();
            }
        }, getMainExecutor());
    }

    private void analyze(ImageProxy image) {
        try {
            if (!done) {
                lastFrame = image.toBitmap();
                lastRotation = image.getImageInfo().getRotationDegrees();
                read(lastFrame, lastRotation);
            }
        } finally {
            image.close();
        }
    }

    private void read(Bitmap frame, int rotation) {
        recognizer.process(InputImage.fromBitmap(frame, rotation))
                .addOnSuccessListener(this::onText)
                .addOnFailureListener(e -> binding.captureLabelText.setText("Buscando…"));
    }

    private void onText(Text text) {
        if (done) {
            return;
        }
        List<String> lines = new ArrayList<>();
        Rect box = null;
        for (Text.TextBlock block : text.getTextBlocks()) {
            for (Text.Line line : block.getLines()) {
                lines.add(line.getText());
                if (line.getBoundingBox() != null && line.getText().contains("<")) {
                    if (box == null) {
                        box = new Rect(line.getBoundingBox());
                    } else {
                        box.union(line.getBoundingBox());
                    }
                }
            }
        }
        MRZResult result = MRZParser.find(lines, mrzFormat);
        if (result == null) {
            binding.captureLabelText.setText(box == null ? "Buscando…" : "Leyendo MRZ…");
            return;
        }
        if (box != null) {
            mrzBox = new MRZBox(box);
        }
        done = true;
        setResult(RESULT_OK, new Intent().putExtra(ScannerIntent.RESULT, result.toBundle()));
        finish();
    }

    private void cancel() {
        done = true;
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    protected void onDestroy() {
        imageAnalysis.clearAnalyzer();
        recognizer.close();
        super.onDestroy();
    }

    /** Posted step read by app.cert.handlers.DeferredActionRunnable (its default case): closes the scanner, cancelled. */
    public static void r(SmartScannerActivity activity) {
        activity.cancel();
    }
}
