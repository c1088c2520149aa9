/*
 * Wraps the dimond_row_item layout: a constraint root with a buy text view, a guideline, an image
 * and a diamond text view. The inflate overloads pass the new view to bind. bind checks the four
 * ids in order and builds the holder only when all are found, so every public field is non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DimondRowItemBinding {
  private final ConstraintLayout rootView;

  public final CustomFontTextView btnBuy;

  /**
   * A Guideline is a constraint helper that positions other views and is not drawn; it is still
   * required and bound like the visible children.
   */
  public final Guideline guideline;

  public final ImageView imageView2;

  public final CustomFontTextView tvDiamond;

  private DimondRowItemBinding(ConstraintLayout rootView, CustomFontTextView btnBuy,
      Guideline guideline, ImageView imageView2, CustomFontTextView tvDiamond) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.guideline = guideline;
    this.imageView2 = imageView2;
    this.tvDiamond = tvDiamond;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DimondRowItemBinding inflate(LayoutInflater inflater) {
    // A null parent and no attaching, so the root's XML layout params are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  public static DimondRowItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // addView attaches the root rather than the inflater, so a true flag with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.dimond_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DimondRowItemBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_buy;
      CustomFontTextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvDiamond;
      CustomFontTextView tvDiamond = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamond == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DimondRowItemBinding((ConstraintLayout) rootView, btnBuy, guideline, imageView2,
          tvDiamond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
