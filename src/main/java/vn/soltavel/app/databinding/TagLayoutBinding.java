/*
 * Binds the title, close image and tag RecyclerView of tag_layout to its ConstraintLayout root.
 * inflate creates the layout without attaching unless asked. Both inflate paths and direct callers
 * end in bind, which looks up the three children in order and throws naming the first absent one.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TagLayoutBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView chooseTagTitle;

  @NonNull
  public final ImageView imgCloseChangeTag;

  @NonNull
  public final RecyclerView tagsList;

  private TagLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView chooseTagTitle, @NonNull ImageView imgCloseChangeTag,
      @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.chooseTagTitle = chooseTagTitle;
    this.imgCloseChangeTag = imgCloseChangeTag;
    this.tagsList = tagsList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachment is false. addView below attaches it
    // when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TagLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup the break skips the constructor, leaving id at the missing view's id. For
    // example, it is R.id.tags_list when the title and close image were found.
    missingId: {
      id = R.id.choose_tag_title;
      CustomFontTextView chooseTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseTagTitle == null) {
        break missingId;
      }

      id = R.id.img_close_change_tag;
      ImageView imgCloseChangeTag = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseChangeTag == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new TagLayoutBinding((ConstraintLayout) rootView, chooseTagTitle, imgCloseChangeTag,
          tagsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
