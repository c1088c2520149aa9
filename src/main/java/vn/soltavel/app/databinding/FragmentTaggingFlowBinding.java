/*
 * Holds typed references to the four child views of the tagging-flow layout, so callers can skip
 * repeated lookups. Both inflate methods build the layout and pass its root to bind. bind resolves
 * each required child by ID in a fixed order and names the first one it cannot find. getRoot hands
 * the ConstraintLayout back for display.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FragmentTaggingFlowBinding {
  private final ConstraintLayout rootView;

  public final ImageView taggingFlowImg;

  public final CustomFontTextView taggingFlowInfo;

  public final CustomFontTextView taggingFlowQuestion;

  public final ImageView taggingFlowSmallImg;

  /**
   * Private, so instances come only from bind, which calls it only after every view has passed its
   * null check.
   */
  private FragmentTaggingFlowBinding(ConstraintLayout rootView, ImageView taggingFlowImg,
      CustomFontTextView taggingFlowInfo, CustomFontTextView taggingFlowQuestion,
      ImageView taggingFlowSmallImg) {
    this.rootView = rootView;
    this.taggingFlowImg = taggingFlowImg;
    this.taggingFlowInfo = taggingFlowInfo;
    this.taggingFlowQuestion = taggingFlowQuestion;
    this.taggingFlowSmallImg = taggingFlowSmallImg;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTaggingFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTaggingFlowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false and the root is added afterwards, so the parent here only
    // supplies layout parameters; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_tagging_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTaggingFlowBinding bind(View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error
    int id;
    // A break from this labeled block skips the return and falls through to the error with id
    // still set; for example, if tagging_flow_question is missing, the two views already found are
    // dropped and that ID is reported.
    missingId: {
      id = R.id.tagging_flow_img;
      ImageView taggingFlowImg = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowImg == null) {
        break missingId;
      }

      id = R.id.tagging_flow_info;
      CustomFontTextView taggingFlowInfo = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowInfo == null) {
        break missingId;
      }

      id = R.id.tagging_flow_question;
      CustomFontTextView taggingFlowQuestion = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowQuestion == null) {
        break missingId;
      }

      id = R.id.tagging_flow_small_img;
      ImageView taggingFlowSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowSmallImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentTaggingFlowBinding((ConstraintLayout) rootView, taggingFlowImg,
          taggingFlowInfo, taggingFlowQuestion, taggingFlowSmallImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
