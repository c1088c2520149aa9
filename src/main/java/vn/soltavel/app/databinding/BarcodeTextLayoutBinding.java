/*
 * Binds a layout whose views are added straight into a caller-supplied parent, with the
 * custom-font barcode scanner text as its one required view. Since inflation returns nothing of
 * its own to keep, the parent itself serves as the binding's root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class BarcodeTextLayoutBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView zbarcodeScannerText;

  private BarcodeTextLayoutBinding(@NonNull View rootView,
      @NonNull CustomFontTextView zbarcodeScannerText) {
    this.rootView = rootView;
    this.zbarcodeScannerText = zbarcodeScannerText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is mandatory because the binding uses it as its root, so null is refused before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the layout to parent, so bind searches for the text view
    // among parent's descendants.
    inflater.inflate(R.layout.barcode_text_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static BarcodeTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.zbarcode_scanner_text;
      CustomFontTextView zbarcodeScannerText = ViewBindings.findChildViewById(rootView, id);
      if (zbarcodeScannerText == null) {
        break missingId;
      }

      return new BarcodeTextLayoutBinding(rootView, zbarcodeScannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
