/*
 * Wraps a RecyclerView of chat messages with a new-message view and decides when to follow new
 * items. Auto-scroll starts off and turns off on any vertical scroll. It turns back on when the
 * list reaches its last item, when the new-message view is clicked, or on resetViewState.
 * scrollToBottom moves the list only while auto-scroll is on, so the owner can call it after every
 * append and leave the decision here.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;

public final class LiveChatGroupListLayout extends FrameLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    private View newMessageView;
    private LiveChatGroupAdapter adapter;
    /**
     * Starts false, so scrollToBottom does nothing until one of the enabling paths runs.
     */
    private boolean autoScrollEnabled = false;
    /**
     * Built with the application context rather than the view's; predictive item animations are
     * enabled for this list.
     */
    private final LinearLayoutManager layoutManager = new LinearLayoutManager(LiveApplication.getInstance()) {
        @Override
        public boolean supportsPredictiveItemAnimations() {
            return true;
        }
    };

    public LiveChatGroupListLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // In edit mode no child views are inflated or set up.
        if (!isInEditMode()) {
            initView(context);
            setupRecyclerView();
        }
    }

    private void disableAutoScroll() {
        autoScrollEnabled = false;
    }

    private void enableAutoScroll() {
        autoScrollEnabled = true;
    }

    private void hideNewMessageView() {
        newMessageView.setVisibility(GONE);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(scrollListener);
    }

    private void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_group_chat_list_layout, this);
        recyclerView = findViewById(R.id.list_message);
        newMessageView = findViewById(R.id.new_message_view);
        newMessageView.setOnClickListener(this);
    }

    /**
     * True when the visible rows reach the last item. For example, with 20 items, first visible 12
     * and 8 children, 8 + 12 ≥ 20. An empty list gives -1 from findFirstVisibleItemPosition, so 0
     * + -1 ≥ 0 is false.
     */
    private boolean isAtBottom() {
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        return childCount + layoutManager.findFirstVisibleItemPosition() >= itemCount;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.new_message_view) {
            // Auto-scroll must be turned on first, because scrollToBottom ignores the request
            // otherwise.
            enableAutoScroll();
            scrollToBottom();
        }
    }

    public void resetViewState() {
        hideNewMessageView();
        enableAutoScroll();
    }

    /**
     * Jumps without animation to the last adapter position and hides the banner; it needs an
     * adapter from setAdapter.
     */
    public void scrollToBottom() {
        if (recyclerView != null && adapter != null && autoScrollEnabled) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            hideNewMessageView();
        }
    }

    public void setAdapter(LiveChatGroupAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void showViewNewMessage() {
        newMessageView.setVisibility(VISIBLE);
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any vertical movement, up or down, pauses auto-scroll; the check below turns it back
            // on if that movement landed on the last item.
            if (dy != 0) {
                disableAutoScroll();
            }
            if (isAtBottom()) {
                hideNewMessageView();
                enableAutoScroll();
            }
        }
    };
}
