/*
 * Binds the row_tag_element layout, whose root view is itself a TagView with no children to look
 * up. bind checks for null and then casts the root, so rootView and tagTv refer to the same
 * object.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.push.tag.TagView;

public final class RowTagElementBinding implements ViewBinding {

  @NonNull
  private final TagView rootView;

  @NonNull
  public final TagView tagTv;

  private RowTagElementBinding(@NonNull TagView rootView, @NonNull TagView tagTv) {
    this.rootView = rootView;
    this.tagTv = tagTv;
  }

  @Override
  @NonNull
  public TagView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowTagElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowTagElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_tag_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowTagElementBinding bind(@NonNull View rootView) {
    // No child lookup runs here that would fail on a null root, and casting null succeeds in Java,
    // so this check is what turns a null argument into an explicit NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tagTv is the root itself; a layout whose root is not a TagView fails with ClassCastException
    // here.
    TagView tagTv = (TagView) rootView;

    return new RowTagElementBinding((TagView) rootView, tagTv);
  }
}
