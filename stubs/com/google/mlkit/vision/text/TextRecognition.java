// Stand-in for ML Kit's TextRecognition. There is no recognition engine here: a test says which
// text lines are in view with TextRecognition.showText(lines); every image processed afterwards
// "reads" as those lines (one block, lines stacked top to bottom over the image), until the next
// showText. With nothing shown, images read as no text.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class TextRecognition {
    private static volatile List<String> inView = Collections.emptyList();

    private TextRecognition() {
    }

    public static TextRecognizer getClient(Object options) {
        return new Engine();
    }

    /** The engine's side: the text lines the camera now sees. */
    public static void showText(String... lines) {
        inView = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(lines)));
    }

    private static final class Engine implements TextRecognizer {
        private boolean closed;

        @Override
        public Task<Text> process(InputImage image) {
            TaskCompletionSource<Text> source = new TaskCompletionSource<>();
            if (closed) {
                source.setException(new IllegalStateException("Text recognizer closed"));
                return source.getTask();
            }
            List<String> lines = inView;
            List<Text.TextBlock> blocks = new ArrayList<>();
            if (!lines.isEmpty()) {
                int width = image.getWidth();
                int height = image.getHeight();
                List<Text.Line> found = new ArrayList<>();
                for (int i = 0; i < lines.size(); i++) {
                    Rect box = new Rect(0, i * height / lines.size(), width, (i + 1) * height / lines.size());
                    found.add(new Text.Line(lines.get(i), box));
                }
                blocks.add(new Text.TextBlock(found));
            }
            source.setResult(new Text(blocks));
            return source.getTask();
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
