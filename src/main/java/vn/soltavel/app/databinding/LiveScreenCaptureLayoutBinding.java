/*
 * Binds the screen capture overlay of live_screen_capture_layout, whose root must be a
 * FrameLayout. It exposes the screenshot image and its container, the close, save and share
 * buttons, a ban row with its divider, and an embedded LiveShareLayout. inflate builds the tree
 * and hands its root to bind, which requires all eight child views and stops at the first one it
 * cannot find. The root itself is exposed both through getRoot and as screenshotParentView.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveShareLayout;

public final class LiveScreenCaptureLayoutBinding {
  @NonNull
  public final LinearLayout banView;

  @NonNull
  public final ImageView btnCloseImageCapture;

  @NonNull
  public final LinearLayout btnSaveImageCapture;

  @NonNull
  public final LinearLayout btnShareImageCapture;

  @NonNull
  public final View dividerBan;

  @NonNull
  public final ImageView imgScreenshot;

  /**
   * Not found by id; it is the root FrameLayout, identical to getRoot().
   */
  @NonNull
  public final FrameLayout screenshotParentView;

  @NonNull
  public final FrameLayout viewScreenShot;

  /**
   * Typed as the custom LiveShareLayout, so the assignment in bind succeeds at runtime only if the
   * view with this id is of that class; otherwise it fails with ClassCastException.
   */
  @NonNull
  public final LiveShareLayout viewShareScreen;

  private LiveScreenCaptureLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout banView, @NonNull ImageView btnCloseImageCapture,
      @NonNull LinearLayout btnSaveImageCapture, @NonNull LinearLayout btnShareImageCapture,
      @NonNull View dividerBan, @NonNull ImageView imgScreenshot,
      @NonNull FrameLayout screenshotParentView, @NonNull FrameLayout viewScreenShot,
      @NonNull LiveShareLayout viewShareScreen) {
    this.root = rootView;
    this.banView = banView;
    this.btnCloseImageCapture = btnCloseImageCapture;
    this.btnSaveImageCapture = btnSaveImageCapture;
    this.btnShareImageCapture = btnShareImageCapture;
    this.dividerBan = dividerBan;
    this.imgScreenshot = imgScreenshot;
    this.screenshotParentView = screenshotParentView;
    this.viewScreenShot = viewScreenShot;
    this.viewShareScreen = viewShareScreen;
  }

  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  private final FrameLayout root;

  /**
   * Inflates without a parent, leaving the returned root detached and without parent-derived
   * layout params.
   */
  @NonNull
  public static LiveScreenCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveScreenCaptureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve the root's layout params; attachment happens through
    // addView, so the inflated root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.live_screen_capture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveScreenCaptureLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order; for example, with divider_ban and img_screenshot both missing,
    // the error names divider_ban.
    missingId: {
      id = R.id.ban_view;
      LinearLayout banView = ViewBindings.findChildViewById(rootView, id);
      if (banView == null) {
        break missingId;
      }

      id = R.id.btn_close_image_capture;
      ImageView btnCloseImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseImageCapture == null) {
        break missingId;
      }

      id = R.id.btn_save_image_capture;
      LinearLayout btnSaveImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveImageCapture == null) {
        break missingId;
      }

      id = R.id.btn_share_image_capture;
      LinearLayout btnShareImageCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnShareImageCapture == null) {
        break missingId;
      }

      id = R.id.divider_ban;
      View dividerBan = ViewBindings.findChildViewById(rootView, id);
      if (dividerBan == null) {
        break missingId;
      }

      id = R.id.img_screenshot;
      ImageView imgScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshot == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a non-FrameLayout root; id is not updated since the
      // root needs no lookup.
      FrameLayout screenshotParentView = (FrameLayout) rootView;

      id = R.id.view_screen_shot;
      FrameLayout viewScreenShot = ViewBindings.findChildViewById(rootView, id);
      if (viewScreenShot == null) {
        break missingId;
      }

      id = R.id.view_share_screen;
      LiveShareLayout viewShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewShareScreen == null) {
        break missingId;
      }

      return new LiveScreenCaptureLayoutBinding((FrameLayout) rootView, banView, btnCloseImageCapture,
          btnSaveImageCapture, btnShareImageCapture, dividerBan, imgScreenshot, screenshotParentView,
          viewScreenShot, viewShareScreen);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
