/*
 * Flattens one GamesDiscoverData into the ordered rows of the game discover screen: a game list
 * row, then a hot live row, then one row per package feed. The game info list is also indexed by
 * package name, so each package feed row can carry its game's details and title. A section whose
 * source list is empty is skipped, so the result may be empty.
 */
package vn.soltavel.app.ui.main.discover.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import vn.soltavel.app.R;
import vn.soltavel.app.data.Transformer;
import vn.soltavel.app.data.model.GameInfo;
import vn.soltavel.app.data.model.GameListByPackage;
import vn.soltavel.app.data.model.GamesDiscoverData;
import vn.soltavel.app.data.model.StreamData;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.CollectionUtils;

public class GamesDiscoverTransformer implements Transformer<GamesDiscoverData, List<Discover.Item>> {

  @Override
  public List<Discover.Item> transform(GamesDiscoverData data) {
    List<Discover.Item> items = new ArrayList<>();

    // Keyed by package name; if two entries share a package name, the later one in list order
    // wins.
    Map<String, GameInfo> gameInfoMap = new HashMap<>();
    List<GameInfo> gameInfoList = data.getGameInfoList();
    if (!CollectionUtils.isEmpty(gameInfoList)) {
      Discover.Item<GameInfo> item = new Discover.ListGameItem();
      item.setData(gameInfoList);
      items.add(item);

      for (GameInfo info : gameInfoList) {
        gameInfoMap.put(info.getPackageName(), info);
      }
    }

    List<StreamData> hotLives = data.getHotGameList();
    if (!CollectionUtils.isEmpty(hotLives)) {
      Discover.HotLiveItem item = new Discover.HotLiveItem();
      item.setSessionName(AndroidUtilities.getString(R.string.hot_live));
      item.setData(hotLives);
      items.add(item);
    }

    List<GameListByPackage> gameFeeds = data.getGameListByPackages();
    if (!CollectionUtils.isEmpty(gameFeeds)) {
      for (GameListByPackage entry : gameFeeds) {
        String key = entry.getPackageName();
        GameInfo info = gameInfoMap.get(key);
        Discover.SpecificGameListItem item = new Discover.SpecificGameListItem();
        item.setGameInfo(info);
        // A feed for a package missing from the game info list gets a null game info and is titled
        // with the raw package name.
        item.setSessionName(info != null ? info.getGameName() : key);
        item.setData(entry.getGameFeeds());
        items.add(item);
      }
    }

    return items;
  }
}
