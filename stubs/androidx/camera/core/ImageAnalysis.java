// Stand-in for androidx.camera.core's ImageAnalysis: the use case that hands camera frames to an
// analyzer on its executor. There is no camera here: a test plays the camera with
// ImageAnalysis.deliverFrame(bitmap, rotation), which hands the frame to the analyzer of each analysis
// the camera runs, i.e. bound through ProcessCameraProvider to an owner that is at least started.
package androidx.camera.core;

import android.graphics.Bitmap;

import androidx.camera.lifecycle.ProcessCameraProvider;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private Executor executor;
    private Analyzer analyzer;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }

    private ImageAnalysis() {
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        analyzer = null;
        executor = null;
    }

    /** The camera's side: hands one frame to the analyzer of each analysis the camera runs, on its executor. */
    public static void deliverFrame(Bitmap frame, int rotationDegrees) {
        for (UseCase running : ProcessCameraProvider.running()) {
            if (!(running instanceof ImageAnalysis)) {
                continue;
            }
            ImageAnalysis use = (ImageAnalysis) running;
            Executor executor;
            Analyzer analyzer;
            synchronized (use) {
                executor = use.executor;
                analyzer = use.analyzer;
            }
            if (executor != null && analyzer != null) {
                executor.execute(() -> analyzer.analyze(new Frame(frame, rotationDegrees)));
            }
        }
    }

    private static final class Frame implements ImageProxy, ImageInfo {
        private final Bitmap bitmap;
        private final int rotation;

        Frame(Bitmap bitmap, int rotation) {
            this.bitmap = bitmap;
            this.rotation = rotation;
        }

        @Override
        public int getWidth() {
            return bitmap.getWidth();
        }

        @Override
        public int getHeight() {
            return bitmap.getHeight();
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return rotation;
        }

        @Override
        public Bitmap toBitmap() {
            return bitmap;
        }

        @Override
        public void close() {
        }
    }
}
