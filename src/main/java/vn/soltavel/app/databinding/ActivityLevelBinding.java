/*
 * Binds the level screen's ConstraintLayout root to twenty-one typed child views: an avatar, a
 * back button, four plain dividers, a guideline, a header, a progress bar and a run of text views.
 * Callers either inflate the layout through one of two overloads or pass an existing root to bind.
 * Every path ends in bind, which checks each ID in a fixed order and then either builds the
 * instance or throws naming the missing ID. The fields are final and set only by the private
 * constructor.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CircleImageView;

public final class ActivityLevelBinding {
  /**
   * Private and returned by getRoot. bind casts the root to ConstraintLayout, so the layout's root
   * tag must be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final CircleImageView avatar;

  public final ImageView back;

  /**
   * divider through divider4 are bound as plain View, so bind checks only that each is present,
   * not its widget class.
   */
  public final View divider;

  public final View divider2;

  public final View divider3;

  public final View divider4;

  public final TextView expToLevelUp;

  /**
   * A Guideline is itself a View, so it must exist under the root like any other child, or bind
   * fails.
   */
  public final Guideline guidelineAnswers;

  public final ConstraintLayout header;

  public final ProgressBar progress;

  public final TextView receivedGiftsDetail;

  public final TextView sendingGiftsDetail;

  public final TextView tvDailyCheckIn;

  public final TextView tvDisplayName;

  public final TextView tvLevel;

  public final TextView tvLevelHow;

  public final TextView tvReceivedGifts;

  public final TextView tvSendGift;

  public final TextView tvToolbarTitle;

  public final TextView tvViewAndLiveStream;

  public final TextView viewAndLiveStreamDetail;

  private ActivityLevelBinding(ConstraintLayout rootView, CircleImageView avatar,
      ImageView back, View divider, View divider2,
      View divider3, View divider4, TextView expToLevelUp,
      Guideline guidelineAnswers, ConstraintLayout header,
      ProgressBar progress, TextView receivedGiftsDetail,
      TextView sendingGiftsDetail, TextView tvDailyCheckIn,
      TextView tvDisplayName, TextView tvLevel, TextView tvLevelHow,
      TextView tvReceivedGifts, TextView tvSendGift,
      TextView tvToolbarTitle, TextView tvViewAndLiveStream,
      TextView viewAndLiveStreamDetail) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.back = back;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.expToLevelUp = expToLevelUp;
    this.guidelineAnswers = guidelineAnswers;
    this.header = header;
    this.progress = progress;
    this.receivedGiftsDetail = receivedGiftsDetail;
    this.sendingGiftsDetail = sendingGiftsDetail;
    this.tvDailyCheckIn = tvDailyCheckIn;
    this.tvDisplayName = tvDisplayName;
    this.tvLevel = tvLevel;
    this.tvLevelHow = tvLevelHow;
    this.tvReceivedGifts = tvReceivedGifts;
    this.tvSendGift = tvSendGift;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvViewAndLiveStream = tvViewAndLiveStream;
    this.viewAndLiveStreamDetail = viewAndLiveStreamDetail;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLevelBinding inflate(LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller decides where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  public static ActivityLevelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value equal to the layout root, which
    // bind needs. If attachToParent is true, the root is then added to parent, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLevelBinding bind(View rootView) {
    int id;
    // On the first null lookup, control jumps past the return to the throw. Because id is assigned
    // before every lookup, it always names the view that failed. Example: if avatar and back exist
    // but divider is absent, the break happens at the third check with id equal to R.id.divider.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so the cast to CircleImageView happens at this assignment. A
      // view of another class under R.id.avatar throws ClassCastException here instead of
      // returning null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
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

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.received_gifts_detail;
      TextView receivedGiftsDetail = ViewBindings.findChildViewById(rootView, id);
      if (receivedGiftsDetail == null) {
        break missingId;
      }

      id = R.id.sending_gifts_detail;
      TextView sendingGiftsDetail = ViewBindings.findChildViewById(rootView, id);
      if (sendingGiftsDetail == null) {
        break missingId;
      }

      id = R.id.tv_daily_check_in;
      TextView tvDailyCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyCheckIn == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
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

      id = R.id.tv_send_gift;
      TextView tvSendGift = ViewBindings.findChildViewById(rootView, id);
      if (tvSendGift == null) {
        break missingId;
      }

      // Here tv_toolbar_title is bound as a plain TextView, while the language-setting binding
      // types the same ID as CustomFontTextView.
      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_and_live_stream;
      TextView tvViewAndLiveStream = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAndLiveStream == null) {
        break missingId;
      }

      id = R.id.view_and_live_stream_detail;
      TextView viewAndLiveStreamDetail = ViewBindings.findChildViewById(rootView, id);
      if (viewAndLiveStreamDetail == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. All twenty-one views are
      // non-null by this point.
      return new ActivityLevelBinding((ConstraintLayout) rootView, avatar, back, divider, divider2,
          divider3, divider4, expToLevelUp, guidelineAnswers, header, progress, receivedGiftsDetail,
          sendingGiftsDetail, tvDailyCheckIn, tvDisplayName, tvLevel, tvLevelHow, tvReceivedGifts,
          tvSendGift, tvToolbarTitle, tvViewAndLiveStream, viewAndLiveStreamDetail);
    }
    // getResourceName returns a package:type/entry string, so a missing progress bar is reported
    // by a name ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
