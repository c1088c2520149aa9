/*
 * Wraps the dialog_web_view layout: a frame root holding a close image, a loading linear layout
 * and a ZWebView. Inflating and binding share one route, in which bind confirms all three children
 * exist before the private constructor runs.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ZWebView;

public final class DialogWebViewBinding {
  private final FrameLayout rootView;

  public final ImageView btnCloseDialog;

  public final LinearLayout loadingLayout;

  public final ZWebView webView;

  private DialogWebViewBinding(FrameLayout rootView, ImageView btnCloseDialog,
      LinearLayout loadingLayout, ZWebView webView) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static DialogWebViewBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attach false.
    return inflate(inflater, null, false);
  }

  public static DialogWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is never left to the inflater, so the root handed to bind is the layout itself. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogWebViewBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The ZWebView type comes from the variable. A view with this id of another class fails on
      // the implicit cast with ClassCastException, not with the missing-view message.
      ZWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogWebViewBinding((FrameLayout) rootView, btnCloseDialog, loadingLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
