/*
 * Binds the views of the dialog_admin_list layout to typed fields, so callers reach the admin
 * list, its empty and progress states and the header texts without looking them up by id. Callers
 * get an instance from inflate, which builds the layout and hands its root to bind, or from bind
 * on a tree already inflated. bind checks each required child in turn and throws on the first one
 * it cannot find, so a returned binding has every field pointing into the tree returned by
 * getRoot.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public final class DialogAdminListBinding {
  /**
   * Root of the inflated tree; bind casts it to ConstraintLayout, so a layout with any other root
   * type fails with ClassCastException.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView adminList;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final CustomFontTextView description;

  @NonNull
  public final EmptyDataLayout emptyLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressLayout progressLayout;

  @NonNull
  public final CustomFontTextView title;

  private DialogAdminListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView adminList, @NonNull View backgroundView,
      @NonNull CustomFontTextView description, @NonNull EmptyDataLayout emptyLayout,
      @NonNull ImageView icon, @NonNull ProgressLayout progressLayout,
      @NonNull CustomFontTextView title) {
    this.rootView = rootView;
    this.adminList = adminList;
    this.backgroundView = backgroundView;
    this.description = description;
    this.emptyLayout = emptyLayout;
    this.icon = icon;
    this.progressLayout = progressLayout;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdminListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and no container supplies layout params
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdminListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false and the add happens below, so attachToParent set to true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_admin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdminListBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early it names the first
    // required view not found; the checks run in field order, starting with admin_list.
    int id;
    missingId: {
      id = R.id.admin_list;
      // findChildViewById searches only the descendants of the root, not the root itself, and
      // returns null when none has the id.
      RecyclerView adminList = ViewBindings.findChildViewById(rootView, id);
      if (adminList == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.description;
      CustomFontTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      EmptyDataLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      ProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      CustomFontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogAdminListBinding((ConstraintLayout) rootView, adminList, backgroundView,
          description, emptyLayout, icon, progressLayout, title);
    }
    // The message carries the full resource name of the missing view, such as
    // "vn.soltavel.app:id/admin_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
