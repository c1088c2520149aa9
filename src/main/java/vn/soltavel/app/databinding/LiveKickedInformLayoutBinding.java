/*
 * Holds typed references to the eight views of live_kicked_inform_layout, each found by id under a
 * root view. bind looks the ids up in a fixed order and either returns a fully filled instance or
 * throws, naming the first id it could not find. inflate first adds the layout's contents into the
 * caller's parent and then binds against that same parent, so the parent becomes the root.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontButton;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public final class LiveKickedInformLayoutBinding {
  /**
   * Typed as a plain View rather than a layout class because inflate passes the caller's parent
   * here, whatever its class.
   */
  private final @NonNull View rootView;

  @NonNull
  public final ImageView iconError;

  @NonNull
  public final SimpleDraweeView imgLiveEndedBackground;

  @NonNull
  public final CustomFontTextView kickReason;

  @NonNull
  public final CustomFontButton kickedLayoutBtnBackHome;

  @NonNull
  public final RecyclerView liveKickedSuggestList;

  @NonNull
  public final CustomFontTextView name;

  @NonNull
  public final CustomFontTextView tvSuggest;

  @NonNull
  public final CustomFontTextView userId;

  private LiveKickedInformLayoutBinding(@NonNull View rootView, @NonNull ImageView iconError,
      @NonNull SimpleDraweeView imgLiveEndedBackground, @NonNull CustomFontTextView kickReason,
      @NonNull CustomFontButton kickedLayoutBtnBackHome,
      @NonNull RecyclerView liveKickedSuggestList, @NonNull CustomFontTextView name,
      @NonNull CustomFontTextView tvSuggest, @NonNull CustomFontTextView userId) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.imgLiveEndedBackground = imgLiveEndedBackground;
    this.kickReason = kickReason;
    this.kickedLayoutBtnBackHome = kickedLayoutBtnBackHome;
    this.liveKickedSuggestList = liveKickedSuggestList;
    this.name = name;
    this.tvSuggest = tvSuggest;
    this.userId = userId;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveKickedInformLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_error;
      // findChildViewById returns null when nothing under rootView's children has this id. A view
      // of another class with this id instead fails at this assignment with a ClassCastException.
      ImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.img_live_ended_background;
      SimpleDraweeView imgLiveEndedBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgLiveEndedBackground == null) {
        break missingId;
      }

      id = R.id.kick_reason;
      CustomFontTextView kickReason = ViewBindings.findChildViewById(rootView, id);
      if (kickReason == null) {
        break missingId;
      }

      id = R.id.kicked_layout_btn_back_home;
      CustomFontButton kickedLayoutBtnBackHome = ViewBindings.findChildViewById(rootView, id);
      if (kickedLayoutBtnBackHome == null) {
        break missingId;
      }

      id = R.id.live_kicked_suggest_list;
      RecyclerView liveKickedSuggestList = ViewBindings.findChildViewById(rootView, id);
      if (liveKickedSuggestList == null) {
        break missingId;
      }

      id = R.id.name;
      CustomFontTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      CustomFontTextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.user_id;
      CustomFontTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every @NonNull field is set.
      return new LiveKickedInformLayoutBinding(rootView, iconError, imgLiveEndedBackground,
          kickReason, kickedLayoutBtnBackHome, liveKickedSuggestList, name, tvSuggest, userId);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a non-null parent, the two-argument inflate adds the layout's views straight to parent.
   * bind then searches parent, so getRoot returns the caller's own container.
   */
  @NonNull
  public static LiveKickedInformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflation because both the inflate and the bind depend on parent.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.live_kicked_inform_layout, parent);
    return bind(parent);
  }
}
