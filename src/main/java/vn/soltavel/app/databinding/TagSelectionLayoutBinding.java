/*
 * Binds the chip list, title, word cloud and guideline of tag_selection_layout to its
 * ConstraintLayout root. Callers inflate through one of two overloads or pass an existing root to
 * bind. Every path ends in bind, which resolves the four children in a fixed order and either
 * returns a complete binding or throws a NullPointerException naming the first missing id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.wordcloud.WordCloudLayout;

public final class TagSelectionLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chip;

  @NonNull
  public final CustomFontTextView selectedTagTitle;

  @NonNull
  public final WordCloudLayout wordCloud;

  /**
   * A Guideline is looked up and required like any other child; a layout without this id makes
   * bind throw.
   */
  @NonNull
  public final Guideline wordCloudChipGuideline;

  private TagSelectionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView chip,
      @NonNull CustomFontTextView selectedTagTitle, @NonNull WordCloudLayout wordCloud,
      @NonNull Guideline wordCloudChipGuideline) {
    this.rootView = rootView;
    this.chip = chip;
    this.selectedTagTitle = selectedTagTitle;
    this.wordCloud = wordCloud;
    this.wordCloudChipGuideline = wordCloudChipGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. When attachToParent is true the root is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tag_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagSelectionLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.chip;
      RecyclerView chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      id = R.id.selected_tag_title;
      CustomFontTextView selectedTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTagTitle == null) {
        break missingId;
      }

      id = R.id.word_cloud;
      WordCloudLayout wordCloud = ViewBindings.findChildViewById(rootView, id);
      if (wordCloud == null) {
        break missingId;
      }

      id = R.id.word_cloud_chip_guideline;
      Guideline wordCloudChipGuideline = ViewBindings.findChildViewById(rootView, id);
      if (wordCloudChipGuideline == null) {
        break missingId;
      }

      return new TagSelectionLayoutBinding((ConstraintLayout) rootView, chip, selectedTagTitle,
          wordCloud, wordCloudChipGuideline);
    }
    // Example: with chip and selected_tag_title present but word_cloud absent, id is
    // R.id.word_cloud when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
