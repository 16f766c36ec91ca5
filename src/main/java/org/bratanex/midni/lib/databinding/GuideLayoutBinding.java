/*
 * Binds the guide overlay layout, a LinearLayout holding the scanner overlay image and two guide
 * views, to typed fields. ActivitySmartScannerBinding.bind also uses it for its included guide
 * section. Both inflate overloads delegate to bind, which requires all four child views and throws
 * a NullPointerException naming the first one it cannot find.
 */
package org.bratanex.midni.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.AppConfig;

import camera.image.ViewFinder;

import org.bratanex.midni.lib.R;

public final class GuideLayoutBinding implements AppConfig {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideWidth;

  @NonNull
  public final ImageView scannerOverlay;

  @NonNull
  public final View xGuide;

  @NonNull
  public final View yGuide;

  private GuideLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideWidth,
      @NonNull ImageView scannerOverlay, @NonNull View xGuide, @NonNull View yGuide) {
    this.rootView = rootView;
    this.guideWidth = guideWidth;
    this.scannerOverlay = scannerOverlay;
    this.xGuide = xGuide;
    this.yGuide = yGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; inflating
   * with attach set to false still lets the parent supply layout params.
   */
  @NonNull
  public static GuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // Views are checked in field order, so when several are missing the message names the
    // earliest, for instance guide_width before x_guide.
    missingId: {
      id = R.id.guide_width;
      LinearLayout guideWidth = ViewFinder.findChildViewById(rootView, id);
      if (guideWidth == null) {
        break missingId;
      }

      id = R.id.scanner_overlay;
      ImageView scannerOverlay = ViewFinder.findChildViewById(rootView, id);
      if (scannerOverlay == null) {
        break missingId;
      }

      id = R.id.x_guide;
      View xGuide = ViewFinder.findChildViewById(rootView, id);
      if (xGuide == null) {
        break missingId;
      }

      id = R.id.y_guide;
      View yGuide = ViewFinder.findChildViewById(rootView, id);
      if (yGuide == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even after all four lookups succeed.
      return new GuideLayoutBinding((LinearLayout) rootView, guideWidth, scannerOverlay, xGuide,
          yGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
