/*
 * Binds the top action bar shown over the live camera, exposing its close, flash and settings
 * image views as final fields. It can be inflated on its own or bound to a view already in a tree,
 * which is how ActivitySmartScannerBinding reaches it through the action_bar_menu id. bind
 * requires all three buttons and throws a NullPointerException with the resource name of the first
 * one missing.
 */
package org.bratanex.midni.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AppConfig;

import camera.image.ViewFinder;

import org.bratanex.midni.lib.R;

public final class TopActionBarInLiveCameraBinding implements AppConfig {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView settingsButton;

  /**
   * Private, so bind is the only way to get an instance and every field has been checked non-null
   * beforehand.
   */
  private TopActionBarInLiveCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull ImageView flashButton,
      @NonNull ImageView settingsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.settingsButton = settingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it after
   * inflating detached.
   */
  @NonNull
  public static TopActionBarInLiveCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_action_bar_in_live_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopActionBarInLiveCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its id.
    int id;
    // The order close, flash, settings decides which id is reported: with flash and settings both
    // missing, the break leaves id at flash_button.
    missingId: {
      id = org.bratanex.midni.lib.R.id.close_button;
      ImageView closeButton = ViewFinder.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = org.bratanex.midni.lib.R.id.flash_button;
      ImageView flashButton = ViewFinder.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = org.bratanex.midni.lib.R.id.settings_button;
      ImageView settingsButton = ViewFinder.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TopActionBarInLiveCameraBinding((ConstraintLayout) rootView, closeButton,
          flashButton, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
