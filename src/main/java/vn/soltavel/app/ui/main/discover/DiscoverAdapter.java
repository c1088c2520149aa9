/*
 * Drives the Discover screen's vertical list, where each row is one whole section with its own
 * inner list shown in a DiscoverSectionView. A row's item type picks both the holder built in
 * onCreateViewHolder and the cast used in onBindViewHolder. Each holder sets up its inner adapter
 * once, in its constructor, and bindData later swaps in that section's data. Header, empty-text
 * and inner-item taps are routed through the adapter's handler maps and fields, so the hosting
 * screen registers its handlers here. The hot live section is carried over by setItems and can
 * grow through appendHotLiveData.
 */
package vn.soltavel.app.ui.main.discover;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.DiscoverItemData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.ui.main.discover.game.DiscoverTaggingAdapter;
import vn.soltavel.app.ui.widget.DiscoverHorizontalListDecoration;
import vn.soltavel.app.ui.widget.DiscoverSectionView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;
import vn.soltavel.app.utils.DateUtil;

public class DiscoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Holds the very list passed to setItems, not a copy. It stays null until setItems or
   * setHotLiveSection first supplies one.
   */
  private List<Discover.DiscoverSectionItem> sections;

  /**
   * Keyed by the value a holder returns from getSectionType and filled by setHeaderHandler.
   */
  private SparseArray<SectionHeaderHandler> sectionHeaderHandlers = new SparseArray<>();

  /**
   * Looked up in SectionItemVH.handle by the tapped section item's getType value, not by
   * getSectionType.
   */
  private SparseArray<StreamItemHandler> streamItemHandlers = new SparseArray<>();

  private EmptyTextHandler emptyTextHandler;

  /**
   * Read only by EventItemVH's header click. cleanUp nulls it, so later event header taps do
   * nothing.
   */
  private EventSectionHeaderHandler eventSectionHeaderHandler;

  /**
   * Returns the first TYPE_HOT_LIVE section, or -1 when there is none or the list is still
   * null.
   */
  private int findHotLiveSectionIndex() {
    int total = CollectionUtils.getSize(sections);
    for (int i = 0; i < total; i++) {
      Discover.Item item = sections.get(i);
      if (item.getType() == Discover.TYPE_HOT_LIVE) return i;
    }
    return -1;
  }

  /**
   * Bounds check behind getItem. Every position fails while getItemCount is 0.
   */
  private boolean isValidPosition(int position) {
    return position >= 0 && position < getItemCount();
  }

  /**
   * Stores a handler under any key and replaces whatever setStreamItemHandler put there. It is
   * only found when the key equals the section item's getType value.
   */
  public void addItemHandler(int type, StreamItemHandler itemHandler) {
    this.streamItemHandlers.put(type, itemHandler);
  }

  /**
   * Appends a page of streams to the hot live section's own list in place and redraws only that
   * row. It returns with no change when items is empty, when no hot live section exists yet, or
   * when that section's list is null, so pages that arrive before setHotLiveSection are dropped.
   */
  public void appendHotLiveData(List<StreamData> items) {
    if (CollectionUtils.isEmpty(items)) return;
    int index = findHotLiveSectionIndex();
    if (index == -1) return;

    Discover.HotLiveSectionItem sectionItem = (Discover.HotLiveSectionItem) sections.get(index);
    List<StreamData> data = sectionItem.getData();
    if (data == null) return;

    data.addAll(items);
    notifyItemChanged(index);
  }

  /**
   * Drops only the event header handler; the other handler maps stay as they are.
   */
  public void cleanUp() {
    eventSectionHeaderHandler = null;
  }

  /**
   * Returns null instead of throwing for positions outside 0 to getItemCount() - 1.
   */
  public Discover.Item getItem(int position) {
    if (isValidPosition(position)) return sections.get(position);

    return null;
  }

  @Override
  public int getItemCount() {
    return CollectionUtils.getSize(sections);
  }

  @Override
  public int getItemViewType(int position) {
    Discover.Item item = getItem(position);

    // An out-of-range position falls back to RecyclerView's default view type, 0.
    if (item == null) return super.getItemViewType(position);

    return item.getType();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Types without a case here, such as the fallback type, bind nothing.
    int type = getItemViewType(position);
    // Each cast relies on RecyclerView passing a holder that was created for this same view type,
    // so a new case here needs a matching case in onCreateViewHolder.
    switch (type) {
      case Discover.TYPE_TOP_RANK:
        TopRankItemVH topRankItemVH = (TopRankItemVH) holder;
        topRankItemVH.bindData((Discover.TopRankSectionItem) sections.get(position));
        break;

      case Discover.TYPE_TAGGING:
        TaggingItemVH taggingItemVH = (TaggingItemVH) holder;
        taggingItemVH.bindData((Discover.TaggingSectionItem) sections.get(position));
        break;

      case Discover.TYPE_EVENT:
        EventItemVH eventItemVH = (EventItemVH) holder;
        eventItemVH.bindData((Discover.DiscoverEventSectionItem) sections.get(position));
        break;

      case Discover.TYPE_NEWEST:
        NewestItemVH newestItemVH = (NewestItemVH) holder;
        newestItemVH.bindData((Discover.NewestSectionItem) sections.get(position));
        break;

      case Discover.TYPE_NEARBY:
        NearbyItemVH nearbyItemVH = (NearbyItemVH) holder;
        nearbyItemVH.bindData((Discover.NearbySectionItem) sections.get(position));
        break;

      case Discover.TYPE_GAMING:
        GamingItemVH gamingItemVH = (GamingItemVH) holder;
        gamingItemVH.bindData((Discover.GamingSectionItem) sections.get(position));
        break;

      case Discover.TYPE_HOT_LIVE:
        HotLiveItemVH hotLiveItemVH = (HotLiveItemVH) holder;
        hotLiveItemVH.bindData((Discover.HotLiveSectionItem) sections.get(position));
        break;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Every type except TYPE_NEARBY uses this shared section layout.
    View itemView = inflater.inflate(R.layout.discover_section_view, parent, false);

    switch (viewType) {
      case Discover.TYPE_EVENT:
        return new EventItemVH(itemView);

      case Discover.TYPE_NEWEST:
        return new NewestItemVH(itemView);

      // Nearby swaps in its own layout before the holder is built, because SectionItemVH runs all
      // of its setup against the view it receives.
      case Discover.TYPE_NEARBY:
        itemView = inflater.inflate(R.layout.discover_nearby_section_view, parent, false);
        return new NearbyItemVH(itemView);

      case Discover.TYPE_GAMING:
        return new GamingItemVH(itemView);

      case Discover.TYPE_HOT_LIVE:
        return new HotLiveItemVH(itemView);

      case Discover.TYPE_TOP_RANK:
        return new TopRankItemVH(itemView);

      case Discover.TYPE_TAGGING:
        return new TaggingItemVH(itemView);

      // Unmatched types still get a holder on the shared layout, but with no inner adapter, and
      // onBindViewHolder never binds it.
      default:
        return new UnknownItemVH(itemView);
    }
  }

  public void setEmptyTextHandler(EmptyTextHandler emptyTextHandler) {
    this.emptyTextHandler = emptyTextHandler;
  }

  public void setEventSectionHeaderHandler(EventSectionHeaderHandler eventSectionHeaderHandler) {
    this.eventSectionHeaderHandler = eventSectionHeaderHandler;
  }

  /**
   * One handler serves header taps for getSectionType values 11 to 15: top rank, event, newest,
   * nearby and gaming. Hot live (16) and tagging (17) get no entry, and EventItemVH installs its
   * own header listener, which never reads this map.
   */
  public void setHeaderHandler(SectionHeaderHandler headerHandler) {
    sectionHeaderHandlers.put(11, headerHandler);
    sectionHeaderHandlers.put(12, headerHandler);
    sectionHeaderHandlers.put(13, headerHandler);
    sectionHeaderHandlers.put(14, headerHandler);
    sectionHeaderHandlers.put(15, headerHandler);
  }

  /**
   * Installs or refreshes the hot live section. If there is no list yet, it becomes the only row
   * and notifyItemInserted(0) is sent. If the list has no hot section, it is appended at the end
   * and every row is redrawn. Otherwise the existing item is kept, its title is reset to the hot
   * title, it takes the new section's data list, and only that row is redrawn.
   */
  public void setHotLiveSection(Discover.HotLiveSectionItem section) {
    if (sections == null) {
      sections = new ArrayList<>();
      sections.add(section);
      notifyItemInserted(0);
      return;
    }

    int index = findHotLiveSectionIndex();
    if (index == -1) {
      sections.add(section);
      notifyDataSetChanged();
    } else {
      Discover.HotLiveSectionItem sectionItem = (Discover.HotLiveSectionItem) getItem(index);
      sectionItem.setSectionName(AndroidUtilities.getString(R.string.section_hot_title));
      sectionItem.setData(section.getData());

      notifyItemChanged(index);
    }
  }

  /**
   * Replaces every section but keeps the current hot live section at the end. For example, current
   * [Rank, Hot] and new [Event, Newest] become [Event, Newest, Hot]. A null or empty list is
   * ignored, so this cannot clear the screen.
   */
  public void setItems(List<Discover.DiscoverSectionItem> items) {
    if (CollectionUtils.isEmpty(items)) return;

    // keep the existing hot live section in the new list
    int hotLiveSectionIndex = findHotLiveSectionIndex();
    // The index comes from the old list, before the reassignment. items must accept add, because
    // the kept section is appended to the caller's own list.
    if (hotLiveSectionIndex > -1) {
      items.add(sections.get(hotLiveSectionIndex));
      this.sections = items;
    } else {
      this.sections = items;
    }

    notifyDataSetChanged();
  }

  /**
   * One handler serves inner item taps under keys 11 to 14 and 16. SectionItemVH.handle matches
   * these keys against each section item's getType value. Keys 15 and 17 are not set here.
   */
  public void setStreamItemHandler(StreamItemHandler<StreamData> itemHandler) {
    streamItemHandlers.put(11, itemHandler);
    streamItemHandlers.put(12, itemHandler);
    streamItemHandlers.put(13, itemHandler);
    streamItemHandlers.put(14, itemHandler);
    streamItemHandlers.put(16, itemHandler);
  }

  /**
   * Receives the getSectionType value of the section whose empty text was tapped.
   */
  public interface EmptyTextHandler {

    void handle(int sectionType);
  }

  /**
   * Receives the cached event section's URL and name when an event header is tapped.
   */
  public interface EventSectionHeaderHandler {

    void handle(String eventUrl, String eventTitle);
  }

  /**
   * Receives the tapped header's getSectionType value and the row's position in the outer list.
   */
  public interface SectionHeaderHandler {

    void handle(int sectionType, int position);
  }

  /**
   * Receives the section item, the inner list, the chosen entry and its inner position.
   * SectionItemVH implements it and forwards each call to the registered handler.
   */
  public interface StreamItemHandler<D extends DiscoverItemData> {

    void handle(Discover.Item section, List<D> items, D selectedItem, int position);
  }

  /**
   * Event row. Its inner list is a horizontal DiscoverEventAdapter, its title comes from each
   * bound item instead of a string resource, and a header tap reports the event URL rather than
   * the section type.
   */
  public class EventItemVH
      extends SectionItemVH<StreamData, Discover.DiscoverEventSectionItem>
      implements View.OnClickListener {

    /**
     * Set on every bindData and read on header click. It stays null until the first bind, so taps
     * before that are ignored.
     */
    private Discover.DiscoverEventSectionItem selectedSection;

    public EventItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public void onClick(View v) {
      if (eventSectionHeaderHandler != null && selectedSection != null) {
        eventSectionHeaderHandler.handle(
            selectedSection.getEventUrl(), selectedSection.getSectionName());
      }
    }

    @Override
    public int getSectionType() {
      return 12;
    }

    /**
     * Replaces the base listener, so sectionHeaderHandlers is never consulted for this row.
     */
    @Override
    protected void setupHeaderClickListener() {
      mSectionView.setHeaderClickListener(this);
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();

      DiscoverEventAdapter adapter = new DiscoverEventAdapter();
      mSectionView.setListAdapter(adapter);
      mSectionView.setListLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
      mSectionView.addListItemDecoration(new DiscoverHorizontalListDecoration(
              AndroidUtilities.dp(14),
              AndroidUtilities.dp(24)
      ));
    }

    @Override
    public void bindData(Discover.DiscoverEventSectionItem item) {
      super.bindData(item);
      mSectionView.setSectionTitle(item.getSectionName());

      // cache event section
      // to be used for header click event
      selectedSection = item;
    }
  }

  /**
   * Gaming row: a horizontal DiscoverGamingAdapter whose fixed title is set once, when the holder
   * is created.
   */
  public class GamingItemVH
      extends SectionItemVH<StreamData, Discover.GamingSectionItem> {

    public GamingItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public int getSectionType() {
      return 15;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();
      mSectionView.setListAdapter(new DiscoverGamingAdapter());
      mSectionView.setSectionTitle(context.getString(R.string.game_tab_game_section_title));
      mSectionView.setListLayoutManager(
              new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
      mSectionView.addListItemDecoration(new DiscoverHorizontalListDecoration());
    }
  }

  /**
   * Hot live row: a vertical grid of 3 columns, or 5 on tablets, with side margins and no see-more
   * link.
   */
  public class HotLiveItemVH
      extends SectionItemVH<StreamData, Discover.HotLiveSectionItem> {

    public HotLiveItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public int getSectionType() {
      return 16;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();
      int padding = AndroidUtilities.dp(11.4f);

      int spanCount = 3;
      if (AndroidUtilities.isTablet(context)) spanCount = 5;

      DiscoverHotAdapter adapter = new DiscoverHotAdapter();
      GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);

      mSectionView.setListAdapter(adapter);
      mSectionView.setSectionTitle(context.getString(R.string.section_hot_title));
      mSectionView.setListLayoutManager(layoutManager);
      mSectionView.setNestedScrollingEnabled(false);
      mSectionView.setListMargin(padding, 0, padding, 0);
      mSectionView.hideSeeMore();
    }
  }

  /**
   * Nearby row: each entry's status text comes from StreamData.getDistance.
   */
  public class NearbyItemVH
      extends SectionItemVH<StreamData, Discover.NearbySectionItem> {

    public NearbyItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public int getSectionType() {
      return 14;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();

      DiscoverHorizontalAdapter adapter = new DiscoverHorizontalAdapter(context);
      adapter.setStatusTextGetter(StreamData::getDistance);

      mSectionView.setListAdapter(adapter);
      mSectionView.setSectionTitle(context.getString(R.string.section_nearby_title));
      mSectionView.setListLayoutManager(
              new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

      mSectionView.addListItemDecoration(new DiscoverHorizontalListDecoration());
    }
  }

  /**
   * Newest row: each entry's status text is the time elapsed since the stream's start time,
   * formatted by DateUtil.getTimeAgo with this row's context.
   */
  public class NewestItemVH
      extends SectionItemVH<StreamData, Discover.NewestSectionItem> {

    public NewestItemVH(View itemView) {
      super(itemView);
    }

    private static String formatTimeAgo(Context context, StreamData streamData) {
      return DateUtil.getTimeAgo(streamData.getStartTime(), context);
    }

    @Override
    public int getSectionType() {
      return 13;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();

      DiscoverHorizontalAdapter adapter = new DiscoverHorizontalAdapter(context);
      adapter.setStatusTextGetter(data -> formatTimeAgo(context, data));

      mSectionView.setSectionTitle(context.getString(R.string.section_newcomer_title));
      mSectionView.setListAdapter(adapter);
      mSectionView.setListLayoutManager(
              new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

      mSectionView.addListItemDecoration(new DiscoverHorizontalListDecoration());
    }
  }

  /**
   * Base for every section row. The constructor binds the view, fixes mSectionView, and then runs
   * setupSection, header, empty-text and item-handler setup, in that order. These calls run inside
   * the base constructor, before any subclass field initializer, so overrides use only itemView,
   * mSectionView and the adapter's own fields.
   */
  public abstract class SectionItemVH<D extends DiscoverItemData, T extends Discover.DiscoverSectionItem>
      extends RecyclerView.ViewHolder implements StreamItemHandler<D> {

    @BindView(R.id.section_view)
    DiscoverSectionView mSectionView;

    public SectionItemVH(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Reassigns the field bound just above. It uses the root itself when the root is a
      // DiscoverSectionView, otherwise it looks up section_view by id.
      if (itemView instanceof DiscoverSectionView) mSectionView = (DiscoverSectionView) itemView;
      else mSectionView = itemView.findViewById(R.id.section_view);

      setupSection(mSectionView);
      setupHeaderClickListener();
      setupEmptyTextClickListener();
      setupItemHandler();
    }

    /**
     * Called for inner item taps. It forwards by the section item's getType value and ignores taps
     * that have no registered handler. The raw handler type means the item types are not checked
     * here.
     */
    @Override
    public void handle(Discover.Item section, List<D> items, D selectedItem, int position) {
      StreamItemHandler handler = streamItemHandlers.get(section.getType());

      if (handler != null) handler.handle(section, items, selectedItem, position);
    }

    public abstract int getSectionType();

    protected void setupHeaderClickListener() {
      mSectionView.setHeaderClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The type is read when the tap happens, and the position from getAdapterPosition is
              // passed on as it is, even when it is RecyclerView.NO_POSITION.
              int sectionType = getSectionType();
              SectionHeaderHandler handler = sectionHeaderHandlers.get(sectionType);
              if (handler != null) handler.handle(sectionType, getAdapterPosition());
            }
          });
    }

    public abstract void setupSection(DiscoverSectionView sectionView);

    private void onEmptyTextClick(View v) {
      if (emptyTextHandler != null) emptyTextHandler.handle(getSectionType());
    }

    protected void setupItemHandler() {
      mSectionView.setItemHandler(this);
    }

    protected void setupEmptyTextClickListener() {
      mSectionView.setEmptyTextClickListener(this::onEmptyTextClick);
    }

    /**
     * Pushes the section's list into the inner adapter, then stores the item itself on the view.
     * Subclasses that override this call super first and then add to it.
     */
    public void bindData(T item) {
      mSectionView.setFeedsList(item.getData());
      mSectionView.setSectionItem(item);
    }
  }

  /**
   * Tagging row: a horizontal DiscoverTaggingAdapter with the see-more link hidden.
   */
  public class TaggingItemVH
      extends SectionItemVH<StreamData, Discover.TaggingSectionItem> {

    public TaggingItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public int getSectionType() {
      return 17;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();

      DiscoverTaggingAdapter adapter = new DiscoverTaggingAdapter(context);

      mSectionView.hideSeeMore();
      mSectionView.setListAdapter(adapter);
      mSectionView.setSectionTitle(context.getString(R.string.section_tagging_title));
      mSectionView.setListLayoutManager(
              new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
      mSectionView.addListItemDecoration(new DiscoverHorizontalListDecoration());
    }
  }

  /**
   * Top rank row: a horizontal DiscoverRankingAdapter with no item decoration, unlike the other
   * horizontal rows.
   */
  public class TopRankItemVH
      extends SectionItemVH<StreamData, Discover.TopRankSectionItem> {

    public TopRankItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public int getSectionType() {
      return 11;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {
      Context context = itemView.getContext();

      DiscoverRankingAdapter adapter = new DiscoverRankingAdapter();

      mSectionView.setListAdapter(adapter);
      mSectionView.setSectionTitle(context.getString(R.string.section_ranking_title));
      mSectionView.setListLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }
  }

  /**
   * Holder for unmatched view types. Its empty setupSection leaves it without an inner adapter,
   * and its type 0 matches no key set by setHeaderHandler.
   */
  public final class UnknownItemVH
      extends SectionItemVH<DiscoverItemData, Discover.DiscoverSectionItem> {

    public UnknownItemVH(View itemView) {
      super(itemView);
    }

    @Override
    public int getSectionType() {
      return 0;
    }

    @Override
    public void setupSection(DiscoverSectionView sectionView) {}
  }
}
