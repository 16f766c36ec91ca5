// Stand-in for ML Kit's Text: recognised text as blocks of lines, each with its box in the image.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Text {
    private final List<TextBlock> blocks;

    public Text(List<TextBlock> blocks) {
        this.blocks = Collections.unmodifiableList(new ArrayList<>(blocks));
    }

    public String getText() {
        StringBuilder sb = new StringBuilder();
        for (TextBlock block : blocks) {
            if (sb.length() > 0) {
                sb.append('\n');
            }
            sb.append(block.getText());
        }
        return sb.toString();
    }

    public List<TextBlock> getTextBlocks() {
        return blocks;
    }

    public static class Line {
        private final String text;
        private final Rect boundingBox;

        public Line(String text, Rect boundingBox) {
            this.text = text;
            this.boundingBox = boundingBox;
        }

        public String getText() {
            return text;
        }

        public Rect getBoundingBox() {
            return boundingBox;
        }
    }

    public static class TextBlock {
        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = Collections.unmodifiableList(new ArrayList<>(lines));
        }

        public String getText() {
            StringBuilder sb = new StringBuilder();
            for (Line line : lines) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(line.getText());
            }
            return sb.toString();
        }

        public List<Line> getLines() {
            return lines;
        }

        public Rect getBoundingBox() {
            Rect box = null;
            for (Line line : lines) {
                if (box == null) {
                    box = new Rect(line.getBoundingBox());
                } else {
                    box.union(line.getBoundingBox());
                }
            }
            return box;
        }
    }
}
