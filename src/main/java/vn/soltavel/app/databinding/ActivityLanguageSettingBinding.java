/*
 * Wraps the language-setting layout: it inflates the layout or takes an existing LinearLayout
 * root, looks up seven child views by ID, and keeps them in public final fields. Both inflate
 * overloads end in bind. bind either returns a fully populated instance or throws
 * NullPointerException naming the first ID it cannot find, so a binding that exists never has null
 * view fields.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityLanguageSettingBinding {
  /**
   * Private and reached through getRoot, which returns it as a LinearLayout because bind casts the
   * root to that type.
   */
  private final LinearLayout rootView;

  public final ImageView back;

  public final ImageView imgCheckEnglish;

  public final ImageView imgCheckVn;

  public final Toolbar toolbar;

  public final CustomFontTextView tvToolbarTitle;

  public final LinearLayout viewEnglishLanguage;

  public final LinearLayout viewVnLanguage;

  private ActivityLanguageSettingBinding(LinearLayout rootView, ImageView back,
      ImageView imgCheckEnglish, ImageView imgCheckVn,
      Toolbar toolbar, CustomFontTextView tvToolbarTitle,
      LinearLayout viewEnglishLanguage, LinearLayout viewVnLanguage) {
    this.rootView = rootView;
    this.back = back;
    this.imgCheckEnglish = imgCheckEnglish;
    this.imgCheckVn = imgCheckVn;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewEnglishLanguage = viewEnglishLanguage;
    this.viewVnLanguage = viewVnLanguage;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLanguageSettingBinding inflate(LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its position is left to
    // the caller.
    return inflate(inflater, null, false);
  }

  public static ActivityLanguageSettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. The attach is done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_language_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLanguageSettingBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labeled block leaves id naming the first
    // missing view in lookup order. The label and the later local String can share the name
    // missingId because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.img_check_english;
      ImageView imgCheckEnglish = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckEnglish == null) {
        break missingId;
      }

      id = R.id.img_check_vn;
      ImageView imgCheckVn = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckVn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_english_language;
      LinearLayout viewEnglishLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewEnglishLanguage == null) {
        break missingId;
      }

      id = R.id.view_vn_language;
      LinearLayout viewVnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (viewVnLanguage == null) {
        break missingId;
      }

      // Even when all seven children exist, this cast throws ClassCastException if rootView is not
      // a LinearLayout.
      return new ActivityLanguageSettingBinding((LinearLayout) rootView, back,
          imgCheckEnglish, imgCheckVn, toolbar, tvToolbarTitle, viewEnglishLanguage,
          viewVnLanguage);
    }
    // Turns the numeric id into a readable package:type/entry name, so a missing toolbar gives a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
