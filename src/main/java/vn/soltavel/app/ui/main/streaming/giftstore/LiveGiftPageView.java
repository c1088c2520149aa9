/*
 * Shows one page of the gift store as a grid. A RecyclerView uses a LiveGiftItemAdapter built in
 * the constructor, with the column count taken from an integer resource. The public methods
 * forward free-count changes, selection resets, data and click listeners to that adapter.
 */
package vn.soltavel.app.ui.main.streaming.giftstore;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.GiftStoreItemData;

public class LiveGiftPageView extends FrameLayout {

    private RecyclerView giftRecycler;

    private LiveGiftItemAdapter adapter;

    public LiveGiftPageView(Context context) {
        super(context);
        inflateViews(context);
        setupAdapter(context);
    }

    /**
     * Inflation must come first, because giftRecycler is looked up there.
     */
    private void setupAdapter(final Context context) {
        adapter = new LiveGiftItemAdapter(context);

        GridLayoutManager layoutManager = new GridLayoutManager(context,
                getResources().getInteger(R.integer.live_gift_store_num_column));

        giftRecycler.setLayoutManager(layoutManager);

        giftRecycler.setAdapter(adapter);
    }

    private void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_gift_page_item, this);

        giftRecycler = findViewById(R.id.gift_page);
    }

    /**
     * Forwards to the adapter for the given gift id; decrementValue is passed through unchanged.
     */
    public void decreasingGiftFreeCount(int giftId, int decrementValue) {
        if (adapter != null) {
            adapter.decreasingFreeCount(giftId, decrementValue);
        }
    }

    public LiveGiftItemAdapter getAdapter() {
        return adapter;
    }

    public void increasingGiftFreeCount(int giftId) {
        if (adapter != null) {
            adapter.increasingFreeCount(giftId);
        }
    }

    /**
     * Clears the click listener before the adapter's own detach handling runs.
     */
    @Override
    protected void onDetachedFromWindow() {
        setOnGiftItemClickListener(null);

        if (adapter != null) {
            adapter.onDetach();
        }

        super.onDetachedFromWindow();
    }

    public void resetBackgroundItemSelected() {
        if (adapter != null) {
            adapter.resetItemSelected();
        }
    }

    /**
     * Hands the whole list to the adapter, which decides how to redraw.
     */
    public void setListItem(List<GiftStoreItemData> item) {
        if (adapter != null) {
            adapter.setData(item);
        }
    }

    public void setOnGiftItemClickListener(LiveGiftItemAdapter.OnClickGiftItemListener itemListener) {
        if (adapter != null) {
            adapter.setItemListener(itemListener);
        }
    }
}
