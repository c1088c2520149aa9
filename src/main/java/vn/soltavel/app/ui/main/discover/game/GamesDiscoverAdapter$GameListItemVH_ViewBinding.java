/*
 * Connects a game-list row holder to the views in its row: the constructor finds the section
 * title, the view-more label and the horizontal game list and stores them on the holder, and
 * unbind sets those fields back to null.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class GamesDiscoverAdapter$GameListItemVH_ViewBinding implements Unbinder {
  private GamesDiscoverAdapter.GameListItemVH target;

  public GamesDiscoverAdapter$GameListItemVH_ViewBinding(GamesDiscoverAdapter.GameListItemVH target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view has another class, so a
    // layout without one of these ids fails when the holder is built.
    target.mSectionName = Utils.findRequiredViewAsType(source, R.id.tv_section_name, "field 'mSectionName'", TextView.class);
    target.mViewMore = Utils.findRequiredViewAsType(source, R.id.tv_view_more, "field 'mViewMore'", TextView.class);
    target.mGameList = Utils.findRequiredViewAsType(source, R.id.game_list, "field 'mGameList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GamesDiscoverAdapter.GameListItemVH target = this.target;
    // Because the first call set target to null, a second unbind throws here and does not run
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSectionName = null;
    target.mViewMore = null;
    target.mGameList = null;
  }
}
