/*
 * Base view for an oval face frame divided into sectors. setOvalRectF derives a stroke rect and a
 * wider band rect from the face oval, setNumSectors fixes the angle of each sector, and
 * setSectorNumber picks the highlighted one. Subclasses draw from these fields and create their
 * paints in initPaints.
 */
package app.liveness;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.solrero.midni.R;

public abstract class SectorFrameView extends View {
    public RectF ovalRect;
    public RectF outerRect;
    public RectF innerRect;
    public final Path sectorPath = new Path();
    /**
     * -1 means no sector is selected; setOvalRectF(null) restores this value.
     */
    public int sectorNumber = -1;
    public float sectorAngle;
    public final float frameOffset;
    public final float strokeOffset;
    public final float strokeWidth;
    public final float startOffset;

    public abstract void initPaints();

    public SectorFrameView(Context context) {
        super(context);
        startOffset = 22.5f;
        frameOffset = context.getResources().getDimension(R.dimen.facesdk_sector_frame_view_offset);
        strokeOffset = context.getResources().getDimension(R.dimen.facesdk_stroke_frame_view_stroke_offset);
        strokeWidth = context.getResources().getDimension(R.dimen.facesdk_sector_frame_view_width_default);
        // initPaints runs inside this constructor, before subclass field initializers. A subclass
        // must not give initializers to the fields it sets there, or they are overwritten.
        // strokeWidth is already set above, so initPaints can use it.
        initPaints();
    }

    public int getSectorNumber() {
        return this.sectorNumber;
    }

    public void setNumSectors(int sectorNum) {
        // Float division: 7 sectors give about 51.43°, covering the full 360°. A count of 0 gives
        // an infinite angle.
        sectorAngle = 360.0F / sectorNum;
    }

    public void setOvalRectF(RectF rectF) {
        if (rectF == null) {
            this.outerRect = null;
            this.innerRect = null;
            this.ovalRect = null;
            this.sectorNumber = -1;
            return;
        }

        /* calculate outer oval */
        float halfWidth = strokeWidth / 2.0f;
        RectF rect = rectF;
        // With left 100, strokeOffset 4 and strokeWidth 10, halfWidth is 5 and the outer left edge
        // is 100 - 4 - 5 = 91. The other three sides move outward by the same 9.
        this.outerRect = new RectF(
                rect.left - strokeOffset - halfWidth,
                rect.top - strokeOffset - halfWidth,
                rect.right + strokeOffset + halfWidth,
                rect.bottom + strokeOffset + halfWidth);

        /* expand the outer oval by the sector band width */
        RectF rect1 = this.outerRect;
        // This local shadows the field strokeOffset and equals 0.9 of strokeWidth. With a width of
        // 10 the band adds 9, taking the left edge from 91 to 82.
        float strokeOffset = strokeWidth * 0.9f;
        // Because it is grown outward, innerRect encloses outerRect.
        this.innerRect = new RectF(
                rect1.left - strokeOffset,
                rect1.top - strokeOffset,
                rect1.right + strokeOffset,
                rect1.bottom + strokeOffset);

        //default oval frame view
        this.ovalRect = this.outerRect;
    }

    public void setSectorNumber(int sectorNum) {
        this.sectorNumber = sectorNum;
    }
}
