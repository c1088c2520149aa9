/*
 * Assigns the game icon ImageView of a GameListAdapter row holder from its item view and clears it
 * on a single unbind.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import vn.soltavel.app.R;

public final class GameListAdapter$VH_ViewBinding implements Unbinder {

    private GameListAdapter.VH target;

    public GameListAdapter$VH_ViewBinding(GameListAdapter.VH target, View source) {
        this.target = target;

        // Throws if iv_game_icon is missing from the row layout or is not an ImageView.
        target.mGameIcon = Utils.findRequiredViewAsType(source, R.id.iv_game_icon, "field 'mGameIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
        GameListAdapter.VH target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A repeat unbind throws because target has already been cleared.
        this.target = null;

        target.mGameIcon = null;
    }
}
