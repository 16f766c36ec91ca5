/*
 * Gives typed access to the views of the smart scanner screen, either by inflating its layout or
 * by binding a view tree that is already inflated. Both inflate overloads end in bind, which looks
 * up each view by id and wraps the action bar and guide sections in their own binding classes. It
 * fails fast with a NullPointerException naming the first required view it cannot find. Six views
 * the layout may lack are stored as @Nullable without a check, so callers must test them before
 * use.
 */
package org.bratanex.midni.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import binding.AppConfig;

import camera.image.ViewFinder;

import org.bratanex.midni.lib.R;

/**
 * Instances come only from bind, since the constructor is private; each field refers to a view
 * inside the tree returned by getRoot.
 */
public final class ActivitySmartScannerBinding implements AppConfig {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the top action bar, so its buttons are reached as actionBarMenu.closeButton
   * and so on rather than by a second lookup.
   */
  @NonNull
  public final TopActionBarInLiveCameraBinding actionBarMenu;

  @NonNull
  public final Guideline bottom;

  @NonNull
  public final AppCompatImageView brandingImage;

  @NonNull
  public final TextView captureHeaderText;

  @NonNull
  public final TextView captureLabelText;

  @NonNull
  public final TextView captureSubHeaderText;

  /**
   * Not a separate child: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @Nullable
  public final Guideline cropGuide;

  @Nullable
  public final FrameLayout fragmentHolder;

  /**
   * Nested binding built by GuideLayoutBinding.bind on the view found under the guide_layout id.
   */
  @NonNull
  public final GuideLayoutBinding guideLayout;

  @Nullable
  public final ProgressBar loading;

  @NonNull
  public final AppCompatImageButton manualCapture;

  @Nullable
  public final RelativeLayout rectBoundingLayout;

  @NonNull
  public final ImageView rectImage;

  @Nullable
  public final ImageView rectImageCrop;

  @NonNull
  public final Guideline top;

  @NonNull
  public final PreviewView viewFinder;

  @Nullable
  public final DecoratedBarcodeView viewFinderBarcode;

  @NonNull
  public final ConstraintLayout viewLayout;

