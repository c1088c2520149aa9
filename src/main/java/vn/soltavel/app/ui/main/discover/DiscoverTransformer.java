/*
 * Converts a DiscoverData response into the section items that DiscoverPresenter sends to the
 * view; each item pairs a title with its data list. Titles come from string resources, except
 * event sections, which use the event's own name. data must not be null, because its getters are
 * called directly. The ranking, newest, games and nearby sections take their lists as given.
 */
package vn.soltavel.app.ui.main.discover;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.DiscoverData;
import vn.soltavel.app.data.model.DiscoverEventData;
import vn.soltavel.app.data.model.HashTagData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.ui.main.discover.game.Discover;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

/**
 * Builds the discover sections in a fixed order: ranking, hashtags, events, newest, games, nearby.
 * If every part is absent, the result is an empty list.
 */
public class DiscoverTransformer
    implements Transformer<DiscoverData, List<Discover.DiscoverSectionItem>> {

  @Override
  public List<Discover.DiscoverSectionItem> transform(DiscoverData data) {
    // A new list is returned on each call.
    List<Discover.DiscoverSectionItem> items = new ArrayList<>();

    // Top - Hạng mục xếp hạng
    List<StreamData> topRankStreams = data.getTopRankStreams();
    // Ranking, newest, games and nearby sections are added whenever their list is non-null, even if
    // it is empty.
    if (topRankStreams != null) {
      Discover.TopRankSectionItem item = new Discover.TopRankSectionItem();
      item.setSectionName(AndroidUtilities.getString(R.string.section_ranking_title));
      item.setData(topRankStreams);
      items.add(item);
    }

    // Hashtags
    List<HashTagData> tagsList = data.getTagsList();
    // The hashtag section is skipped whenever CollectionUtils.isEmpty reports the tag list empty.
    if (!CollectionUtils.isEmpty(tagsList)) {
      Discover.TaggingSectionItem item = new Discover.TaggingSectionItem();
      item.setSectionName(AndroidUtilities.getString(R.string.section_tagging_title));
      item.setData(tagsList);
      items.add(item);
    }

    // Event Section
    List<DiscoverEventData> eventList = data.getEventList();
    if (!CollectionUtils.isEmpty(eventList)) {
      // Adds one section per event, in list order, between the hashtags and newest sections. An
      // event with no streams adds nothing: three events where the second has no streams give two
      // event sections.
      for (DiscoverEventData eventData : eventList) {
        if (!CollectionUtils.isEmpty(eventData.getEventStreamList())) {
          Discover.DiscoverEventSectionItem item = new Discover.DiscoverEventSectionItem();
          item.setData(eventData.getEventStreamList());
          // The event name and URL are taken from the response as they are.
          item.setSectionName(eventData.getEventName());
          item.setEventUrl(eventData.getEventUrl());
          items.add(item);
        }
      }
    }

    // Newest
    List<StreamData> newestStreams = data.getNewStreams();
    if (newestStreams != null) {
      Discover.NewestSectionItem item = new Discover.NewestSectionItem();
      item.setSectionName(AndroidUtilities.getString(R.string.section_newcomer_title));
      item.setData(newestStreams);
      items.add(item);
    }

    // Games
    List<StreamData> gameStreams = data.getGameStreams();
    if (gameStreams != null) {
      Discover.GamingSectionItem item = new Discover.GamingSectionItem();
      item.setSectionName(AndroidUtilities.getString(R.string.game_tab_game_section_title));
      item.setData(gameStreams);
      items.add(item);
    }

    // Nearby
    List<StreamData> nearbyStreams = data.getNearbyStreams();
    if (nearbyStreams != null) {
      Discover.NearbySectionItem item = new Discover.NearbySectionItem();
      item.setSectionName(AndroidUtilities.getString(R.string.section_nearby_title));
      item.setData(nearbyStreams);
      items.add(item);
    }

    return items;
  }
}
