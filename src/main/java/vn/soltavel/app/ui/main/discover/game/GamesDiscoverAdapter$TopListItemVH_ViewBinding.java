/*
 * Binds the banner row holder's slider layout from the row view when it is constructed, and clears
 * it again on unbind.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.ImageSliderLayout;

public final class GamesDiscoverAdapter$TopListItemVH_ViewBinding implements Unbinder {
  private GamesDiscoverAdapter.TopListItemVH target;

  public GamesDiscoverAdapter$TopListItemVH_ViewBinding(GamesDiscoverAdapter.TopListItemVH target,
      View source) {
    this.target = target;

    target.mImageSliderLayout = Utils.findRequiredViewAsType(source, R.id.image_slider_layout, "field 'mImageSliderLayout'", ImageSliderLayout.class);
  }

  @Override
  public void unbind() {
    GamesDiscoverAdapter.TopListItemVH target = this.target;
    // Calling unbind a second time throws IllegalStateException, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageSliderLayout = null;
  }
}
