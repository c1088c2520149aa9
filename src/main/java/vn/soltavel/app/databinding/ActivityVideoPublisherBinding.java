/*
 * Binds the activity_video_publisher layout, giving typed access to nine required children and the
 * ConstraintLayout root. Callers either use an inflate overload or call bind on an existing root;
 * both routes run the same ordered lookups. The first absent id aborts construction with a
 * NullPointerException naming it. Instances keep nothing but the root and the found children.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontEditText;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityVideoPublisherBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  public final Guideline guideline;

  /**
   * Typed as plain View, so any view class under R.id.overlay satisfies bind.
   */
  public final View overlay;

  public final TextInputLayout textInputLayout;

  public final ImageView thumbnail;

  /**
   * The AndroidX appcompat Toolbar; bind requires the view under R.id.toolbar to be of that class.
   */
  public final Toolbar toolbar;

  public final CustomFontTextView tvBackButton;

  public final CustomFontTextView tvPostButton;

  public final ProgressBar uploadProgressBar;

  public final CustomFontEditText videoDescription;

  /**
   * Private, so instances exist only after bind found all nine children.
   */
  private ActivityVideoPublisherBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull View overlay,
      @NonNull TextInputLayout textInputLayout, @NonNull ImageView thumbnail,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvBackButton,
      @NonNull CustomFontTextView tvPostButton, @NonNull ProgressBar uploadProgressBar,
      @NonNull CustomFontEditText videoDescription) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.overlay = overlay;
    this.textInputLayout = textInputLayout;
    this.thumbnail = thumbnail;
    this.toolbar = toolbar;
    this.tvBackButton = tvBackButton;
    this.tvPostButton = tvPostButton;
    this.uploadProgressBar = uploadProgressBar;
    this.videoDescription = videoDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPublisherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPublisherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so the inflater returns the layout root
    // rather than parent. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.activity_video_publisher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPublisherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Assigning id before each search means a break always leaves the failing id for the code
    // after this block.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The assignment checks the found view against androidx.appcompat.widget.Toolbar, so a
      // platform android.widget.Toolbar under this id throws ClassCastException instead of the
      // missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_back_button;
      CustomFontTextView tvBackButton = ViewBindings.findChildViewById(rootView, id);
      if (tvBackButton == null) {
        break missingId;
      }

      id = R.id.tv_post_button;
      CustomFontTextView tvPostButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPostButton == null) {
        break missingId;
      }

      id = R.id.upload_progress_bar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      id = R.id.video_description;
      CustomFontEditText videoDescription = ViewBindings.findChildViewById(rootView, id);
      if (videoDescription == null) {
        break missingId;
      }

      // The root is cast only here, once every child was found.
      return new ActivityVideoPublisherBinding((ConstraintLayout) rootView, guideline, overlay,
          textInputLayout, thumbnail, toolbar, tvBackButton, tvPostButton, uploadProgressBar,
          videoDescription);
    }
    // Example: if only video_description is absent, all eight earlier lookups succeed and id is
    // R.id.video_description, so the message names that entry. getResourceName uses the root's own
    // resources to turn the id into text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
