/*
 * Applies live changes to the liveness screen of a LivenessCaptureActivity2, with kind choosing
 * which data the observer handles. Kind 0 takes a UiConfiguration and pushes its colors into the
 * FaceAreaView: target sector, oval, active and inactive borders, and every sector view. Any other
 * kind takes a JSONObject that describes a custom overlay. It inflates that overlay into the
 * footer and top layouts, or empties both layouts when the value is null.
 */
package face.liveness;

import androidx.lifecycle.Observer;

import com.ralnevio.facesdk.configuration.UiConfiguration;
import com.ralnevio.facesdk.view.FaceAreaView;

import app.liveness.SectorView;

import java.util.ArrayList;

import enums.UiColorKey;

import org.json.JSONObject;

public final class ConfigObserver implements Observer {
    public final int kind;
    public final LivenessCaptureActivity2 owner;

    public ConfigObserver(LivenessCaptureActivity2 livenessCaptureActivity2, int kind) {
        this.kind = kind;
        this.owner = livenessCaptureActivity2;
    }

    @Override
    public final void onChanged(Object object) {
        // Kind 0 leaves the switch through the empty case and runs the color code below. Every
        // other kind returns from the default branch.
        switch (this.kind) {
            default: {
                JSONObject jsonObject = (JSONObject)object;
                LivenessCaptureActivity2 livenessCaptureActivity2 = this.owner;
                if (jsonObject != null) {
                    // The owner's timeoutTask is passed to the inflater together with both target
                    // layouts.
                    com.ralnevio.common.customization.CustomOverlayInflater.inflate(livenessCaptureActivity2.viewBindings.footerLayout, livenessCaptureActivity2.viewBindings.topLayout, jsonObject, livenessCaptureActivity2.timeoutTask);
                    return;
                }
                // A null value clears whatever overlay was inflated before, in both layouts.
                livenessCaptureActivity2.viewBindings.footerLayout.removeAllViews();
                livenessCaptureActivity2.viewBindings.topLayout.removeAllViews();
                return;
            }
            case 0: 
        }
        UiConfiguration uiConfiguration = (UiConfiguration)object;
        LivenessCaptureActivity2 livenessCaptureActivity2 = this.owner;
        FaceAreaView faceAreaView = livenessCaptureActivity2.viewBindings.faceAreaView;
        faceAreaView.targetSectorView.setTargetSectorColor(uiConfiguration.getColor(UiColorKey.CAMERA_SCREEN_SECTOR_TARGET, faceAreaView.getResources()));
        // The normal stroke color is used twice, for the oval here and for inactiveBorderColor
        // below.
        faceAreaView.targetSectorView.setOvalColor(uiConfiguration.getColor(UiColorKey.CAMERA_SCREEN_STROKE_NORMAL, faceAreaView.getResources()));
        faceAreaView.activeBorderColor = uiConfiguration.getColor(UiColorKey.CAMERA_SCREEN_STROKE_ACTIVE, faceAreaView.getResources());
        faceAreaView.inactiveBorderColor = uiConfiguration.getColor(UiColorKey.CAMERA_SCREEN_STROKE_NORMAL, faceAreaView.getResources());
        // Repaints the border at once, using holdStill to pick between the two freshly set colors,
        // so the current state shows the new color right away.
        faceAreaView.borderView.setBorderColor(faceAreaView.holdStill ? faceAreaView.activeBorderColor : faceAreaView.inactiveBorderColor);
        faceAreaView.sectorColor = uiConfiguration.getColor(UiColorKey.CAMERA_SCREEN_SECTOR_ACTIVE, faceAreaView.getResources());
        // Sector views that already exist are recolored here; sectorColor holds the same value for
        // later use.
        for (SectorView sectorView : (ArrayList<SectorView>) faceAreaView.sectorViews) {
            sectorView.setColor(faceAreaView.sectorColor);
        }
        faceAreaView.invalidate();
    }
}
