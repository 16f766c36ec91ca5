// Stand-in for androidx.camera.core's ImageAnalysis: the use case that hands camera frames to an
// analyzer on its executor. There is no camera here: a test plays the camera with
// ImageAnalysis.deliverFrame(bitmap, rotation), which hands the frame to every analyzer set.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ImageAnalysis {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    private static final List<ImageAnalysis> ACTIVE = new ArrayList<>();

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

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        synchronized (ACTIVE) {
            this.executor = executor;
            this.analyzer = analyzer;
            if (!ACTIVE.contains(this)) {
                ACTIVE.add(this);
            }
        }
    }

    public void clearAnalyzer() {
        synchronized (ACTIVE) {
            analyzer = null;
            executor = null;
            ACTIVE.remove(this);
        }
    }

    /** The camera's side: hands one frame to each analyzer set, on its executor. */
    public static void deliverFrame(Bitmap frame, int rotationDegrees) {
        List<ImageAnalysis> targets;
        synchronized (ACTIVE) {
            targets = new ArrayList<>(ACTIVE);
        }
        for (ImageAnalysis use : targets) {
            Executor executor = use.executor;
            Analyzer analyzer = use.analyzer;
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
