/*
 * Binds a gaming toolbar whose layout is inflated into a caller-given parent. inflate attaches
 * R.layout.gaming_toolbar_layout to parent and binds parent. bind then finds a back ImageView, an
 * ImageView with id mi_start_live_game and a Toolbar beneath it.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class GamingToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView miStartLiveGame;

  @NonNull
  public final Toolbar toolbar;

  private GamingToolbarLayoutBinding(@NonNull View rootView, @NonNull ImageView backButton,
      @NonNull ImageView miStartLiveGame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.miStartLiveGame = miStartLiveGame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GamingToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with message "parent" before any inflation happens.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this inflate call attaches the inflated views to parent itself.
    inflater.inflate(R.layout.gaming_toolbar_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static GamingToolbarLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Order is back_button, mi_start_live_game, toolbar; if the back button and toolbar are both
      // missing, the message names back_button.
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.mi_start_live_game;
      ImageView miStartLiveGame = ViewBindings.findChildViewById(rootView, id);
      if (miStartLiveGame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GamingToolbarLayoutBinding(rootView, backButton, miStartLiveGame, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
