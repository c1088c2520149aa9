/*
 * Binds the tag selector layout's views, which are inflated directly into a caller-supplied
 * parent, so that parent becomes the binding's root. inflate adds the layout's children to the
 * parent and then hands the parent to bind. bind looks up four required descendants by id and
 * keeps them in final fields. If any of them is absent, binding stops with a NullPointerException
 * that names the missing id, so a returned binding has all four references set.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class TagSelectorLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView OKBtn;

  @NonNull
  public final ImageView closeTagListBtn;

  @NonNull
  public final Guideline tagListCloseBtnGuideline;

  @NonNull
  public final RecyclerView tagsList;

  private TagSelectorLayoutBinding(@NonNull View rootView, @NonNull CustomFontTextView OKBtn,
      @NonNull ImageView closeTagListBtn, @NonNull Guideline tagListCloseBtnGuideline,
      @NonNull RecyclerView tagsList) {
    this.rootView = rootView;
    this.OKBtn = OKBtn;
    this.closeTagListBtn = closeTagListBtn;
    this.tagListCloseBtnGuideline = tagListCloseBtnGuideline;
    this.tagsList = tagsList;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TagSelectorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout has no standalone root, so it needs a parent; a null parent fails here with the
    // message "parent" before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated children to parent, which is why the bind
    // call below can find them by searching parent.
    inflater.inflate(R.layout.tag_selector_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static TagSelectorLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it still holds the id whose view was
    // not found.
    int id;
    missingId: {
      id = R.id.OK_btn;
      CustomFontTextView OKBtn = ViewBindings.findChildViewById(rootView, id);
      if (OKBtn == null) {
        break missingId;
      }

      id = R.id.close_tag_list_btn;
      ImageView closeTagListBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeTagListBtn == null) {
        break missingId;
      }

      id = R.id.tag_list_close_btn_guideline;
      Guideline tagListCloseBtnGuideline = ViewBindings.findChildViewById(rootView, id);
      if (tagListCloseBtnGuideline == null) {
        break missingId;
      }

      id = R.id.tags_list;
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      return new TagSelectorLayoutBinding(rootView, OKBtn, closeTagListBtn, tagListCloseBtnGuideline,
          tagsList);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
