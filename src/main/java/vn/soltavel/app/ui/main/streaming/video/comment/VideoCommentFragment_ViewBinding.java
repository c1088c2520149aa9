/*
 * Connects the comment screen's layout to its fields and click handlers. The constructor looks up
 * each required view by id under the given root, stores it in the target's fields, and attaches
 * debounced click listeners that call the target's send and retry methods. unbind() undoes this:
 * it nulls every view field, detaches both listeners and forgets the target. A binding can be
 * undone only once, because a second call finds the target already cleared and throws.
 */
package vn.soltavel.app.ui.main.streaming.video.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.streaming.LiveChatEdiText;

public final class VideoCommentFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind(), which is how a repeated unbind is detected.
     */
    private VideoCommentFragment target;
    private View retryView;
    private View sendView;

    public VideoCommentFragment_ViewBinding(final VideoCommentFragment target, View source) {
        this.target = target;
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mNoNetworkLayout = Utils.findRequiredView(source, R.id.layout_connection_failed, "field 'mNoNetworkLayout'");
        target.mCommentRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_feed_list, "field 'mCommentRecyclerView'", RecyclerView.class);
        target.mCommentRecyclerViewContainer = Utils.findRequiredView(source, R.id.comment_list_layout, "field 'mCommentRecyclerViewContainer'");
        target.mLiveChatEdiText = Utils.findRequiredViewAsType(source, R.id.chat_message, "field 'mLiveChatEdiText'", LiveChatEdiText.class);
        // One lookup serves both the field and the click target, and the description names both
        // uses so an error for a missing view reports each of them.
        View view = Utils.findRequiredView(source, R.id.btn_send_message, "field 'mSendButton' and method 'onSendClick'");
        // The view found above is checked to be an ImageView before it is stored, so a layout that
        // uses another widget type for this id fails here.
        target.mSendButton = Utils.castView(view, R.id.btn_send_message, "field 'mSendButton'", ImageView.class);
        this.sendView = view;
        // The debouncing listener collapses rapid repeated taps, so a burst of taps does not send
        // the same message several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClick();
            }
        });
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mProgressLayout = Utils.findRequiredView(source, R.id.progress_layout, "field 'mProgressLayout'");
        // The retry button is bound only to a method, so it is kept solely to remove its listener
        // in unbind().
        View retryView = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryClick'");
        this.retryView = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRetryClick();
            }
        });
    }

    @Override
    public void unbind() {
        VideoCommentFragment target = this.target;
        if (target == null) {
            // Reached when unbind() runs a second time on the same binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mNoNetworkLayout = null;
        target.mCommentRecyclerView = null;
        target.mCommentRecyclerViewContainer = null;
        target.mLiveChatEdiText = null;
        target.mSendButton = null;
        target.mTitle = null;
        target.mEmptyLayout = null;
        target.mProgressLayout = null;
        // Removing the listeners stops the views from holding the anonymous listeners, which keep
        // a reference to the target.
        this.sendView.setOnClickListener(null);
        this.sendView = null;
        this.retryView.setOnClickListener(null);
        this.retryView = null;
    }
}
