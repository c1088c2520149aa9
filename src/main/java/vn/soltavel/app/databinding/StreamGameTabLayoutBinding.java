/*
 * Binds the stream game tab layout, whose root must be a LinearLayout, and exposes nine named
 * descendants: two tab items, a tab layout, a recycler list, two progress bars, a frame, a card
 * view and a countdown text view. Both inflate overloads create the layout unattached and hand the
 * new root to bind. bind finds each view by id in the order shown and throws a
 * NullPointerException naming the first missing id; only when all are found does it cast the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.SquaredCardView;
import vn.soltavel.app.ui.widget.TextViewCountdown;

public final class StreamGameTabLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextViewCountdown countDownText;

  @NonNull
  public final RecyclerView listMobileGame;

  @NonNull
  public final ProgressBar loadingQr;

  @NonNull
  public final TabItem tabItemMobileGame;

  @NonNull
  public final TabItem tabItemPcGame;

  @NonNull
  public final TabLayout tabStreamGameCategory;

  @NonNull
  public final ProgressBar viewLoadingTabStreamGame;

  @NonNull
  public final FrameLayout viewMobileGame;

  @NonNull
  public final SquaredCardView viewPcGame;

  private StreamGameTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextViewCountdown countDownText, @NonNull RecyclerView listMobileGame,
      @NonNull ProgressBar loadingQr, @NonNull TabItem tabItemMobileGame,
      @NonNull TabItem tabItemPcGame, @NonNull TabLayout tabStreamGameCategory,
      @NonNull ProgressBar viewLoadingTabStreamGame, @NonNull FrameLayout viewMobileGame,
      @NonNull SquaredCardView viewPcGame) {
    this.rootView = rootView;
    this.countDownText = countDownText;
    this.listMobileGame = listMobileGame;
    this.loadingQr = loadingQr;
    this.tabItemMobileGame = tabItemMobileGame;
    this.tabItemPcGame = tabItemPcGame;
    this.tabStreamGameCategory = tabStreamGameCategory;
    this.viewLoadingTabStreamGame = viewLoadingTabStreamGame;
    this.viewMobileGame = viewMobileGame;
    this.viewPcGame = viewPcGame;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamGameTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamGameTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent, when given, only supplies layout params for
    // the root. Attaching is done separately below, so bind receives the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.stream_game_tab_layout, parent, false);
    // Callers must pass a non-null parent whenever attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamGameTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in the order shown. For example, if count_down_text and list_mobile_game exist
      // but loading_qr does not, the exception names loading_qr and the tab and game views are
      // never searched.
      id = R.id.count_down_text;
      TextViewCountdown countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      id = R.id.list_mobile_game;
      RecyclerView listMobileGame = ViewBindings.findChildViewById(rootView, id);
      if (listMobileGame == null) {
        break missingId;
      }

      id = R.id.loading_qr;
      ProgressBar loadingQr = ViewBindings.findChildViewById(rootView, id);
      if (loadingQr == null) {
        break missingId;
      }

      id = R.id.tab_item_mobile_game;
      TabItem tabItemMobileGame = ViewBindings.findChildViewById(rootView, id);
      if (tabItemMobileGame == null) {
        break missingId;
      }

      id = R.id.tab_item_pc_game;
      TabItem tabItemPcGame = ViewBindings.findChildViewById(rootView, id);
      if (tabItemPcGame == null) {
        break missingId;
      }

      id = R.id.tab_stream_game_category;
      TabLayout tabStreamGameCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabStreamGameCategory == null) {
        break missingId;
      }

      id = R.id.view_loading_tab_stream_game;
      ProgressBar viewLoadingTabStreamGame = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTabStreamGame == null) {
        break missingId;
      }

      id = R.id.view_mobile_game;
      FrameLayout viewMobileGame = ViewBindings.findChildViewById(rootView, id);
      if (viewMobileGame == null) {
        break missingId;
      }

      id = R.id.view_pc_game;
      SquaredCardView viewPcGame = ViewBindings.findChildViewById(rootView, id);
      if (viewPcGame == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all nine lookups succeed. A root of another
      // class that has every id fails here with a ClassCastException rather than the missing-view
      // message.
      return new StreamGameTabLayoutBinding((LinearLayout) rootView, countDownText, listMobileGame,
          loadingQr, tabItemMobileGame, tabItemPcGame, tabStreamGameCategory,
          viewLoadingTabStreamGame, viewMobileGame, viewPcGame);
    }
    // getResourceName gives the full package:type/entry name for the id that the last break left
    // behind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
