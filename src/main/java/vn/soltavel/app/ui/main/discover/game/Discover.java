/*
 * Defines the row models for the game discovery feed, where each row is an Item holding an int
 * type code and a list of payload objects. Each concrete subclass fixes its type code in a
 * no-argument constructor, so the class alone decides what kind of row an object is. There are two
 * section families. DiscoverSectionItem is bounded to DiscoverItemData and carries hash tags or
 * streams, while GameDiscoverSectionItem always carries StreamData. Some rows add one extra value,
 * an event URL or a GameInfo, which is set separately from the data list.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.List;

import vn.soltavel.app.data.model.BannerData;
import vn.soltavel.app.data.model.DiscoverItemData;
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.data.model.HashTagData;
import vn.soltavel.app.data.model.StreamData;

/**
 * Holds the type codes and the row classes. The twelve codes are all distinct, so a type value
 * maps to exactly one constant.
 */
public final class Discover {
    public static final int TYPE_EVENT = 12;
    public static final int TYPE_GAME_LIST = 2;
    public static final int TYPE_GAMING = 15;
    /**
     * TYPE_HOT_LIVE (16) belongs to HotLiveSectionItem in the DiscoverSectionItem family, whereas
     * TYPE_HOT_LIVE_LIST (4) belongs to HotLiveItem in the GameDiscoverSectionItem family, so they
     * are separate kinds of row.
     */
    public static final int TYPE_HOT_LIVE = 16;
    public static final int TYPE_HOT_LIVE_LIST = 4;
    public static final int TYPE_OTHER_GAME_LIST = 5;
    public static final int TYPE_SPECIFIC_GAME_LIST = 3;
    public static final int TYPE_TAGGING = 17;
    public static final int TYPE_TOP_LIST = 1;
    public static final int TYPE_TOP_RANK = 11;
    public static final int TYPE_NEWEST = 13;
    public static final int TYPE_NEARBY = 14;

    public static class TaggingSectionItem extends DiscoverSectionItem<HashTagData> {
        public TaggingSectionItem() {
            super(TYPE_TAGGING);
        }
    }

    public static class HotLiveSectionItem extends DiscoverSectionStreamDataItem {
        public HotLiveSectionItem() {
            super(TYPE_HOT_LIVE);
        }
    }

    public static class GamingSectionItem extends DiscoverSectionStreamDataItem {
        public GamingSectionItem() {
            super(TYPE_GAMING);
        }
    }

    public static class NearbySectionItem extends DiscoverSectionStreamDataItem {
        public NearbySectionItem() {
            super(TYPE_NEARBY);
        }
    }

    public static class NewestSectionItem extends DiscoverSectionStreamDataItem {
        public NewestSectionItem() {
            super(TYPE_NEWEST);
        }
    }

    public static class DiscoverEventSectionItem extends DiscoverSectionStreamDataItem {
        /**
         * Extra value for the event row, independent of the stream list and null until setEventUrl
         * is called.
         */
        private String eventUrl;

        public DiscoverEventSectionItem() {
            super(TYPE_EVENT);
        }

        public String getEventUrl() {
            return eventUrl;
        }

        public void setEventUrl(String eventUrl) {
            this.eventUrl = eventUrl;
        }
    }

    public static class TopRankSectionItem extends DiscoverSectionStreamDataItem {
        public TopRankSectionItem() {
            super(TYPE_TOP_RANK);
        }
    }

    /**
     * Shared base for section rows whose payload is StreamData. It passes the caller's type code
     * through unchanged.
     */
    public static class DiscoverSectionStreamDataItem extends DiscoverSectionItem<StreamData> {
        public DiscoverSectionStreamDataItem(int type) {
            super(type);
        }
    }

    /**
     * Section row whose payload type must extend DiscoverItemData. The sectionName label is stored
     * alongside the list and starts as null.
     */
    public static class DiscoverSectionItem<D extends DiscoverItemData> extends Item<D> {
        private String sectionName;

        public DiscoverSectionItem(int type) {
            super(type);
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }
    }

    /**
     * Holds the other-games streams. GameDiscoverAdapterDataProvider merges several of these into
     * one instance and keeps that instance as a single row.
     */
    public static final class OtherGameListItem extends GameDiscoverSectionItem {
        public OtherGameListItem() {
            super(TYPE_OTHER_GAME_LIST);
        }
    }

    public static final class SpecificGameListItem extends GameDiscoverSectionItem {
        /**
         * Game the row belongs to, stored apart from its streams and null until set.
         */
        private GameInfo gameInfo;

        public SpecificGameListItem() {
            super(TYPE_SPECIFIC_GAME_LIST);
        }

        public GameInfo getGameInfo() {
            return gameInfo;
        }

        public void setGameInfo(GameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }
    }

    public static final class HotLiveItem extends GameDiscoverSectionItem {

        public HotLiveItem() {
            super(TYPE_HOT_LIVE_LIST);
        }
    }

    public static final class ListGameItem extends Item<GameInfo> {

        public ListGameItem() {
            super(TYPE_GAME_LIST);
        }
    }

    public static final class TopListItem extends Item<BannerData> {

        public TopListItem() {
            super(TYPE_TOP_LIST);
        }
    }

    /**
     * Stream section row outside the DiscoverSectionItem family. The data provider collects the
     * streams of every instance of this class when it filters duplicates out of the other-games
     * row.
     */
    public static class GameDiscoverSectionItem extends Item<StreamData> {
        private String sectionName;

        public GameDiscoverSectionItem(int type) {
            super(type);
        }

        public String getSectionName() {
            return sectionName;
        }

        /**
         * The setter for sectionName is named setSessionName while the getter is getSectionName.
         * Callers such as the data provider use this setter name.
         */
        public void setSessionName(String sectionName) {
            this.sectionName = sectionName;
        }
    }

    /**
     * Base row. The type is fixed at construction and cannot change, while data is a replaceable
     * list reference that stays null until setData is called.
     */
    public static class Item<T> {

        private final int type;
        private List<T> data;

        public Item(int type) {
            this.type = type;
        }

        public List<T> getData() {
            return data;
        }

        public int getType() {
            return type;
        }


        /**
         * Stores the given list object itself. Later in-place changes made through getData, as
         * appendOtherGameData does, therefore show up in the row.
         */
        public void setData(List<T> streams) {
            this.data = streams;
        }

    }
}
