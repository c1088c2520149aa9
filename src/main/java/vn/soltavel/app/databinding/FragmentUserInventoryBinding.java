/*
 * Binds the fragment_user_inventory layout, rooted in a ConstraintLayout, to six typed child
 * views: a scroll container, a list, a progress bar and three empty-bag views. Inflate creates the
 * tree and calls bind. Bind resolves each id in order and either builds the binding through the
 * private constructor or throws a NullPointerException that names the first id it could not find.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FragmentUserInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentContainer;

  @NonNull
  public final ImageView emptyBagIcon;

  /**
   * This field is a plain TextView. A binding of another layout can type a view with the same id
   * as a different class, because each binding casts only against its own layout.
   */
  @NonNull
  public final TextView giftBagEmptyText;

  /**
   * The Group's visibility is applied to every view it references, so this one field toggles the
   * whole empty-bag state.
   */
  @NonNull
  public final Group groupEmptyBag;

  @NonNull
  public final RecyclerView inventoryList;

  @NonNull
  public final ProgressBar loadingView;

  private FragmentUserInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentContainer, @NonNull ImageView emptyBagIcon,
      @NonNull TextView giftBagEmptyText, @NonNull Group groupEmptyBag,
      @NonNull RecyclerView inventoryList, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyBagIcon = emptyBagIcon;
    this.giftBagEmptyText = giftBagEmptyText;
    this.groupEmptyBag = groupEmptyBag;
    this.inventoryList = inventoryList;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater only uses the parent for layout params, and the
    // addView call below does the attaching; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_user_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInventoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The first id missing in this order is the one reported, because each break skips the
      // checks that follow it.
      id = R.id.content_container;
      // The generic result is cast on assignment, so a view of the wrong class throws
      // ClassCastException rather than being reported as missing.
      NestedScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.empty_bag_icon;
      ImageView emptyBagIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagIcon == null) {
        break missingId;
      }

      id = R.id.gift_bag_empty_text;
      TextView giftBagEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (giftBagEmptyText == null) {
        break missingId;
      }

      id = R.id.group_empty_bag;
      Group groupEmptyBag = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyBag == null) {
        break missingId;
      }

      id = R.id.inventory_list;
      RecyclerView inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast of the root throws if the layout root is not a ConstraintLayout.
      return new FragmentUserInventoryBinding((ConstraintLayout) rootView, contentContainer,
          emptyBagIcon, giftBagEmptyText, groupEmptyBag, inventoryList, loadingView);
    }
    // id holds whichever lookup broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
