/*
 * Binds the views of the live_play_center_layout_2_old layout to typed fields, so callers reach
 * them without their own findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up every required child by ID in a fixed order, wraps the
 * webViewArea subtree in its own nested binding, and passes everything to the private constructor.
 * The object holds only final references, captured at bind time. A missing child stops binding
 * with an exception that names the first ID not found.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import vn.soltavel.app.R;

public final class LivePlayCenterLayout2OldBinding {
  /**
   * Outermost view of the bound tree. It is private and reachable only through getRoot, which
   * returns it with its concrete type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgEntertainmentCentre;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView emptyGameText;

  @NonNull
  public final TextView entertainmentAreaText;

  @NonNull
  public final ImageView expandControllerView;

  /**
   * A ConstraintLayout Group has no content of its own and only references other views. Setting
   * its visibility applies to every view it references.
   */
  @NonNull
  public final Group gameArea;

  @NonNull
  public final RecyclerView gameList;

  @NonNull
  public final ViewPager2 gameRankingPager;

  @NonNull
  public final TabLayout gameRankingTab;

  @NonNull
  public final ImageView giftRankingIcon;

  @NonNull
  public final ImageView icExpandArrow;

  @NonNull
  public final ConstraintLayout playCenterDialog;

  @NonNull
  public final ConstraintLayout playCenterView;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final TabLayout rankingTimeTab;

  @NonNull
  public final View space1;

  /**
   * A nested binding rather than a plain view. Its own fields reach the views inside the
   * webViewArea subtree.
   */
  @NonNull
  public final BottomDialogWebViewBinding webViewArea;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private LivePlayCenterLayout2OldBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bgEntertainmentCentre, @NonNull View bgView, @NonNull ImageView closeBtn,
      @NonNull View divider1, @NonNull TextView emptyGameText,
      @NonNull TextView entertainmentAreaText, @NonNull ImageView expandControllerView,
      @NonNull Group gameArea, @NonNull RecyclerView gameList, @NonNull ViewPager2 gameRankingPager,
      @NonNull TabLayout gameRankingTab, @NonNull ImageView giftRankingIcon,
      @NonNull ImageView icExpandArrow, @NonNull ConstraintLayout playCenterDialog,
      @NonNull ConstraintLayout playCenterView, @NonNull ImageView rankingIcon,
      @NonNull TabLayout rankingTimeTab, @NonNull View space1,
      @NonNull BottomDialogWebViewBinding webViewArea) {
    this.rootView = rootView;
    this.bgEntertainmentCentre = bgEntertainmentCentre;
    this.bgView = bgView;
    this.closeBtn = closeBtn;
    this.divider1 = divider1;
    this.emptyGameText = emptyGameText;
    this.entertainmentAreaText = entertainmentAreaText;
    this.expandControllerView = expandControllerView;
    this.gameArea = gameArea;
    this.gameList = gameList;
    this.gameRankingPager = gameRankingPager;
    this.gameRankingTab = gameRankingTab;
    this.giftRankingIcon = giftRankingIcon;
    this.icExpandArrow = icExpandArrow;
    this.playCenterDialog = playCenterDialog;
    this.playCenterView = playCenterView;
    this.rankingIcon = rankingIcon;
    this.rankingTimeTab = rankingTimeTab;
    this.space1 = space1;
    this.webViewArea = webViewArea;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LivePlayCenterLayout2OldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayCenterLayout2OldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return the parent
    // instead of this layout's root. The parent, if given, only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.live_play_center_layout_2_old, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LivePlayCenterLayout2OldBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that failed, so the
    // code after the block knows which view is missing.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing ID
      // is reported. findChildViewById searches rootView's descendants, not rootView itself.
      id = R.id.bgEntertainmentCentre;
      // The result is cast to the declared type, so a view of another class under this ID fails
      // with a ClassCastException rather than coming back null.
      ImageView bgEntertainmentCentre = ViewBindings.findChildViewById(rootView, id);
      if (bgEntertainmentCentre == null) {
        break missingId;
      }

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

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.emptyGameText;
      TextView emptyGameText = ViewBindings.findChildViewById(rootView, id);
      if (emptyGameText == null) {
        break missingId;
      }

      id = R.id.entertainmentAreaText;
      TextView entertainmentAreaText = ViewBindings.findChildViewById(rootView, id);
      if (entertainmentAreaText == null) {
        break missingId;
      }

      id = R.id.expandControllerView;
      ImageView expandControllerView = ViewBindings.findChildViewById(rootView, id);
      if (expandControllerView == null) {
        break missingId;
      }

      id = R.id.gameArea;
      Group gameArea = ViewBindings.findChildViewById(rootView, id);
      if (gameArea == null) {
        break missingId;
      }

      id = R.id.gameList;
      RecyclerView gameList = ViewBindings.findChildViewById(rootView, id);
      if (gameList == null) {
        break missingId;
      }

      id = R.id.gameRankingPager;
      ViewPager2 gameRankingPager = ViewBindings.findChildViewById(rootView, id);
      if (gameRankingPager == null) {
        break missingId;
      }

      id = R.id.gameRankingTab;
      TabLayout gameRankingTab = ViewBindings.findChildViewById(rootView, id);
      if (gameRankingTab == null) {
        break missingId;
      }

      id = R.id.giftRankingIcon;
      ImageView giftRankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftRankingIcon == null) {
        break missingId;
      }

      id = R.id.icExpandArrow;
      ImageView icExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (icExpandArrow == null) {
        break missingId;
      }

      id = R.id.play_center_dialog;
      ConstraintLayout playCenterDialog = ViewBindings.findChildViewById(rootView, id);
      if (playCenterDialog == null) {
        break missingId;
      }

      id = R.id.playCenterView;
      ConstraintLayout playCenterView = ViewBindings.findChildViewById(rootView, id);
      if (playCenterView == null) {
        break missingId;
      }

      id = R.id.rankingIcon;
      ImageView rankingIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankingIcon == null) {
        break missingId;
      }

      id = R.id.rankingTimeTab;
      TabLayout rankingTimeTab = ViewBindings.findChildViewById(rootView, id);
      if (rankingTimeTab == null) {
        break missingId;
      }

      id = R.id.space1;
      View space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.webViewArea;
      // Found as a plain View because only its subtree matters here; it is handed to the nested
      // binding next.
      View webViewArea = ViewBindings.findChildViewById(rootView, id);
      if (webViewArea == null) {
        break missingId;
      }
      // The nested bind runs its own lookups inside webViewArea. It can still throw for a view
      // missing there, even though every outer view was found.
      BottomDialogWebViewBinding binding_webViewArea = BottomDialogWebViewBinding.bind(webViewArea);

      // Reached only when every lookup succeeded. The cast throws a ClassCastException if the root
      // is not a CoordinatorLayout.
      return new LivePlayCenterLayout2OldBinding((CoordinatorLayout) rootView, bgEntertainmentCentre,
          bgView, closeBtn, divider1, emptyGameText, entertainmentAreaText, expandControllerView,
          gameArea, gameList, gameRankingPager, gameRankingTab, giftRankingIcon, icExpandArrow,
          playCenterDialog, playCenterView, rankingIcon, rankingTimeTab, space1,
          binding_webViewArea);
    }
    // Turns the numeric ID into its full resource name. For example, if bgEntertainmentCentre and
    // bgView are found but closeBtn is not, id holds R.id.closeBtn and the message ends in
    // <package>:id/closeBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
