/*
 * Builds a black full-screen panel showing a blurred image made from an avatar URL, a display
 * name, a user id, a reason text and a grid of suggested streams. Construction inflates the layout
 * into this view, looks up its children and sets up the grid's adapter, so every setter can be
 * called straight after construction. The caller fills the texts through the setters, and the grid
 * stays empty until showSuggestList loads it from the cached home feeds.
 */
package vn.soltavel.app.ui.main.streaming.play;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.cache.HomeFeedsCache;
import vn.soltavel.app.ui.main.streaming.LiveViewOnClick;
import vn.soltavel.app.ui.main.streaming.StreamSuggestionListAdapter;
import vn.soltavel.app.utils.AppExtensionsKt;
import vn.soltavel.app.utils.BlurHelper;

public class LiveKickedInformLayout extends ConstraintLayout {

    private SimpleDraweeView backgroundImage;
    private TextView nameView;
    private TextView userIdView;
    private TextView reasonView;
    private StreamSuggestionListAdapter suggestAdapter;
    private RecyclerView suggestList;

    public LiveKickedInformLayout(Context context) {
        super(context);
        initViews(context, null);
    }

    public LiveKickedInformLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public LiveKickedInformLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * All three constructors end here, so the inflated children and the adapter exist however the
     * view is created, including from XML.
     */
    private void initViews(Context context, AttributeSet attrs) {
        // Passing this as root attaches the inflated children directly to this ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.live_kicked_inform_layout, this);
        setBackgroundColor(Color.BLACK);

        this.backgroundImage = findViewById(R.id.img_live_ended_background);
        this.nameView = findViewById(R.id.name);
        this.userIdView = findViewById(R.id.user_id);
        this.reasonView = findViewById(R.id.kick_reason);

        this.suggestList = findViewById(R.id.live_kicked_suggest_list);

        setupSuggestList(context);
    }

    private void setupSuggestList(Context context) {
        this.suggestAdapter = new StreamSuggestionListAdapter();

        // The column count comes from an integer resource, so it can differ per resource
        // configuration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(
                context,
                getResources().getInteger(R.integer.live_ended_suggest_column)
        );

        suggestList.setLayoutManager(gridLayoutManager);
        suggestList.setAdapter(suggestAdapter);
    }

    public void setBlurBackground(String avatarUrl) {
        BlurHelper.BlurStreamBackgroundImage(avatarUrl, backgroundImage);
    }

    public void setDisplayName(String displayName) {
        nameView.setText(displayName);
    }

    public void setOnSuggestClickListener(LiveViewOnClick.OnSuggestStreamClickListener onSuggestClickListener) {
        suggestAdapter.setOnSuggestStreamClickListener(onSuggestClickListener);
    }

    public void setReason(String reason) {
        reasonView.setText(reason);
    }

    public void setUserId(String userId) {
        userIdView.setText(userId);
    }

    public void showSuggestList() {
        // Reads the cached home feeds at call time, so the suggestions reflect the cache as it is
        // when this runs; the feeds go, with the literal 4, to an extension that builds the
        // suggestion list.
        suggestAdapter.setData(AppExtensionsKt.getStreamSuggestionListExcludeShowtime(
                HomeFeedsCache.getFeeds(), 4));
    }
}
