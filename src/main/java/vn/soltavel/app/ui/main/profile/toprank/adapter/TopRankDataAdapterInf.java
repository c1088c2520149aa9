/*
 * Read and replace operations on top-rank rows by position, so TopRankDecoration needs no concrete
 * adapter.
 */
package vn.soltavel.app.ui.main.profile.toprank.adapter;

import java.util.List;

import vn.soltavel.app.data.model.ranking.TopRank;

public interface TopRankDataAdapterInf {
    void clear();

    TopRankItem getItem(int position);

    int getItemCount();

    void setData(List<TopRank> list);
}
