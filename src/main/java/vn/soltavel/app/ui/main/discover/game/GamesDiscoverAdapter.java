/*
 * Feeds the game discovery screen's RecyclerView with a mixed list of rows: a banner slider, a
 * horizontal game strip, and sections that each show a two-column grid of streams. The rows are
 * held by a wrapping data provider that splits the list into banner, normal and other-game ranges.
 * Each setter fills one range and then picks a notify call based on whether the list was empty
 * before. Each row's type comes from its item, and onCreateViewHolder and onBindViewHolder switch
 * on that same type to pair a holder class with an item class. Taps inside rows reach the screen
 * through handler fields that cleanUp drops.
 */
package vn.soltavel.app.ui.main.discover.game;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.widget.CustomFontTextView;
import vn.soltavel.app.ui.widget.GameStreamingGridSpaceItemDecoration;
import vn.soltavel.app.ui.widget.ImageSliderAdapter;
import vn.soltavel.app.ui.widget.ImageSliderLayout;
import vn.soltavel.app.ui.widget.InfinitePagerAdapter;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

public class GamesDiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    /**
     * All row lookups and range start indexes come from this object. setAdapterDataProvider gives
     * it a delegate and does not replace it, so the field can stay final.
     */
    private final GenericGameDiscoverAdapterDataProvider.SafeAccessGameDiscoverAdapterDataProvider dataProvider;
    private StreamItemHandler streamItemHandler;
    private GameItemHandler gameItemHandler;
    private ImageSliderAdapter.OnItemClickListener sliderItemClickListener;
    
    /**
     * Handed to every banner holder when it is created. It reads sliderItemClickListener at click
     * time, so a listener set after the holders exist still gets clicks, and clicks after cleanUp
     * are dropped.
     */
    private final ImageSliderAdapter.OnItemClickListener sliderClickForwarder = new ImageSliderAdapter.OnItemClickListener() {
        @Override
        public void onClick(BannerData bannerData, int position) {
            if (sliderItemClickListener != null) {
                sliderItemClickListener.onClick(bannerData, position);
            }
        }
    };
    
    public GamesDiscoverAdapter() {
        dataProvider = new GenericGameDiscoverAdapterDataProvider.SafeAccessGameDiscoverAdapterDataProvider();
    }
    
    /**
     * Lets getItem return null for RecyclerView.NO_POSITION (-1) or for an index left over from a
     * longer list.
     */
    private boolean isValidPosition(int position) {
        return position >= 0 && position < getItemCount();
    }
    
    /**
     * Used before a setter changes the provider, to learn whether the adapter showed any rows yet.
     */
    private boolean isDataEmpty() {
        return dataProvider.getItems().size() == 0;
    }
    
    /**
     * With no other-game rows yet, the data is set and the whole list redrawn. Later calls append
     * and refresh only the single row at the range start. For example, with other games starting
     * at index 3, an append calls notifyItemChanged(3). If the range is still empty afterwards,
     * nothing is notified.
     */
    public void appendOtherGames(List<Discover.OtherGameListItem> otherGames) {
        boolean isCreate = dataProvider.getOtherGamesItemCount() == 0;
        if (isCreate) {
            dataProvider.setOtherGameData(otherGames);
        } else {
            dataProvider.appendOtherGameData(otherGames);
        }
        int start = dataProvider.getOtherGamesStartIndex();
        int count = dataProvider.getOtherGamesItemCount();
        if (count > 0) {
            if (isCreate) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(start);
            }
        }
    }
    
    /**
     * Drops all three handlers and the provider's data but sends no notify call, so it fits screen
     * teardown. clearData is the variant that redraws.
     */
    public void cleanUp() {
        streamItemHandler = null;
        gameItemHandler = null;
        sliderItemClickListener = null;
        dataProvider.cleanUp();
    }
    
    public void clearData() {
        dataProvider.cleanUp();
        notifyDataSetChanged();
    }
    
    /**
     * Returns null instead of throwing for positions outside the current list, so callers must
     * handle null.
     */
    public Discover.Item getItem(int position) {
        if (isValidPosition(position)) {
            return dataProvider.getItems().get(position);
        }
        return null;
    }
    
    @Override
    public int getItemCount() {
        // A list that CollectionUtils reports as empty counts as zero rows.
        List<Discover.Item> tmp = dataProvider.getItems();
        return CollectionUtils.isEmpty(tmp) ? 0 : tmp.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        Discover.Item item = getItem(position);
        // With no item at the position, it falls back to the base type 0.
        return item == null ? super.getItemViewType(position) : item.getType();
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The casts below rely on onCreateViewHolder having built the matching holder for the same
        // type constant. An item whose type and class disagree throws ClassCastException here.
        Discover.Item item = getItem(position);
        if (item != null) {
            switch (item.getType()) {
                case Discover.TYPE_TOP_LIST:
                    ((TopListItemVH) holder).bindView((Discover.TopListItem) item);
                    break;
                case Discover.TYPE_GAME_LIST:
                    ((GameListItemVH) holder).bindView((Discover.ListGameItem) item);
                    break;
                case Discover.TYPE_HOT_LIVE_LIST:
                    ((HotLiveVH) holder).bindView((Discover.GameDiscoverSectionItem) item);
                    break;
                // Only sections tied to a specific game show the view-more label.
                case Discover.TYPE_SPECIFIC_GAME_LIST:
                    ((SectionItemVH) holder).bindView((Discover.GameDiscoverSectionItem) item, true);
                    break;
                // Other-game sections never show view-more, and their holder hides the whole row
                // when it has no streams.
                case Discover.TYPE_OTHER_GAME_LIST:
                    ((HideEmptySectionVH) holder).bindView((Discover.GameDiscoverSectionItem) item, false);
                    break;
                default:
                    break;
            }
        }
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The three section types share one layout and differ only in holder class, which decides
        // the view-more label and the empty-row behaviour.
        switch (viewType) {
            case Discover.TYPE_TOP_LIST:
                View topListView = inflater.inflate(R.layout.game_discover_top_list_item, parent, false);
                // The holder gets the forwarder and not the current listener, so later
                // setSliderItemClickListener calls still reach existing banners.
                return new TopListItemVH(topListView, sliderClickForwarder);
            case Discover.TYPE_GAME_LIST:
                return new GameListItemVH(inflater.inflate(R.layout.game_discover_game_list_item, parent, false));
            case Discover.TYPE_HOT_LIVE_LIST:
                return new HotLiveVH(inflater.inflate(R.layout.game_discover_section_name_list_item, parent, false));
            case Discover.TYPE_OTHER_GAME_LIST:
                return new HideEmptySectionVH(inflater.inflate(R.layout.game_discover_section_name_list_item, parent, false));
            case Discover.TYPE_SPECIFIC_GAME_LIST:
                return new SectionItemVH(inflater.inflate(R.layout.game_discover_section_name_list_item, parent, false));
            default:
                // unknown view types get an empty placeholder view
                return new UnknownItemVH(new TextView(parent.getContext()));
        }
    }
    
    /**
     * Only swaps the delegate inside the existing provider. No notify call is made, so the caller
     * must refresh if the rows change.
     */
    public void setAdapterDataProvider(GenericGameDiscoverAdapterDataProvider adapterDataProvider) {
        dataProvider.setDelegate(adapterDataProvider);
    }
    
    /**
     * If the adapter was empty, the whole list is redrawn. Otherwise the banner range is reported
     * as inserted at its start index: two banners starting at 0 give notifyItemRangeInserted(0,
     * 2). An empty banner list on a non-empty adapter sends no notification.
     */
    public void setBannerData(List<Discover.Item> bannerData) {
        boolean isCreate = isDataEmpty();
        dataProvider.setBannerData(bannerData);
        
        int start = dataProvider.getBannerStartIndex();
        int count = dataProvider.getBannerItemCount();
        if (isCreate) {
            notifyDataSetChanged();
        } else if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }
    
    public void setGameItemHandler(GamesDiscoverAdapter.GameItemHandler gameItemHandler) {
        this.gameItemHandler = gameItemHandler;
    }
    
    /**
     * Same notify rule as setBannerData, applied to the normal-item range.
     */
    public void setNormalData(List<Discover.Item> normalData) {
        boolean isCreate = isDataEmpty();
        dataProvider.setNormalData(normalData);
        
        int start = dataProvider.getNormalStartIndex();
        int count = dataProvider.getNormalItemCount();
        if (isCreate) {
            notifyDataSetChanged();
        } else if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }
    
    /**
     * Replaces the other-game range and reports it as inserted, unlike appendOtherGames, which
     * reports only a change at the range start.
     */
    public void setOtherGames(List<Discover.OtherGameListItem> otherGamesData) {
        boolean isCreate = isDataEmpty();
        dataProvider.setOtherGameData(otherGamesData);
        
        int start = dataProvider.getOtherGamesStartIndex();
        int count = dataProvider.getOtherGamesItemCount();
        if (isCreate) {
            notifyDataSetChanged();
        } else if (count > 0) {
            notifyItemRangeInserted(start, count);
        }
    }
    
    public void setSliderItemClickListener(ImageSliderAdapter.OnItemClickListener sliderItemClickListener) {
        this.sliderItemClickListener = sliderItemClickListener;
    }
    
    public void setStreamItemHandler(GamesDiscoverAdapter.StreamItemHandler streamItemHandler) {
        this.streamItemHandler = streamItemHandler;
    }
    
    /**
     * Receives the game tapped in the strip or in a specific-game section header.
     */
    public interface GameItemHandler {
        void handle(GameInfo gameInfo);
    }
    
    /**
     * Receives the whole stream list of a section together with the index tapped in it.
     */
    public interface StreamItemHandler {
        void handle(List<StreamData> stream, int position);
    }
    
    /**
     * Holder for other-game sections. It collapses the row with GONE when the section has no
     * streams.
     */
    private final class HideEmptySectionVH extends SectionItemVH {
        
        public HideEmptySectionVH(View itemView) {
            super(itemView);
        }
        
        @Override
        public void bindView(Discover.GameDiscoverSectionItem item, boolean hasViewMoreButton) {
            super.bindView(item, hasViewMoreButton);
            // Visibility is set both ways on every bind, because a recycled holder may have been
            // hidden by an earlier empty section.
            itemView.setVisibility(CollectionUtils.isEmpty(item.getData()) ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Hot-live sections never show the view-more label, because the one-argument bindView passes
     * false.
     */
    public final class HotLiveVH extends SectionItemVH {
        
        public HotLiveVH(View itemView) {
            super(itemView);
        }
    
        @Override
        public void bindView(Discover.GameDiscoverSectionItem item, boolean hasViewMoreButton) {
            super.bindView(item, hasViewMoreButton);
        }
    
        public void bindView(Discover.GameDiscoverSectionItem item) {
            bindView(item, false);
        }
    }
    
    /**
     * A section row with a title, an optional view-more label and a two-column stream grid. The
     * holder is also the grid's click handler, forwarding taps to streamItemHandler, and the
     * header's click listener, opening the section's game.
     */
    public class SectionItemVH extends RecyclerView.ViewHolder
            implements GamesDiscoverAdapter.StreamItemHandler, View.OnClickListener {
        
        @BindView(R.id.section_header)
        View mSectionHeader;
        @BindView(R.id.tv_section_name)
        CustomFontTextView mSectionNameTextView;
        @BindView(R.id.tv_view_more)
        CustomFontTextView mViewMoreTextView;
        @BindView(R.id.stream_list)
        RecyclerView mStreamList;
        
        protected GameStreamingListAdapter streamListAdapter;
        
        public SectionItemVH(View itemView) {
            super(itemView);
            // Must come before the setup below, which uses the bound fields.
            ButterKnife.bind(this, itemView);
            mSectionHeader.setOnClickListener(this);
            streamListAdapter = new GameStreamingListAdapter();
            streamListAdapter.setItemClickHandler(this);
            mStreamList.setHasFixedSize(true);
            // The grid has two columns, and the decoration below is given the same span count of
            // 2, so a change to one must be matched in the other.
            mStreamList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
            mStreamList.addItemDecoration(
                    new GameStreamingGridSpaceItemDecoration(2, AndroidUtilities.dp(10f), true));
            mStreamList.setAdapter(streamListAdapter);
        }
        
        /**
         * Replaces the grid's data on every bind, because a recycled holder still holds the
         * previous section's streams.
         */
        public void bindView(Discover.GameDiscoverSectionItem item, boolean hasViewMoreButton) {
            mSectionNameTextView.setText(item.getSectionName());
            streamListAdapter.setData(item.getData());
            mViewMoreTextView.setVisibility(hasViewMoreButton ? View.VISIBLE : View.GONE);
        }
        
        /**
         * streamItemHandler is read at tap time, so taps after cleanUp are ignored.
         */
        @Override
        public void handle(List<StreamData> stream, int position) {
            if (streamItemHandler != null) {
                streamItemHandler.handle(stream, position);
            }
        }
        
        /**
         * While the list is changing, getAdapterPosition can return NO_POSITION. getItem then
         * gives null, which fails the instanceof test, so the click does nothing.
         */
        @Override
        public void onClick(View view) {
            if (gameItemHandler != null) {
                // only sections backed by a specific game open that game
                Discover.Item item = GamesDiscoverAdapter.this.getItem(getAdapterPosition());
                if (item instanceof Discover.SpecificGameListItem) {
                    gameItemHandler.handle(((Discover.SpecificGameListItem)item).getGameInfo());
                }
            }
        }
    }
    
    /**
     * Horizontal game strip row with a fixed title and no view-more label. Taps on a game go to
     * gameItemHandler through this holder.
     */
    public final class GameListItemVH extends RecyclerView.ViewHolder implements GamesDiscoverAdapter.GameItemHandler {
        
        @BindView(R.id.tv_section_name)
        TextView mSectionName;
        @BindView(R.id.tv_view_more)
        TextView mViewMore;
        @BindView(R.id.game_list)
        RecyclerView mGameList;
        
        private GameListAdapter gameListAdapter;
        
        public GameListItemVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            gameListAdapter = new GameListAdapter();
            gameListAdapter.setItemClickHandler(this);
            mGameList.setHasFixedSize(false);
            mGameList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL,
                    false));
            // Uses 4.8dp between games and 10dp at both outer ends of the strip.
            mGameList.addItemDecoration(new GameListSpacingDecoration(AndroidUtilities.dp(4.8f),
                    AndroidUtilities.dp(10f)));
            mGameList.setBackground(new ColorDrawable(Color.WHITE));
            mGameList.setAdapter(gameListAdapter);
            // The title and the hidden view-more label are set once here and not in bindView,
            // because they do not depend on the item.
            mSectionName.setText(R.string.game_tab_game_section_title);
            mViewMore.setVisibility(View.GONE);
        }
        
        public void bindView(Discover.ListGameItem item) {
            gameListAdapter.setData(item.getData());
        }
        
        @Override
        public void handle(GameInfo game) {
            if (gameItemHandler != null) {
                gameItemHandler.handle(game);
            }
        }
    
        /**
         * Gives every item a right gap of spacing. The first item also gets edgePadding on its
         * left, and the last item gets edgePadding on its right in place of spacing. In a one-item
         * list both edges apply: with spacing 5 and edgePadding 10, the item gets left 10 and
         * right 10.
         */
        final class GameListSpacingDecoration extends RecyclerView.ItemDecoration {
        
            private int spacing;
            private int edgePadding;
        
            public GameListSpacingDecoration(int spacing, int edgePadding) {
                this.spacing = spacing;
                this.edgePadding = edgePadding;
            }
        
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = 0;
                outRect.bottom = 0;
                outRect.right = spacing;
                outRect.left = 0;
        
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = edgePadding;
                }
                // Reads the adapter's count at layout time, so after an append the former last
                // item gets spacing again once it is laid out anew.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = edgePadding;
                }
            }
        }
    }
    
    /**
     * Banner row. One slider adapter is created per holder and wrapped in InfinitePagerAdapter,
     * and bindView only replaces the slider's data.
     */
    public final class TopListItemVH extends RecyclerView.ViewHolder {
        
        @BindView(R.id.image_slider_layout)
        ImageSliderLayout mImageSliderLayout;
        
        private ImageSliderAdapter sliderAdapter;
        
        public TopListItemVH(View itemView, ImageSliderAdapter.OnItemClickListener onItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            sliderAdapter = new ImageSliderAdapter(null);
            sliderAdapter.setItemClickListener(onItemClickListener);
            mImageSliderLayout.setAdapter(new InfinitePagerAdapter(sliderAdapter));
        }
        
        public void bindView(Discover.TopListItem item) {
            sliderAdapter.setData(item.getData());
        }
    }
    
    /**
     * Holder for view types that no case handles. onBindViewHolder binds nothing into it.
     */
    public final class UnknownItemVH extends RecyclerView.ViewHolder {
        public UnknownItemVH(View itemView) {
            super(itemView);
        }
    }
    
}
