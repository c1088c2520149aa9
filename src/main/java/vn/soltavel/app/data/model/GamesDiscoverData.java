package vn.soltavel.app.data.model;

import json.JsonName;

import java.util.List;

/**
 * Four lists from one response. "game" holds game details, "hot" and "top" hold streams, and
 * "list" holds streams grouped by package. Getters hand out the stored lists without copying.
 */
public class GamesDiscoverData {

    @JsonName("game")
    private List<GameInfo> gameInfoList;

    @JsonName("hot")
    private List<StreamData> hotGameList;

    @JsonName("top")
    private List<StreamData> topGameList;

    @JsonName("list")
    private List<GameListByPackage> gameListByPackages;

    public List<GameInfo> getGameInfoList() {
        return gameInfoList;
    }

    public List<GameListByPackage> getGameListByPackages() {
        return gameListByPackages;
    }

    public List<StreamData> getHotGameList() {
        return hotGameList;
    }

    public List<StreamData> getTopGameList() {
        return topGameList;
    }

    public void setGameInfoList(List<GameInfo> gameInfoList) {
        this.gameInfoList = gameInfoList;
    }

    public void setGameListByPackages(List<GameListByPackage> gameListByPackages) {
        this.gameListByPackages = gameListByPackages;
    }

    public void setHotGameList(List<StreamData> hotGameList) {
        this.hotGameList = hotGameList;
    }

    public void setTopGameList(List<StreamData> topGameList) {
        this.topGameList = topGameList;
    }
}
