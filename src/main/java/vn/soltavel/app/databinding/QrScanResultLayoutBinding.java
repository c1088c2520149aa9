/*
 * Binds the QR scan result layout, whose root is a LinearLayout, to typed fields for a confirm
 * text, an image and a result text. inflate always creates a detached root, attaches it to a
 * parent only when asked, then binds that root. bind takes the root itself by cast and finds the
 * three children by id, throwing on the first that is absent.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class QrScanResultLayoutBinding {
  /**
   * The same object as layoutScanResult: both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView image;

  /**
   * Not found by a child lookup: this is the root view itself, cast in bind.
   */
  @NonNull
  public final LinearLayout layoutScanResult;

  @NonNull
  public final TextView textScanResult;

  private QrScanResultLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView image, @NonNull LinearLayout layoutScanResult,
      @NonNull TextView textScanResult) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.image = image;
    this.layoutScanResult = layoutScanResult;
    this.textScanResult = textScanResult;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QrScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root is not part of any view tree yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QrScanResultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When a parent is given it still supplies
    // layout parameters, and attachment is decided just below.
    View root = inflater.inflate(R.layout.qr_scan_result_layout, parent, false);
    // Attaches only on request. A caller passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root, not the parent, so getRoot returns the layout's own LinearLayout.
    return bind(root);
  }

  @NonNull
  public static QrScanResultLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root carries this view, so it is taken by cast instead of a search below it. A root
      // that is not a LinearLayout fails here with ClassCastException, but only after btn_confirm
      // and image were found.
      LinearLayout layoutScanResult = (LinearLayout) rootView;

      id = R.id.text_scan_result;
      TextView textScanResult = ViewBindings.findChildViewById(rootView, id);
      if (textScanResult == null) {
        break missingId;
      }

      return new QrScanResultLayoutBinding((LinearLayout) rootView, btnConfirm, image,
          layoutScanResult, textScanResult);
    }
    // For example, with both btn_confirm and text_scan_result absent, the message names
    // btn_confirm, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
