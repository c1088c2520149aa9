/*
 * Wraps the view tree of the official-account news layout. `inflate` builds the tree from
 * R.layout.activity_official_account_news and hands its root to `bind`. `bind` finds each named
 * child and returns an immutable holder of them, or throws if one is absent. The toolbar child is
 * stored as the CustomerServiceChatToolbarLayoutBinding built from it, not as a raw view. Callers
 * read the public fields and place getRoot() where the screen needs it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class ActivityOfficialAccountNewsBinding {
  public final FrameLayout btnGoToFanpageLayout;

  public final View divider;

  public final ImageView emptyImage;

  public final LinearLayout emptyLayout;

  public final CustomFontTextView goToFacebookPageBtn;

  public final RecyclerView messagesList;

  /**
   * Holds the binding made in bind from the child with id toolbar, rather than that view itself.
   */
  public final CustomerServiceChatToolbarLayoutBinding toolbar;

  /**
   * Root of the inflated tree, returned by getRoot(). bind casts the given root to
   * ConstraintLayout when it builds the holder, so a root of another type fails there with
   * ClassCastException.
   */
  private final ConstraintLayout root;

  private ActivityOfficialAccountNewsBinding(ConstraintLayout root,
      FrameLayout btnGoToFanpageLayout, View divider,
      ImageView emptyImage, LinearLayout emptyLayout,
      CustomFontTextView goToFacebookPageBtn, RecyclerView messagesList,
      CustomerServiceChatToolbarLayoutBinding toolbar) {
    this.root = root;
    this.btnGoToFanpageLayout = btnGoToFanpageLayout;
    this.divider = divider;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.goToFacebookPageBtn = goToFacebookPageBtn;
    this.messagesList = messagesList;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and nothing is attached; the caller places getRoot() itself.
   */
  public static ActivityOfficialAccountNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOfficialAccountNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_official_account_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityOfficialAccountNewsBinding bind(View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id is reassigned before each lookup, so a break from this block leaves it holding the child
    // that came back null. Example: if empty_image is absent, the lookups for
    // btn_go_to_fanpage_layout and divider succeed, id is R.id.empty_image at the break, and the
    // later lookups never run.
    missingId: {
      id = R.id.btn_go_to_fanpage_layout;
      FrameLayout btnGoToFanpageLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToFanpageLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.go_to_facebook_page_btn;
      CustomFontTextView goToFacebookPageBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToFacebookPageBtn == null) {
        break missingId;
      }

      id = R.id.messages_list;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and passed to the nested binding's bind, so any
      // exception from that call propagates from here instead of reaching the message below.
      CustomerServiceChatToolbarLayoutBinding binding_toolbar = CustomerServiceChatToolbarLayoutBinding.bind(toolbar);

      // Reached only when all seven lookups succeeded; the root is cast after them, so a missing
      // child is reported before a wrong root type.
      return new ActivityOfficialAccountNewsBinding((ConstraintLayout) rootView, btnGoToFanpageLayout,
          divider, emptyImage, emptyLayout, goToFacebookPageBtn, messagesList, binding_toolbar);
    }
    // getResourceName returns the name in package:type/entry form, so the message ends with
    // something like id/empty_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
