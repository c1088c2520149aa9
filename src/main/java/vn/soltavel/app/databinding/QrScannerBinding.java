/*
 * Gives typed access to the QR scanner's two views, a BarcodeView from the ZXing embedded scanner
 * library and a ZViewFinderView, found under a root. inflate places the layout's views inside a
 * required parent and binds that parent, so getRoot returns the caller's parent. bind throws if
 * either view is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.BarcodeView;

import java.util.Objects;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.qrscanner.ZViewFinderView;

public final class QrScannerBinding {
  /**
   * The caller's parent after inflate, or whatever view was given to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BarcodeView zbarcodeScannerBarcodeView;

  @NonNull
  public final ZViewFinderView zbarcodeScannerViewfinderView;

  private QrScannerBinding(@NonNull View rootView,
      @NonNull BarcodeView zbarcodeScannerBarcodeView,
      @NonNull ZViewFinderView zbarcodeScannerViewfinderView) {
    this.rootView = rootView;
    this.zbarcodeScannerBarcodeView = zbarcodeScannerBarcodeView;
    this.zbarcodeScannerViewfinderView = zbarcodeScannerViewfinderView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with message "parent", before anything is inflated.
    Objects.requireNonNull(parent, "parent");
    // The views are attached into parent, and the lookups that follow search all of parent's
    // children.
    inflater.inflate(R.layout.qr_scanner, parent);
    return bind(parent);
  }

  @NonNull
  public static QrScannerBinding bind(@NonNull View rootView) {
    int id;
    // The barcode view is checked before the viewfinder, so a layout missing both reports
    // zbarcode_scanner_barcode_view.
    missingId: {
      id = R.id.zbarcode_scanner_barcode_view;
      BarcodeView zbarcodeScannerBarcodeView = ViewBindings.findChildViewById(rootView, id);
      if (zbarcodeScannerBarcodeView == null) {
        break missingId;
      }

      id = R.id.zbarcode_scanner_viewfinder_view;
      // A view with this id that is not a ZViewFinderView fails with ClassCastException here, not
      // with the missing-id error.
      ZViewFinderView zbarcodeScannerViewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (zbarcodeScannerViewfinderView == null) {
        break missingId;
      }

      return new QrScannerBinding(rootView, zbarcodeScannerBarcodeView,
          zbarcodeScannerViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Names the id held at the break, which is the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