  private ActivitySmartScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopActionBarInLiveCameraBinding actionBarMenu, @NonNull Guideline bottom,
      @NonNull AppCompatImageView brandingImage, @NonNull TextView captureHeaderText,
      @NonNull TextView captureLabelText, @NonNull TextView captureSubHeaderText,
      @NonNull ConstraintLayout coordinatorLayout, @Nullable Guideline cropGuide,
      @Nullable FrameLayout fragmentHolder, @NonNull GuideLayoutBinding guideLayout,
      @Nullable ProgressBar loading, @NonNull AppCompatImageButton manualCapture,
      @Nullable RelativeLayout rectBoundingLayout, @NonNull ImageView rectImage,
      @Nullable ImageView rectImageCrop, @NonNull Guideline top, @NonNull PreviewView viewFinder,
      @Nullable DecoratedBarcodeView viewFinderBarcode, @NonNull ConstraintLayout viewLayout) {
    this.rootView = rootView;
    this.actionBarMenu = actionBarMenu;
    this.bottom = bottom;
    this.brandingImage = brandingImage;
    this.captureHeaderText = captureHeaderText;
    this.captureLabelText = captureLabelText;
    this.captureSubHeaderText = captureSubHeaderText;
    this.coordinatorLayout = coordinatorLayout;
    this.cropGuide = cropGuide;
    this.fragmentHolder = fragmentHolder;
    this.guideLayout = guideLayout;
    this.loading = loading;
    this.manualCapture = manualCapture;
    this.rectBoundingLayout = rectBoundingLayout;
    this.rectImage = rectImage;
    this.rectImageCrop = rectImageCrop;
    this.top = top;
    this.viewFinder = viewFinder;
    this.viewFinderBarcode = viewFinderBarcode;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmartScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmartScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so LayoutInflater can build layout params from
    // it while the view stays detached. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_smart_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be the layout root and a ConstraintLayout. The cast happens only after
   * the first six required lookups succeed, so a wrong root type with missing children reports the
   * missing id first.
   */
  @NonNull
  public static ActivitySmartScannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id; optional views may be null.
    int id;
    // Each failed lookup jumps to the error path with id still holding the id just looked for. For
    // example, if branding_image is missing, id equals R.id.branding_image after the break and the
    // message names that view.
    missingId: {
      id = R.id.action_bar_menu;
      View actionBarMenu = ViewFinder.findChildViewById(rootView, id);
      if (actionBarMenu == null) {
        break missingId;
      }
      // The nested bind can itself throw for ids missing inside the action bar, before any later
      // view of this layout is checked.
      TopActionBarInLiveCameraBinding binding_actionBarMenu = TopActionBarInLiveCameraBinding.bind(actionBarMenu);

      id = R.id.bottom;
      Guideline bottom = ViewFinder.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.branding_image;
      AppCompatImageView brandingImage = ViewFinder.findChildViewById(rootView, id);
      if (brandingImage == null) {
        break missingId;
      }

      id = R.id.capture_header_text;
      TextView captureHeaderText = ViewFinder.findChildViewById(rootView, id);
      if (captureHeaderText == null) {
        break missingId;
      }

      id = R.id.capture_label_text;
      TextView captureLabelText = ViewFinder.findChildViewById(rootView, id);
      if (captureLabelText == null) {
        break missingId;
      }

      id = R.id.capture_sub_header_text;
      TextView captureSubHeaderText = ViewFinder.findChildViewById(rootView, id);
      if (captureSubHeaderText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      // Optional views skip the id assignment and the null check, because a missing one is allowed
      // and is stored as null.
      Guideline cropGuide = ViewFinder.findChildViewById(rootView, R.id.crop_guide);

      FrameLayout fragmentHolder = ViewFinder.findChildViewById(rootView, R.id.fragment_holder);

      id = R.id.guide_layout;
      View guideLayout = ViewFinder.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }
      GuideLayoutBinding binding_guideLayout = GuideLayoutBinding.bind(guideLayout);

      ProgressBar loading = ViewFinder.findChildViewById(rootView, R.id.loading);

      id = R.id.manual_capture;
      AppCompatImageButton manualCapture = ViewFinder.findChildViewById(rootView, id);
      if (manualCapture == null) {
        break missingId;
      }

      RelativeLayout rectBoundingLayout = ViewFinder.findChildViewById(rootView, R.id.rect_bounding_layout);

      id = R.id.rect_image;
      ImageView rectImage = ViewFinder.findChildViewById(rootView, id);
      if (rectImage == null) {
        break missingId;
      }

      ImageView rectImageCrop = ViewFinder.findChildViewById(rootView, R.id.rect_image_crop);

      id = R.id.top;
      Guideline top = ViewFinder.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.view_finder;
      PreviewView viewFinder = ViewFinder.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      DecoratedBarcodeView viewFinderBarcode = ViewFinder.findChildViewById(rootView, R.id.view_finder_barcode);

      id = R.id.view_layout;
      ConstraintLayout viewLayout = ViewFinder.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // Reached only when every required lookup found a view; rootView fills both the private root
      // and the public coordinatorLayout field.
      return new ActivitySmartScannerBinding((ConstraintLayout) rootView, binding_actionBarMenu,
          bottom, brandingImage, captureHeaderText, captureLabelText, captureSubHeaderText,
          coordinatorLayout, cropGuide, fragmentHolder, binding_guideLayout, loading, manualCapture,
          rectBoundingLayout, rectImage, rectImageCrop, top, viewFinder, viewFinderBarcode,
          viewLayout);
    }
    // The full resource name makes the message readable, for example "org.bratanex.midni.lib:id/top"
    // rather than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull return of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
