/*
 * Splits a gift list into fixed-size pages, building every LiveGiftPageView up front and keeping
 * them in pages; the ViewPager then attaches and detaches those same views. When any page reports
 * a click, highlights on the other pages are cleared, the gift is stored as the selection, and an
 * event is posted. Each page's item adapter is registered with AnimatedGiftRepository as a
 * download status listener when pages are built and removed in cleanUp. setData calls cleanUp
 * before discarding the old pages.
 */
package vn.soltavel.app.ui.main.streaming.giftstore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.data.model.AnimatedGiftInfo;
import vn.soltavel.app.data.model.GiftStoreItemData;
import vn.soltavel.app.event.EventDispatcher;
import vn.soltavel.app.utils.AnimatedGiftRepository;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DownloadStatusListener;
import vn.soltavel.app.utils.Logger;

public class LiveGiftStorePageAdapter extends PagerAdapter implements LiveGiftItemAdapter.OnClickGiftItemListener {

    private static final Logger logger = Logger.getLogger(LiveGiftStorePageAdapter.class, false);

    private final List<GiftStoreItemData> items = new ArrayList<>();

    private final List<LiveGiftPageView> pages = new ArrayList<>();

    /**
     * Kept current by the layout's page listener and used to skip the visible page when clearing
     * highlights.
     */
    private int pagePosition = 0;

    private int itemsPerPage;

    private Context context;

    private GiftStoreItemData selectedItem;

    public LiveGiftStorePageAdapter(Context context, int numColumn, int numRow) {
        this.context = context;
        // If either dimension is zero or negative, the page size becomes 4 by 2, which is 8 items.
        if (numColumn <= 0 || numRow <= 0) {
            numColumn = 4;
            numRow = 2;
        }
        itemsPerPage = numColumn * numRow;
    }

    private void buildPages() {
        int listSize = items.size();
        int sizeItemOnePage = itemsPerPage;
        logger.d("*** Gift mSizeItemOnePage = %d ***", sizeItemOnePage);
        logger.d("*** Gift itemsSize = %d ***", listSize);

        // For example, 19 items at 8 per page gives two full pages, [0,8) and [8,16), and leaves
        // start at 16 for a final page of 3 items. With 16 items the remainder is 0, so no partial
        // page is added.
        int pageCount = listSize / sizeItemOnePage;
        int lastRecordCount = listSize % sizeItemOnePage;
        int start = 0, end = sizeItemOnePage;
        for (int i = 0; i < pageCount; i++) {
            // subList returns a view backed by items, so items must not be structurally changed
            // while these pages are in use. setData clears pages together with items.
            List<GiftStoreItemData> list = items.subList(start, end);

            LiveGiftPageView view = new LiveGiftPageView(context);
            view.setListItem(list);
            pages.add(view);

            start = end;
            end = start + sizeItemOnePage;

            if (start > listSize) {
                start = listSize - 1;
            }

            if (end > listSize) {
                end = listSize;
            }
        }

        if (lastRecordCount != 0) {
            List<GiftStoreItemData> list = items.subList(start, items.size());
            LiveGiftPageView view = new LiveGiftPageView(context);
            view.setListItem(list);
            pages.add(view);
        }

        // Registration happens only here, after every page exists, and the registered listeners
        // are the same ones cleanUp later collects from pages.
        List<DownloadStatusListener<AnimatedGiftInfo>> listeners = collectStatusListeners();
        AnimatedGiftRepository.Companion.getInstance().addStatusListener(listeners);
    }

    private List<DownloadStatusListener<AnimatedGiftInfo>> collectStatusListeners() {
        List<DownloadStatusListener<AnimatedGiftInfo>> listeners = new ArrayList<>();

        for (LiveGiftPageView pageView : pages) {
            LiveGiftItemAdapter itemAdapter = pageView.getAdapter();
            if (itemAdapter != null) {
                listeners.add(itemAdapter);
            }
        }

        return listeners;
    }

    private void resetPageSelection() {
        for (int index = 0; index < pages.size(); index++) {
            // The page at pagePosition is skipped, and every other page has its highlighted item
            // cleared.
            if (index != pagePosition) {
                LiveGiftPageView pageView = pages.get(index);
                if (pageView != null) {
                    pageView.resetBackgroundItemSelected();
                }
            }
        }
    }

    public void cleanUp() {
        List<DownloadStatusListener<AnimatedGiftInfo>> listeners = collectStatusListeners();
        AnimatedGiftRepository.Companion.getInstance().removeStatusListener(listeners);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LiveGiftPageView) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // After setData, old page views are no longer in pages, so they get POSITION_NONE and the
        // ViewPager destroys them on notifyDataSetChanged.
        int index = pages.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    public GiftStoreItemData getGiftStoreItemDataSelected() {
        return selectedItem;
    }

    public List<GiftStoreItemData> getItems() {
        return items;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        logger.d("*** instantiateItem with position = %d ***", position);
        // Returns the prebuilt page rather than creating a new one. Because the view itself is the
        // key, isViewFromObject compares by identity.
        LiveGiftPageView view = pages.get(position);
        view.setOnGiftItemClickListener(this);
        container.addView(view);

        return view;
    }

    public void notifyDecreasingGiftFreeCount(int giftId, int quantity) {
        // Every page receives the update, and each page decides whether it holds giftId.
        for (int index = 0; index < pages.size(); index++) {
            LiveGiftPageView pageView = pages.get(index);
            if (pageView != null) {
                pageView.decreasingGiftFreeCount(giftId, quantity);
            }
        }
    }

    public void notifyIncreasingGiftFreeCount(int quantity) {
        for (int index = 0; index < pages.size(); index++) {
            LiveGiftPageView pageView = pages.get(index);
            if (pageView != null) {
                pageView.increasingGiftFreeCount(quantity);
            }
        }
    }

    @Override
    public void onItemSelected(GiftStoreItemData itemData) {
        // reset the other page selected gift item
        resetPageSelection();

        selectedItem = itemData;

        // notify that a gift item was selected
        EventDispatcher.getInstance().post(24);
    }

    public void setData(List<GiftStoreItemData> dataList) {
        // Old item adapters are unregistered before pages is cleared. After the list is cleared
        // they could no longer be found to remove. A null or empty list leaves zero pages.
        cleanUp();
        items.clear();
        pages.clear();
        if (!CollectionUtils.isEmpty(dataList)) {
            items.addAll(dataList);
            buildPages();
        }
        notifyDataSetChanged();
    }

    public void setPagePosition(int pagePosition) {
        this.pagePosition = pagePosition;
        logger.d("*** getPageTitle with mPagePosition = %d ***", pagePosition);
    }
}
