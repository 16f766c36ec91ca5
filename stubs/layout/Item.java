// Stand-in for Compose's ParagraphInfo (renamed layout.Item): one laid-out paragraph of a multi-paragraph text.
package layout;

import draw.DrawStyle;

import graphics.DrawContext;
import graphics.FrameRequest;
import graphics.HtmlCaptureCallback;

import text.style.StyleParams;

public class Item {
    public final Paragraph drawable;

    public Item(Paragraph drawable) {
        this.drawable = drawable;
    }

    /** A paragraph that draws itself and knows its height. */
    public interface Paragraph {
        void draw(HtmlCaptureCallback target, FrameRequest request, float alpha, DrawContext options,
                StyleParams style, DrawStyle drawStyle, int mode);

        float getHeight();
    }
}
