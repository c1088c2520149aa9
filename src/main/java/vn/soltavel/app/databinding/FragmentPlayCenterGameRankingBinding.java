/*
 * Binds the game ranking layout: a ConstraintLayout root with a TextView, a ProgressBar and a
 * RecyclerView, all required. Inflation can attach the root to a parent or leave it detached, and
 * both paths end in bind. bind resolves the three IDs in order and throws, naming the first one
 * that is missing.
 */
package vn.soltavel.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import vn.soltavel.app.R;

public final class FragmentPlayCenterGameRankingBinding {
    public final TextView emptyText;
    public final ProgressBar progressLayout;
    public final RecyclerView rankingList;
    private final ConstraintLayout root;

    private FragmentPlayCenterGameRankingBinding(ConstraintLayout rootView, TextView emptyText, ProgressBar progressLayout, RecyclerView rankingList) {
        this.root = rootView;
        this.emptyText = emptyText;
        this.progressLayout = progressLayout;
        this.rankingList = rankingList;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static FragmentPlayCenterGameRankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true and parent is null, addView fails. The inflated root, not the
     * parent, is bound.
     */
    public static FragmentPlayCenterGameRankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_play_center_game_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches emptyText, then progressLayout, then rankingList. The root must be a
     * ConstraintLayout for the final cast to succeed.
     */
    public static FragmentPlayCenterGameRankingBinding bind(View rootView) {
        int id = R.id.emptyText;
        TextView emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
        if (emptyText != null) {
            id = R.id.progressLayout;
            ProgressBar progressLayout = ViewBindings.findChildViewById(rootView, R.id.progressLayout);
            if (progressLayout != null) {
                id = R.id.rankingList;
                RecyclerView rankingList = ViewBindings.findChildViewById(rootView, R.id.rankingList);
                if (rankingList != null) {
                    return new FragmentPlayCenterGameRankingBinding((ConstraintLayout) rootView, emptyText, progressLayout, rankingList);
                }
            }
        }
        // id still holds the last ID tried, so a missing progressLayout, for instance, is reported
        // by name even though emptyText was found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
