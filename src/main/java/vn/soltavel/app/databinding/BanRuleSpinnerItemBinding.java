/*
 * Binds the collapsed ban-rule spinner item, whose whole layout is a single custom-font text view
 * with no children to look up.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class BanRuleSpinnerItemBinding {
  @NonNull
  private final CustomFontTextView rootView;

  @NonNull
  public final CustomFontTextView tvContent;

  private BanRuleSpinnerItemBinding(@NonNull CustomFontTextView rootView,
      @NonNull CustomFontTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @NonNull
  public CustomFontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BanRuleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanRuleSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ban_rule_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanRuleSpinnerItemBinding bind(@NonNull View rootView) {
    // Null is refused explicitly with the parameter name, because the casts below would let null
    // through without an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The text view is the root itself, so tvContent and getRoot return the same object; any other
    // view type throws ClassCastException.
    CustomFontTextView tvContent = (CustomFontTextView) rootView;

    return new BanRuleSpinnerItemBinding((CustomFontTextView) rootView, tvContent);
  }
}
