/*
 * Connects the activity's view fields and its back and retry clicks to views found in the layout,
 * then undoes that on unbind. Each lookup uses ButterKnife's Utils, which fails, naming the quoted
 * field or method, when the id is missing or the view has the wrong type. unbind works once; a
 * second call throws.
 */
package vn.soltavel.app.ui.main.discover.game.specific;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.EmptyDataLayout;
import vn.soltavel.app.ui.widget.ProgressLayout;

public class GameLiveListActivity_ViewBinding implements Unbinder
{
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private GameLiveListActivity target;

    /**
     * Kept so that unbind can detach the click listeners later.
     */
    private View backButtonView;
    private View retryButtonView;

    public GameLiveListActivity_ViewBinding(GameLiveListActivity target)
    {
        // The decor view holds the content set by setContentView, so this binding only works after
        // setContentView, as initViews does.
        this(target, target.getWindow().getDecorView());
    }

    public GameLiveListActivity_ViewBinding(final GameLiveListActivity target, View source)
    {
        this.target = target;
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title,
                "field 'mToolbarTitle'", TextView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_game_streaming_swipe_container,
                "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mGameFeeds = Utils.findRequiredViewAsType(source, R.id.game_feed_list,
                "field 'mGameFeeds'", RecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout,
                "field 'mProgressLayout'", ProgressLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout,
                "field 'mEmptyLayout'", EmptyDataLayout.class);
        target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.noNetworkLayout,
                "field 'mNoNetworkLayout'");
        backButtonView = Utils.findRequiredView(source, R.id.iv_back_button,
                "method 'handleBackButtonClick'");
        // Taps are debounced, so a burst of quick taps does not run the back handler twice.
        backButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.handleBackButtonClick();
            }
        });
        retryButtonView = Utils.findRequiredView(source, R.id.retryButton,
                "method 'handleRetryButtonClicked'");
        // Retry clicks are debounced the same way, which avoids starting duplicate fetches from
        // one burst of taps.
        retryButtonView.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View view)
            {
                target.handleRetryButtonClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        GameLiveListActivity target = this.target;
        // Guards against a second unbind.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the activity is no longer referenced from here.
        this.target = null;

        target.mToolbarTitle = null;
        target.mSwipeRefreshLayout = null;
        target.mGameFeeds = null;
        target.mProgressLayout = null;
        target.mEmptyLayout = null;
        target.mNoNetworkLayout = null;

        // Removing the listeners drops the views' references to the activity through the anonymous
        // listeners.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
    }
}
