/*
 * Binds the gift_store_info_layout-style row for a group mission, laid out in group_mission_row: a
 * ConstraintLayout root with ten children. They include a guideline, an icon and a next icon, a
 * label container, a GroupMissionProgressBar, and several CustomFontTextView labels for the title,
 * the reward, and the waiting, gain-reward and gained states. Callers inflate a fresh row,
 * optionally attached to a parent, or bind an existing row view. Both paths reach bind, which
 * resolves every child once and fails at the first one that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.dailymission.GroupMissionProgressBar;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class GroupMissionRowBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView gainRewardButton;

  @NonNull
  public final CustomFontTextView gainedRewardLabel;

  /**
   * The guideline is looked up and required like any visible child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout labelLayout;

  @NonNull
  public final ImageView nextIcon;

  /**
   * The field is named as a label but typed as GroupMissionProgressBar, and bind enforces that
   * type through the generic lookup.
   */
  @NonNull
  public final GroupMissionProgressBar processingLabel;

  @NonNull
  public final CustomFontTextView reward;

  @NonNull
  public final CustomFontTextView title;

  @NonNull
  public final CustomFontTextView waitingLabel;

  private GroupMissionRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView gainRewardButton, @NonNull CustomFontTextView gainedRewardLabel,
      @NonNull Guideline guideline, @NonNull ImageView icon, @NonNull FrameLayout labelLayout,
      @NonNull ImageView nextIcon, @NonNull GroupMissionProgressBar processingLabel,
      @NonNull CustomFontTextView reward, @NonNull CustomFontTextView title,
      @NonNull CustomFontTextView waitingLabel) {
    this.rootView = rootView;
    this.gainRewardButton = gainRewardButton;
    this.gainedRewardLabel = gainedRewardLabel;
    this.guideline = guideline;
    this.icon = icon;
    this.labelLayout = labelLayout;
    this.nextIcon = nextIcon;
    this.processingLabel = processingLabel;
    this.reward = reward;
    this.title = title;
    this.waitingLabel = waitingLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_* attributes of the row's root are not resolved against any
   * container.
   */
  @NonNull
  public static GroupMissionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; the row is added with addView
   * afterwards, and only when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static GroupMissionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_mission_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupMissionRowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with id set to the first required view that is missing.
    int id;
    // The ten lookups run in the listed order. A row missing both next_icon and title breaks with
    // id set to R.id.next_icon, because that lookup comes first.
    missingId: {
      id = R.id.gain_reward_button;
      CustomFontTextView gainRewardButton = ViewBindings.findChildViewById(rootView, id);
      if (gainRewardButton == null) {
        break missingId;
      }

      id = R.id.gained_reward_label;
      CustomFontTextView gainedRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (gainedRewardLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label_layout;
      FrameLayout labelLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelLayout == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.processing_label;
      // A view with this id that is not a GroupMissionProgressBar throws ClassCastException at
      // this assignment, not the missing-view error.
      GroupMissionProgressBar processingLabel = ViewBindings.findChildViewById(rootView, id);
      if (processingLabel == null) {
        break missingId;
      }

      id = R.id.reward;
      CustomFontTextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.waiting_label;
      CustomFontTextView waitingLabel = ViewBindings.findChildViewById(rootView, id);
      if (waitingLabel == null) {
        break missingId;
      }

      // The root cast is the last step, so a wrong root class is reported only after all ten
      // children have been found.
      return new GroupMissionRowBinding((ConstraintLayout) rootView, gainRewardButton,
          gainedRewardLabel, guideline, icon, labelLayout, nextIcon, processingLabel, reward, title,
          waitingLabel);
    }
    // The int id is turned back into its resource name, for example "<package>:id/waiting_label",
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
