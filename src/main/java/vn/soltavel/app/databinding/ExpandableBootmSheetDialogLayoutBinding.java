/*
 * Binds the expandable bottom-sheet dialog layout, whose root is a CoordinatorLayout, to typed
 * references for its backgrounds, close, expand and collapse controls, arrow icons, content frame,
 * a ViewStub and an embedded web-view area. inflate creates the hierarchy and bind resolves the
 * twelve children in field order, handing the web-view area to BottomDialogWebViewBinding.bind so
 * callers reach that section through its own binding. Any child that cannot be found aborts
 * binding with an exception that names its ID.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class ExpandableBootmSheetDialogLayoutBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView closeControllerView;

  @NonNull
  public final ImageView collapseControllerView;

  @NonNull
  public final FrameLayout contentContainerView;

  @NonNull
  public final ConstraintLayout dialogZone;

  @NonNull
  public final View dialogZoneBg;

  @NonNull
  public final ImageView expandControllerView;

  /**
   * Refers to the ViewStub itself; once a ViewStub is inflated it replaces itself in the
   * hierarchy, so this field does not lead to the inflated content.
   */
  @NonNull
  public final ViewStub extensionStub;

  @NonNull
  public final ImageView icCollapseArrow;

  @NonNull
  public final ImageView icExpandArrow;

  /**
   * Holds a binding for the webViewArea view rather than the view, so its children are reached as
   * that binding's fields.
   */
  @NonNull
  public final BottomDialogWebViewBinding webViewArea;

  private ExpandableBootmSheetDialogLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View bgView, @NonNull ImageView closeBtn,
      @NonNull ImageView closeControllerView, @NonNull ImageView collapseControllerView,
      @NonNull FrameLayout contentContainerView, @NonNull ConstraintLayout dialogZone,
      @NonNull View dialogZoneBg, @NonNull ImageView expandControllerView,
      @NonNull ViewStub extensionStub, @NonNull ImageView icCollapseArrow,
      @NonNull ImageView icExpandArrow, @NonNull BottomDialogWebViewBinding webViewArea) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.closeControllerView = closeControllerView;
    this.collapseControllerView = collapseControllerView;
    this.contentContainerView = contentContainerView;
    this.dialogZone = dialogZone;
    this.dialogZoneBg = dialogZoneBg;
    this.expandControllerView = expandControllerView;
    this.extensionStub = extensionStub;
    this.icCollapseArrow = icCollapseArrow;
    this.icExpandArrow = icExpandArrow;
    this.webViewArea = webViewArea;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableBootmSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableBootmSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added when attachToParent is true, so one branch
    // decides attachment and the view is not added twice.
    View root = inflater.inflate(R.layout.expandable_bootm_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableBootmSheetDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in the order of the fields; each one overwrites id before searching,
    // so when a lookup returns null and breaks out, id names exactly that missing child.
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.closeControllerView;
      ImageView closeControllerView = ViewBindings.findChildViewById(rootView, id);
      if (closeControllerView == null) {
        break missingId;
      }

      id = R.id.collapseControllerView;
      ImageView collapseControllerView = ViewBindings.findChildViewById(rootView, id);
      if (collapseControllerView == null) {
        break missingId;
      }

      id = R.id.contentContainerView;
      FrameLayout contentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerView == null) {
        break missingId;
      }

      id = R.id.dialogZone;
      ConstraintLayout dialogZone = ViewBindings.findChildViewById(rootView, id);
      if (dialogZone == null) {
        break missingId;
      }

      id = R.id.dialogZoneBg;
      View dialogZoneBg = ViewBindings.findChildViewById(rootView, id);
      if (dialogZoneBg == null) {
        break missingId;
      }

      id = R.id.expandControllerView;
      ImageView expandControllerView = ViewBindings.findChildViewById(rootView, id);
      if (expandControllerView == null) {
        break missingId;
      }

      id = R.id.extensionStub;
      ViewStub extensionStub = ViewBindings.findChildViewById(rootView, id);
      if (extensionStub == null) {
        break missingId;
      }

      id = R.id.icCollapseArrow;
      ImageView icCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (icCollapseArrow == null) {
        break missingId;
      }

      id = R.id.icExpandArrow;
      ImageView icExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (icExpandArrow == null) {
        break missingId;
      }

      id = R.id.webViewArea;
      // Found as a plain View because the region's children are reached through its own binding,
      // not through this class.
      View webViewArea = ViewBindings.findChildViewById(rootView, id);
      if (webViewArea == null) {
        break missingId;
      }
      // Runs only after the null check, so BottomDialogWebViewBinding.bind receives the found
      // view, never null.
      BottomDialogWebViewBinding binding_webViewArea = BottomDialogWebViewBinding.bind(webViewArea);

      // All twelve lookups have succeeded here; the cast requires the root passed to bind to be a
      // CoordinatorLayout.
      return new ExpandableBootmSheetDialogLayoutBinding((CoordinatorLayout) rootView, bgView,
          closeBtn, closeControllerView, collapseControllerView, contentContainerView, dialogZone,
          dialogZoneBg, expandControllerView, extensionStub, icCollapseArrow, icExpandArrow,
          binding_webViewArea);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of id, so a
    // missing closeBtn yields a message ending in id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
