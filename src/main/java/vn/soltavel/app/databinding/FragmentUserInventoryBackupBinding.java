/*
 * Binds the fragment_user_inventory_backup layout, rooted in a ConstraintLayout, to fifteen typed
 * child view fields. Inflating builds the tree and passes it to bind. Bind looks up every child in
 * a fixed order and either returns a fully populated binding or throws, so a caller never gets a
 * partial one. Since the constructor is private, bind is the only place instances come from, and
 * that is why every field can be marked non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class FragmentUserInventoryBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bagTab;

  @NonNull
  public final View bgTabLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView emptyBagIcon;

  @NonNull
  public final CustomFontTextView giftBagEmptyText;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so setting this
   * one field shows or hides the whole empty-bag set together.
   */
  @NonNull
  public final Group groupEmptyBag;

  /**
   * This is also a Group, so its visibility likewise controls the views it references as a set.
   */
  @NonNull
  public final Group groupInventoryInfo;

  @NonNull
  public final RecyclerView inventoryList;

  /**
   * SimpleDraweeView is the Fresco image view; here it is only held, and nothing is loaded into
   * it.
   */
  @NonNull
  public final SimpleDraweeView ivInfoInventory;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * This is a descendant found by id and is a different view from the private rootView field that
   * getRoot returns.
   */
  @NonNull
  public final View rootInventoryView;

  @NonNull
  public final Group tabGroup;

  @NonNull
  public final TextView title;

  private FragmentUserInventoryBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bagTab, @NonNull View bgTabLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView count,
      @NonNull TextView description, @NonNull ImageView emptyBagIcon,
      @NonNull CustomFontTextView giftBagEmptyText, @NonNull Group groupEmptyBag,
      @NonNull Group groupInventoryInfo, @NonNull RecyclerView inventoryList,
      @NonNull SimpleDraweeView ivInfoInventory, @NonNull ProgressBar loadingView,
      @NonNull View rootInventoryView, @NonNull Group tabGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.bagTab = bagTab;
    this.bgTabLayout = bgTabLayout;
    this.contentLayout = contentLayout;
    this.count = count;
    this.description = description;
    this.emptyBagIcon = emptyBagIcon;
    this.giftBagEmptyText = giftBagEmptyText;
    this.groupEmptyBag = groupEmptyBag;
    this.groupInventoryInfo = groupInventoryInfo;
    this.inventoryList = inventoryList;
    this.ivInfoInventory = ivInfoInventory;
    this.loadingView = loadingView;
    this.rootInventoryView = rootInventoryView;
    this.tabGroup = tabGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInventoryBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInventoryBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is forced to false;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_user_inventory_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInventoryBackupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both bagTab and title are missing, the message names bagTab, because the first break skips
      // every later check.
      id = R.id.bagTab;
      // findChildViewById is generic, so the returned view is cast when it is assigned. A view
      // with this id but of another class throws ClassCastException and never reaches the
      // missing-id path.
      LinearLayout bagTab = ViewBindings.findChildViewById(rootView, id);
      if (bagTab == null) {
        break missingId;
      }

      id = R.id.bg_tab_layout;
      View bgTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (bgTabLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.empty_bag_icon;
      ImageView emptyBagIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyBagIcon == null) {
        break missingId;
      }

      id = R.id.gift_bag_empty_text;
      // The id must resolve to the app's CustomFontTextView and not just to any TextView, or the
      // assignment cast fails.
      CustomFontTextView giftBagEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (giftBagEmptyText == null) {
        break missingId;
      }

      id = R.id.group_empty_bag;
      Group groupEmptyBag = ViewBindings.findChildViewById(rootView, id);
      if (groupEmptyBag == null) {
        break missingId;
      }

      id = R.id.groupInventoryInfo;
      Group groupInventoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupInventoryInfo == null) {
        break missingId;
      }

      id = R.id.inventory_list;
      RecyclerView inventoryList = ViewBindings.findChildViewById(rootView, id);
      if (inventoryList == null) {
        break missingId;
      }

      id = R.id.iv_info_inventory;
      SimpleDraweeView ivInfoInventory = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoInventory == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rootInventoryView;
      View rootInventoryView = ViewBindings.findChildViewById(rootView, id);
      if (rootInventoryView == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      Group tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and that cast throws if the layout's root element is
      // any other class.
      return new FragmentUserInventoryBackupBinding((ConstraintLayout) rootView, bagTab, bgTabLayout,
          contentLayout, count, description, emptyBagIcon, giftBagEmptyText, groupEmptyBag,
          groupInventoryInfo, inventoryList, ivInfoInventory, loadingView, rootInventoryView,
          tabGroup, title);
    }
    // Only a break reaches this point. id then holds the failed lookup, and its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
