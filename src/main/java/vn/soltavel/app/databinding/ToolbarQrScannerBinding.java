/*
 * Gives typed access to the QR scanner toolbar layout: a Toolbar root, its back icon and its title
 * text. The inflate overloads build the root, optionally add it to a parent, and pass it to bind.
 * bind checks each child by id and throws a NullPointerException naming the first one absent, so
 * any binding it returns has every field set.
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

public final class ToolbarQrScannerBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView back;

  /**
   * Refers to the same object as rootView, cast from the root inside bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomFontTextView tvToolbarTitle;

  private ToolbarQrScannerBinding(@NonNull Toolbar rootView, @NonNull ImageView back,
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
  public static ToolbarQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a toolbar with no parent, so it has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than parent; parent
    // still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.toolbar_qr_scanner, parent, false);
    if (attachToParent) {
      // A true attachToParent together with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarQrScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // This cast is reached only once back has been found; if the root is not a Toolbar it throws
      // ClassCastException.
      Toolbar toolbar = (Toolbar) rootView;

      // Checked after back, so when both views are missing the message names back.
      id = R.id.tv_toolbar_title;
      CustomFontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarQrScannerBinding((Toolbar) rootView, back, toolbar, tvToolbarTitle);
    }
    // Entered only by a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
