/*
 * Gives typed references into the equipment toolbar layout: a Toolbar root, a back icon and a
 * title text. The inflate overloads create the root and pass it to bind, optionally adding it to a
 * parent first. bind searches the root's descendants for each required id and throws on the first
 * one it cannot find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ToolbarEquipmentBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same Toolbar as rootView, cast from the root inside bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private ToolbarEquipmentBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
      @NonNull Toolbar toolbar, @NonNull CustomFontTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @NonNull
  public View getRoot() {
    return getRootToolbar();
  }

  @NonNull
  public Toolbar getRootToolbar() {
    return rootView;
  }

  @NonNull
  public static ToolbarEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached toolbar with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root itself, which bind
    // needs; attachment is handled separately below.
    View root = inflater.inflate(R.layout.toolbar_equipment, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarEquipmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This cast is reached only after back is found; it throws ClassCastException if the root is
      // not a Toolbar.
      Toolbar toolbar = (Toolbar) rootView;

      // The title lookup comes after back, so back is the one reported when both are missing.
      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarEquipmentBinding((Toolbar) rootView, back, toolbar, tvToolbarTitle);
    }
    // Only a break from the labelled block reaches here, with id still holding the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
