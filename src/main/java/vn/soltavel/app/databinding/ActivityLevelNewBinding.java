/*
 * Binds the newer level screen's ConstraintLayout root to twenty-four typed views, with containers
 * and icon ImageViews around the level text. inflate creates the view tree and passes its root to
 * bind; callers can also bind a root that is already inflated. bind resolves each ID in
 * declaration order, then either constructs the instance or throws naming the first absent view.
 * The fields are public and final, so code holding the binding reads views directly with no
 * further lookups.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityLevelNewBinding {
  private final ConstraintLayout rootView;

  public final CircleImageView avatar;

  public final ImageView back;

  /**
   * The avatar's FrameLayout wrapper is bound separately from avatar itself, and bind requires
   * both to exist.
   */
  public final FrameLayout containerAvatar;

  public final ConstraintLayout containerLvTask;

  public final TextView expToLevelUp;

  public final Guideline guidelineAnswers;

  public final ConstraintLayout header;

  public final ImageView ivDailyCheckIn;

  public final ImageView ivLvTask;

  public final ImageView ivReceivedGift;

  public final ImageView ivSendGift;

  public final ProgressBar progress;

  public final TextView tvCompleteTask;

  public final TextView tvCompleteTaskDetail;

  public final TextView tvDailyCheckIn;

  public final TextView tvDailyCheckInDetail;

  public final TextView tvDisplayName;

  /**
   * tvLevel is a CustomFontTextView but tvLevel1 is a plain TextView, so code that handles the two
   * alike can use only TextView members.
   */
  public final CustomFontTextView tvLevel;

  public final TextView tvLevel1;

  public final TextView tvLevelHow;

  public final TextView tvReceivedGifts;

  public final TextView tvSendGiftDetail;

  public final TextView tvSendGifts;

  public final TextView tvToolbarTitle;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * here.
   */
  private ActivityLevelNewBinding(ConstraintLayout rootView,
      CircleImageView avatar, ImageView back,
      FrameLayout containerAvatar, ConstraintLayout containerLvTask,
      TextView expToLevelUp, Guideline guidelineAnswers,
      ConstraintLayout header, ImageView ivDailyCheckIn,
      ImageView ivLvTask, ImageView ivReceivedGift,
      ImageView ivSendGift, ProgressBar progress,
      TextView tvCompleteTask, TextView tvCompleteTaskDetail,
      TextView tvDailyCheckIn, TextView tvDailyCheckInDetail,
      TextView tvDisplayName, CustomFontTextView tvLevel,
      TextView tvLevel1, TextView tvLevelHow,
      TextView tvReceivedGifts, TextView tvSendGiftDetail,
      TextView tvSendGifts, TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.containerAvatar = containerAvatar;
    this.containerLvTask = containerLvTask;
    this.expToLevelUp = expToLevelUp;
    this.guidelineAnswers = guidelineAnswers;
    this.header = header;
    this.ivDailyCheckIn = ivDailyCheckIn;
    this.ivLvTask = ivLvTask;
    this.ivReceivedGift = ivReceivedGift;
    this.ivSendGift = ivSendGift;
    this.progress = progress;
    this.tvCompleteTask = tvCompleteTask;
    this.tvCompleteTaskDetail = tvCompleteTaskDetail;
    this.tvDailyCheckIn = tvDailyCheckIn;
    this.tvDailyCheckInDetail = tvDailyCheckInDetail;
    this.tvDisplayName = tvDisplayName;
    this.tvLevel = tvLevel;
    this.tvLevel1 = tvLevel1;
    this.tvLevelHow = tvLevelHow;
    this.tvReceivedGifts = tvReceivedGifts;
    this.tvSendGiftDetail = tvSendGiftDetail;
    this.tvSendGifts = tvSendGifts;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLevelNewBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the returned root for the caller to place.
    return inflate(inflater, null, false);
  }

  public static ActivityLevelNewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the inflater returns the new root. Attaching is
    // then done explicitly and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_level_new, parent, false);
    if (attachToParent) {
      // This runs before bind, so the root is already in parent even if bind then throws for a
      // missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLevelNewBinding bind(View rootView) {
    int id;
    // The labeled block works as an exit: break missingId jumps to the throw below and skips the
    // constructor call. The int id is the only state carried out of the block.
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_avatar;
      // The declared FrameLayout type is checked at this assignment, so a view of the wrong class
      // throws ClassCastException instead of breaking to the missing-ID path.
      FrameLayout containerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (containerAvatar == null) {
        break missingId;
      }

      id = R.id.container_lv_task;
      ConstraintLayout containerLvTask = ViewBindings.findChildViewById(rootView, id);
      if (containerLvTask == null) {
        break missingId;
      }

      id = R.id.exp_to_level_up;
      TextView expToLevelUp = ViewBindings.findChildViewById(rootView, id);
      if (expToLevelUp == null) {
        break missingId;
      }

      id = R.id.guideline_answers;
      Guideline guidelineAnswers = ViewBindings.findChildViewById(rootView, id);
      if (guidelineAnswers == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_daily_check_in;
      ImageView ivDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.iv_lv_task;
      ImageView ivLvTask = ViewBindings.findChildViewById(rootView, id);
      if (ivLvTask == null) {
        break missingId;
      }

      id = R.id.iv_received_gift;
      ImageView ivReceivedGift = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedGift == null) {
        break missingId;
      }

      id = R.id.iv_send_gift;
      ImageView ivSendGift = ViewBindings.findChildViewById(rootView, id);
      if (ivSendGift == null) {
        break missingId;
      }

      // Example: if the first eleven lookups succeed and progress is absent, id equals
      // R.id.progress when the break fires. The message then names progress, and the remaining
      // twelve IDs are never checked.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_complete_task;
      TextView tvCompleteTask = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTask == null) {
        break missingId;
      }

      id = R.id.tv_complete_task_detail;
      TextView tvCompleteTaskDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteTaskDetail == null) {
        break missingId;
      }

      id = R.id.tv_daily_check_in;
      TextView tvDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_daily_check_in_detail;
      TextView tvDailyCheckInDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheckInDetail == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      CustomFontTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      // tv_level1 is a separate ID from tv_level, so the layout needs its own view for each.
      id = R.id.tv_level1;
      TextView tvLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1 == null) {
        break missingId;
      }

      id = R.id.tv_level_how;
      TextView tvLevelHow = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelHow == null) {
        break missingId;
      }

      id = R.id.tv_received_gifts;
      TextView tvReceivedGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedGifts == null) {
        break missingId;
      }

      id = R.id.tv_send_gift_detail;
      TextView tvSendGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGiftDetail == null) {
        break missingId;
      }

      id = R.id.tv_send_gifts;
      TextView tvSendGifts = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGifts == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups return non-null. The root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityLevelNewBinding((ConstraintLayout) rootView, avatar, back, containerAvatar,
          containerLvTask, expToLevelUp, guidelineAnswers, header, ivDailyCheckIn, ivLvTask,
          ivReceivedGift, ivSendGift, progress, tvCompleteTask, tvCompleteTaskDetail, tvDailyCheckIn,
          tvDailyCheckInDetail, tvDisplayName, tvLevel, tvLevel1, tvLevelHow, tvReceivedGifts,
          tvSendGiftDetail, tvSendGifts, tvToolbarTitle);
    }
    // Converts id to a readable resource name, such as one ending in id/tv_send_gifts, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Here missingId is the local String holding the resource name, not the block label above;
    // concat appends it to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
