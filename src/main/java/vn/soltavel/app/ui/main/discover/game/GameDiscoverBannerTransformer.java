/*
 * Turns a banner response into feed rows. A non-empty banner list becomes one TopListItem holding
 * all the banners, and an empty list gives an empty row list.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.data.remote.rest.response.ListBannerResponse;
import vn.soltavel.app.utils.CollectionUtils;

public final class GameDiscoverBannerTransformer implements Transformer<ListBannerResponse, List<Discover.Item>> {

    @Override
    public List<Discover.Item> transform(ListBannerResponse response) {
        List<Discover.Item> mDataList = new ArrayList<>();

        // The raw cast lets the response data be treated as a list of BannerData without a checked
        // conversion.
        List<BannerData> banners = (List) response.getData();
        if (!CollectionUtils.isEmpty(banners)) {
            // Top slider
            Discover.TopListItem topSlider = new Discover.TopListItem();
            topSlider.setData(banners);
            mDataList.add(topSlider);
        }

        return mDataList;
    }
}
