/*
 * Binds the header of a game live list. inflate builds R.layout.game_live_list_header, and bind
 * looks up six children under a RelativeLayout root: a download button, an info LinearLayout,
 * banner and icon images, and two CustomFontTextView labels. Lookups run in a fixed order and stop
 * at the first missing id, whose name goes into the thrown exception. A returned binding therefore
 * has all six fields non-null.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class GameLiveListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomFontButton btnDownload;

  @NonNull
  public final LinearLayout gameInfoLayout;

  @NonNull
  public final ImageView ivGameBanner;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final CustomFontTextView tvGameName;

  @NonNull
  public final CustomFontTextView tvSubject;

  private GameLiveListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomFontButton btnDownload, @NonNull LinearLayout gameInfoLayout,
      @NonNull ImageView ivGameBanner, @NonNull ImageView ivGameIcon,
      @NonNull CustomFontTextView tvGameName, @NonNull CustomFontTextView tvSubject) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.gameInfoLayout = gameInfoLayout;
    this.ivGameBanner = ivGameBanner;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvSubject = tvSubject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameLiveListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameLiveListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from attaching; the addView below attaches only when asked, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.game_live_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameLiveListHeaderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Order of checks is btn_download, game_info_layout, iv_game_banner, iv_game_icon,
      // tv_game_name, tv_subject. If the banner and tv_subject are both missing, the error names
      // iv_game_banner, the earlier one.
      id = R.id.btn_download;
      CustomFontButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.game_info_layout;
      LinearLayout gameInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameInfoLayout == null) {
        break missingId;
      }

      id = R.id.iv_game_banner;
      ImageView ivGameBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivGameBanner == null) {
        break missingId;
      }

      // iv_game_icon is the same id GameItemViewBinding uses, but the lookup searches only beneath
      // this rootView, so only this header's icon is found.
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      CustomFontTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_subject;
      CustomFontTextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast to RelativeLayout is the last check and throws
      // ClassCastException for another root type.
      return new GameLiveListHeaderBinding((RelativeLayout) rootView, btnDownload, gameInfoLayout,
          ivGameBanner, ivGameIcon, tvGameName, tvSubject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
