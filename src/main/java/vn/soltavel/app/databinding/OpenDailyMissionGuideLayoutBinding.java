/*
 * Binds open_daily_mission_guide_layout, whose views are inflated straight into a caller's
 * container instead of under a root that this layout creates. inflate therefore requires a parent,
 * inflates into it, and binds that parent. As a result, the root of this binding is the caller's
 * own view. bind then finds the buttons layout, five image views and a constraint guideline under
 * it, in a fixed order, and fails on the first one that is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class OpenDailyMissionGuideLayoutBinding {
  /**
   * Typed as plain View because it is whatever container the caller passed, not a view this layout
   * created.
   */
  private final View rootView;

  public final LinearLayout buttonsLayout;

  public final ImageView giftPointer;

  public final ImageView imgCaptureScreen;

  public final ImageView imgDailyMission;

  public final ImageView imgRoteScreen;

  public final ImageView imgShare;

  public final Guideline textGuideline;

  private OpenDailyMissionGuideLayoutBinding(View rootView,
      LinearLayout buttonsLayout, ImageView giftPointer,
      ImageView imgCaptureScreen, ImageView imgDailyMission,
      ImageView imgRoteScreen, ImageView imgShare, Guideline textGuideline) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.giftPointer = giftPointer;
    this.imgCaptureScreen = imgCaptureScreen;
    this.imgDailyMission = imgDailyMission;
    this.imgRoteScreen = imgRoteScreen;
    this.imgShare = imgShare;
    this.textGuideline = textGuideline;
  }

  public View getRoot() {
    return rootView;
  }

  public static OpenDailyMissionGuideLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is mandatory here; without one, the inflated views would have nowhere to go and
    // there would be no root to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent because parent is non-null, so unlike the other
    // bindings there is no attach flag.
    inflater.inflate(R.layout.open_daily_mission_guide_layout, parent);
    // parent is bound, not the inflated result, so the lookups search everything under the
    // container, including views it already had.
    return bind(parent);
  }

  public static OpenDailyMissionGuideLayoutBinding bind(View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.gift_pointer;
      ImageView giftPointer = ViewBindings.findChildViewById(rootView, id);
      if (giftPointer == null) {
        break missingId;
      }

      id = R.id.img_capture_screen;
      ImageView imgCaptureScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgCaptureScreen == null) {
        break missingId;
      }

      id = R.id.img_daily_mission;
      ImageView imgDailyMission = ViewBindings.findChildViewById(rootView, id);
      if (imgDailyMission == null) {
        break missingId;
      }

      id = R.id.img_rote_screen;
      ImageView imgRoteScreen = ViewBindings.findChildViewById(rootView, id);
      if (imgRoteScreen == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.text_guideline;
      Guideline textGuideline = ViewBindings.findChildViewById(rootView, id);
      if (textGuideline == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View is accepted as long as the seven children are
      // found.
      return new OpenDailyMissionGuideLayoutBinding(rootView, buttonsLayout, giftPointer,
          imgCaptureScreen, imgDailyMission, imgRoteScreen, imgShare, textGuideline);
    }
    // Names the first child not found, e.g. the guideline resource if only text_guideline is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
