/*
 * Binds single_mission_layout, a ConstraintLayout root, to five CustomFontTextView children: an
 * action button, a description, a reward button, a reward label and a title. inflate creates a
 * detached tree, optionally adds it to a parent, and then hands it to bind. bind resolves each
 * child under the root and is the only caller of the private constructor. Each exposed field is a
 * direct reference to a view inside that tree.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class SingleMissionLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView actionButton;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final CustomFontTextView gainRewardButton;

  @NonNull
  public final CustomFontTextView gainedRewardLabel;

  @NonNull
  public final CustomFontTextView title;

  private SingleMissionLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView actionButton, @NonNull CustomFontTextView description,
      @NonNull CustomFontTextView gainRewardButton,
      @NonNull CustomFontTextView gainedRewardLabel, @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.description = description;
    this.gainRewardButton = gainRewardButton;
    this.gainedRewardLabel = gainedRewardLabel;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. The caller must add the returned root to a
   * container itself if it should be shown.
   */
  @NonNull
  public static SingleMissionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout parameters, and the manual addView runs
   * only on request. A true attachToParent with a null parent throws a NullPointerException at
   * that call.
   */
  @NonNull
  public static SingleMissionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.single_mission_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in the order of the fields, with title last. So a tree that lacks both
   * description and title reports description, and title is never searched. The cast to
   * ConstraintLayout runs only after all five are found.
   */
  @NonNull
  public static SingleMissionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action_button;
      CustomFontTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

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

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new SingleMissionLayoutBinding((ConstraintLayout) rootView, actionButton, description,
          gainRewardButton, gainedRewardLabel, title);
    }
    // The id stays valid here because it always comes from R.id, so getResourceName can produce
    // the full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
