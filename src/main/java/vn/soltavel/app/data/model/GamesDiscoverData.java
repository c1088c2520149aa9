/*
 * Gson target for a discovery response made of four lists: game details under "game", two
 * StreamData lists under "hot" and "top", and per-package groups under "list". A key absent from
 * the JSON leaves its list null, and the getters return the stored lists themselves, so callers
 * see and may change the same instances.
 */
package vn.soltavel.app.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamesDiscoverData {

    @SerializedName("game")
    private List<GameInfo> gameInfoList;

    @SerializedName("hot")
    private List<StreamData> hotGameList;

    @SerializedName("top")
    private List<StreamData> topGameList;

    @SerializedName("list")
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
