/*
 * Wraps the word_cloud_fragment layout, a ConstraintLayout root holding a TagSelectionLayout and
 * two CustomFontTextView fields, in typed final fields. The inflate overloads inflate the layout
 * and delegate to bind. bind resolves tagging_flow_cloud, then tagging_flow_complete_button, then
 * tagging_flow_word_cloud_title. It builds the holder only when all three are found, and otherwise
 * throws NullPointerException for the first one that is missing.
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
import vn.soltavel.app.ui.tagging.TagSelectionLayout;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class WordCloudFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagSelectionLayout taggingFlowCloud;

  @NonNull
  public final CustomFontTextView taggingFlowCompleteButton;

  @NonNull
  public final CustomFontTextView taggingFlowWordCloudTitle;

  private WordCloudFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TagSelectionLayout taggingFlowCloud,
      @NonNull CustomFontTextView taggingFlowCompleteButton,
      @NonNull CustomFontTextView taggingFlowWordCloudTitle) {
    this.rootView = rootView;
    this.taggingFlowCloud = taggingFlowCloud;
    this.taggingFlowCompleteButton = taggingFlowCompleteButton;
    this.taggingFlowWordCloudTitle = taggingFlowWordCloudTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordCloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordCloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater uses parent only for layout parameters. Attachment is done
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.word_cloud_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordCloudFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups fixes which id the error names. If the button and the title are
      // both absent, for example, the message names tagging_flow_complete_button.
      id = R.id.tagging_flow_cloud;
      TagSelectionLayout taggingFlowCloud = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowCloud == null) {
        break missingId;
      }

      id = R.id.tagging_flow_complete_button;
      CustomFontTextView taggingFlowCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowCompleteButton == null) {
        break missingId;
      }

      id = R.id.tagging_flow_word_cloud_title;
      CustomFontTextView taggingFlowWordCloudTitle = ViewBindings.findChildViewById(rootView, id);
      if (taggingFlowWordCloudTitle == null) {
        break missingId;
      }

      // All three lookups returned non-null views by this point. The cast requires a
      // ConstraintLayout root.
      return new WordCloudFragmentBinding((ConstraintLayout) rootView, taggingFlowCloud,
          taggingFlowCompleteButton, taggingFlowWordCloudTitle);
    }
    // id still holds the lookup that broke out of the block, and it is resolved to its
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
