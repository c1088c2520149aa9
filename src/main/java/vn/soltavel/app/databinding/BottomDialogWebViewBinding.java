/*
 * Binds a dialog that shows web content inside a FrameLayout, with a close button, a loading
 * layout, an extra content frame, the web view and an included error layout that gets its own
 * nested binding. inflate builds the tree and bind resolves the children in order, wrapping the
 * include in a LayoutErrorBinding so callers reach its views through
 * connectionFailedLayoutInclude. A missing child throws a NullPointerException naming the first
 * absent id.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ZWebView;

public final class BottomDialogWebViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnCloseDialog;

  /**
   * Nested binding for the included error layout, built from the include's root view instead of
   * holding a plain view reference.
   */
  @NonNull
  public final LayoutErrorBinding connectionFailedLayoutInclude;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final FrameLayout vgContent2;

  @NonNull
  public final ZWebView webView;

  @NonNull
  public final FrameLayout webViewArea;

  private BottomDialogWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView btnCloseDialog,
      @NonNull LayoutErrorBinding connectionFailedLayoutInclude,
      @NonNull LinearLayout loadingLayout, @NonNull FrameLayout vgContent2,
      @NonNull ZWebView webView, @NonNull FrameLayout webViewArea) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.connectionFailedLayoutInclude = connectionFailedLayoutInclude;
    this.loadingLayout = loadingLayout;
    this.vgContent2 = vgContent2;
    this.webView = webView;
    this.webViewArea = webViewArea;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params only; the dialog root is attached by hand when asked, and it is
    // what bind receives.
    View root = inflater.inflate(R.layout.bottom_dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogWebViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.connection_failed_layout_include;
      // The include is first found as a plain View so its presence is checked like the other
      // children; only then is it handed to LayoutErrorBinding.bind to build the nested binding.
      View connectionFailedLayoutInclude = ViewBindings.findChildViewById(rootView, id);
      if (connectionFailedLayoutInclude == null) {
        break missingId;
      }
      LayoutErrorBinding binding_connectionFailedLayoutInclude = LayoutErrorBinding.bind(connectionFailedLayoutInclude);

      id = R.id.loading_layout;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.vg_content_2;
      FrameLayout vgContent2 = ViewBindings.findChildViewById(rootView, id);
      if (vgContent2 == null) {
        break missingId;
      }

      id = R.id.web_view;
      ZWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // webViewArea is the root FrameLayout itself, so it and getRoot refer to one view.
      FrameLayout webViewArea = (FrameLayout) rootView;

      return new BottomDialogWebViewBinding((FrameLayout) rootView, btnCloseDialog,
          binding_connectionFailedLayoutInclude, loadingLayout, vgContent2, webView, webViewArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
