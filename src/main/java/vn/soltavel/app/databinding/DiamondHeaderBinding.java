/*
 * Wraps the diamond_header layout: a LinearLayout root holding two custom-font text views, one for
 * a number and one for a title. bind looks both up by id and throws a NullPointerException naming
 * the first one absent. Both inflate overloads route through bind.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class DiamondHeaderBinding {
  private final LinearLayout rootView;

  public final CustomFontTextView tvDiamondNumber;

  public final CustomFontTextView tvDiamondTitle;

  private DiamondHeaderBinding(LinearLayout rootView, CustomFontTextView tvDiamondNumber,
      CustomFontTextView tvDiamondTitle) {
    this.rootView = rootView;
    this.tvDiamondNumber = tvDiamondNumber;
    this.tvDiamondTitle = tvDiamondTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DiamondHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DiamondHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater does not attach, so the parent serves only for layout params, and addView
    // handles attaching when asked.
    View root = inflater.inflate(R.layout.diamond_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DiamondHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The number is checked before the title, so when both are missing the message names
      // tv_diamond_number.
      id = R.id.tv_diamond_number;
      CustomFontTextView tvDiamondNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondNumber == null) {
        break missingId;
      }

      id = R.id.tv_diamond_title;
      CustomFontTextView tvDiamondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiamondTitle == null) {
        break missingId;
      }

      // A root other than LinearLayout throws ClassCastException here.
      return new DiamondHeaderBinding((LinearLayout) rootView, tvDiamondNumber, tvDiamondTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
