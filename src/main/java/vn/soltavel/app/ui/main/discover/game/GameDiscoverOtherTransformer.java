/*
 * Wraps a stream list response in a list that always holds exactly one section item. That item
 * takes its title from the game_discover_other string and its data from the response's data list.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.remote.rest.response.StreamListResponse;
import vn.soltavel.app.utils.AndroidUtilities;

public final class GameDiscoverOtherTransformer implements Transformer<StreamListResponse, List<Discover.OtherGameListItem>> {

    @Override
    public List<Discover.OtherGameListItem> transform(StreamListResponse response) {
        List<Discover.OtherGameListItem> list = new ArrayList<>();
        Discover.OtherGameListItem item = new Discover.OtherGameListItem();
        item.setSessionName(AndroidUtilities.getString(R.string.game_discover_other));
        // The raw List cast lets the response's data list become the item's data with no type
        // check here. A null response throws NullPointerException on this line.
        item.setData((List) response.getData());
        list.add(item);
        return list;
    }
}
