/*
 * Holds typed references to the views of live_play_center_layout_2: a ConstraintLayout root with
 * game list, ranking tabs, pager, icons and a nested web-view section. bind looks up fifteen child
 * ids in field order, stops at the first missing one and throws with its name. The root is exposed
 * both as getRoot and as playCenterRootView. The webViewArea child is wrapped in a
 * BottomDialogWebViewBinding, so its inner views are reached through that nested binding. The
 * inflate overloads create the root unattached, optionally add it to parent, then bind it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class LivePlayCenterLayout2Binding {
  private final @NonNull ConstraintLayout rootView;

  @NonNull
  public final ImageView bgEntertainmentCentre;

  @NonNull
  public final View bgView;

  @NonNull
  public final View divider1;

  @NonNull
  public final TextView emptyGameText;

  @NonNull
  public final TextView entertainmentAreaText;

  /**
   * A ConstraintLayout Group is a helper that refers to other views by id rather than holding them
   * as children. It is found here like any other view.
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
  public final ConstraintLayout playCenterRootView;

  @NonNull
  public final ConstraintLayout playCenterView;

  @NonNull
  public final ImageView rankingIcon;

  @NonNull
  public final TabLayout rankingTimeTab;

  @NonNull
  public final View space1;

  /**
   * Held as a nested binding rather than a View. The child with id webViewArea is passed to
   * BottomDialogWebViewBinding.bind, and the views inside it are reached through that binding.
   */
  @NonNull
  public final BottomDialogWebViewBinding webViewArea;

  private LivePlayCenterLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgEntertainmentCentre, @NonNull View bgView, @NonNull View divider1,
      @NonNull TextView emptyGameText, @NonNull TextView entertainmentAreaText,
      @NonNull Group gameArea, @NonNull RecyclerView gameList, @NonNull ViewPager2 gameRankingPager,
      @NonNull TabLayout gameRankingTab, @NonNull ImageView giftRankingIcon,
      @NonNull ConstraintLayout playCenterRootView, @NonNull ConstraintLayout playCenterView,
      @NonNull ImageView rankingIcon, @NonNull TabLayout rankingTimeTab, @NonNull View space1,
      @NonNull BottomDialogWebViewBinding webViewArea) {
    this.rootView = rootView;
    this.bgEntertainmentCentre = bgEntertainmentCentre;
    this.bgView = bgView;
    this.divider1 = divider1;
    this.emptyGameText = emptyGameText;
    this.entertainmentAreaText = entertainmentAreaText;
    this.gameArea = gameArea;
    this.gameList = gameList;
    this.gameRankingPager = gameRankingPager;
    this.gameRankingTab = gameRankingTab;
    this.giftRankingIcon = giftRankingIcon;
    this.playCenterRootView = playCenterRootView;
    this.playCenterView = playCenterView;
    this.rankingIcon = rankingIcon;
    this.rankingTimeTab = rankingTimeTab;
    this.space1 = space1;
    this.webViewArea = webViewArea;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so after a break the message names the view that failed.
   * For example, with every view through gameList present but gameRankingPager absent, the block
   * exits there and gameRankingTab onward are never searched.
   */
  @NonNull
  public static LivePlayCenterLayout2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bgEntertainmentCentre;
      ImageView bgEntertainmentCentre = ViewBindings.findChildViewById(rootView, id);
      if (bgEntertainmentCentre == null) {
        break missingId;
      }

      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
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

      // findChildViewById looks only under the root's children, never at the root's own id, so the
      // root is cast directly. If rootView is not a ConstraintLayout, this throws
      // ClassCastException even when later ids are also missing.
      ConstraintLayout playCenterRootView = (ConstraintLayout) rootView;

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
      // Kept as a plain View because it is only handed on to the nested bind below.
      View webViewArea = ViewBindings.findChildViewById(rootView, id);
      if (webViewArea == null) {
        break missingId;
      }
      // Runs only after every lookup here has succeeded. Any exception it throws leaves this
      // method directly rather than through the missingId path below.
      BottomDialogWebViewBinding binding_webViewArea = BottomDialogWebViewBinding.bind(webViewArea);

      // The root is cast again for the rootView field, so getRoot() and playCenterRootView return
      // one instance.
      return new LivePlayCenterLayout2Binding((ConstraintLayout) rootView, bgEntertainmentCentre,
          bgView, divider1, emptyGameText, entertainmentAreaText, gameArea, gameList, gameRankingPager, gameRankingTab,
          giftRankingIcon, playCenterRootView, playCenterView, rankingIcon, rankingTimeTab, space1,
          binding_webViewArea);
    }
    // id still holds the failing lookup's id, for example R.id.space1 if that was the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LivePlayCenterLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LivePlayCenterLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes the root's layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.live_play_center_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
