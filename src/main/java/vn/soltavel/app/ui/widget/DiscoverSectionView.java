/*
 * Discover section container made of a header, a RecyclerView of items and an empty-state layout.
 * Callers set the list's layout manager, decorations and scroll listeners through the forwarding
 * methods. setListAdapter must come before setSectionItem, setItemHandler, setFeedsList and
 * appendFeedsList, since those use the stored adapter. setFeedsList also shows or hides the empty
 * layout through showNoDataLayout, which subclasses override to change the empty text.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.discover.DiscoverAdapter;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.utils.CollectionUtils;

public class DiscoverSectionView extends FrameLayout {

    @BindView(R.id.section_header)
    DiscoverSectionHeaderView mSectionHeaderView;
    @BindView(R.id.section_feeds_list)
    RecyclerView mSectionFeedsList;
    @BindView(R.id.empty_layout)
    View mEmptyLayout;
    @BindView(R.id.empty_text)
    TextView mEmptyText;
    /**
     * Raw-typed adapter that the data methods forward to; it stays null until setListAdapter.
     */
    private DiscoverSectionAdapter adapter;

    public DiscoverSectionView(Context context) {
        super(context);
        initView(context, null);
    }

    public DiscoverSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DiscoverSectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflation comes before bind, and bind before initSectionFeedsList, which uses the bound
     * list.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.discover_section_layout, this);
        ButterKnife.bind(this);
        initSectionFeedsList();
    }

    public void initSectionFeedsList() {
        // Tells RecyclerView that its own size does not depend on the adapter's contents, so item
        // changes do not force a relayout of the list itself.
        mSectionFeedsList.setHasFixedSize(true);
    }

    public void addListItemDecoration(RecyclerView.ItemDecoration decoration) {
        mSectionFeedsList.addItemDecoration(decoration);
    }

    public void addListScrollListener(RecyclerView.OnScrollListener listener) {
        mSectionFeedsList.addOnScrollListener(listener);
    }

    public void setListLayoutManager(RecyclerView.LayoutManager layout) {
        mSectionFeedsList.setLayoutManager(layout);
    }

    public void setSectionTitle(String title) {
        mSectionHeaderView.setSectionTitle(title);
    }

    public void showSeeMore() {
        mSectionHeaderView.showSeeMore();
    }

    public void hideSeeMore() {
        mSectionHeaderView.hideSeeMore();
    }

    public <T extends Discover.DiscoverSectionItem> void setSectionItem(T sectionItem) {
        this.adapter.setSectionItem(sectionItem);
    }

    /**
     * Stores the adapter and attaches it in one step, so the field and the list refer to the same
     * adapter.
     */
    public void setListAdapter(DiscoverSectionAdapter adapter) {
        this.adapter = adapter;
        mSectionFeedsList.setAdapter(adapter);
    }

    public void setItemHandler(DiscoverAdapter.StreamItemHandler handler) {
        // A null handler is ignored, so any earlier handler stays in place; the same holds for the
        // two click-listener setters.
        if (handler == null) {
            return;
        }

        adapter.setStreamItemHandler(handler);
    }

    public void setHeaderClickListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        mSectionHeaderView.setOnClickListener(listener);
    }

    public void setFeedsList(List<StreamData> data) {
        adapter.setData(data);
        // The empty layout follows the new data: a null or empty list shows it and anything else
        // hides it.
        if (CollectionUtils.isEmpty(data)) {
            showNoDataLayout();
        } else {
            hideNoDataLayout();
        }
    }

    public void appendFeedsList(List<StreamData> data) {
        // Leaves the empty layout as it is; addAll ignores a null list.
        adapter.addAll(data);
    }

    public <T extends Discover.DiscoverSectionItem> void hideNoDataLayout() {
        mEmptyLayout.setVisibility(GONE);
    }

    public void showNoDataLayout() {
        mEmptyLayout.setVisibility(VISIBLE);
    }

    public void setEmptyTextClickListener(OnClickListener listener) {
        if (listener == null) {
            return;
        }
        mEmptyText.setOnClickListener(listener);
    }

    public void setListMargin(int l, int t, int r, int b) {
        // The list's layout params must be RelativeLayout.LayoutParams, or the cast throws
        // ClassCastException; setLayoutParams applies the new margins with a layout request.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mSectionFeedsList.getLayoutParams();
        lp.leftMargin = l;
        lp.topMargin = t;
        lp.rightMargin = r;
        lp.bottomMargin = b;
        mSectionFeedsList.setLayoutParams(lp);
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The flag goes to the inner list rather than to this frame, so it turns the list's nested
        // scrolling on or off.
        mSectionFeedsList.setNestedScrollingEnabled(enabled);
    }
}
