/*
 * Shows a streamer event icon in the live header at a fixed size taken from dimension resources,
 * and reports clicks with the event's link, title and progress. Each setData overload copies those
 * fields from one event model and loads the icon through FrescoUtils. The plain setters change the
 * stored fields without reloading the image, and the click listener is dropped on detach.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.drawable.ScalingUtils;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.StreamInfo;
import vn.soltavel.app.data.model.StreamerEvent;
import vn.soltavel.app.socket.connction.protobuf.ZLive;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.fresco.FrescoUtils;

public class LiveEventImage extends SimpleDraweeView implements View.OnClickListener {
    /**
     * Read once in the constructors; onMeasure forces the view to exactly this width and height.
     */
    private int width;
    private int height;
    @Nullable private String viewMoreUrl;
    @Nullable private String iconUrl;
    @Nullable private String title;
    private int progressPercent;
    @Nullable private LiveViewOnClick.OnClickLiveHeaderListener clickListener;

    public LiveEventImage(Context context) {
        super(context);
        setupView(context);
        readDimensions(context);
    }

    public LiveEventImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
        readDimensions(context);
    }

    /**
     * Runs after setupView in both constructors.
     */
    private void readDimensions(Context context) {
        final Resources resources = context.getResources();
        width = resources.getDimensionPixelSize(R.dimen.live_header_event_img_width);
        height = resources.getDimensionPixelSize(R.dimen.live_header_event_img_height);
    }

    /**
     * The icon is scaled to fit and aligned to the end, with stream_icon as the placeholder until
     * an image loads.
     */
    private void setupView(Context context) {
        getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_END);
        getHierarchy().setPlaceholderImage(R.drawable.stream_icon);
        setAdjustViewBounds(true);
        setOnClickListener(this);
    }

    /**
     * Null or empty URLs are ignored, leaving whatever image or placeholder is already shown.
     */
    private void setImage(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        FrescoUtils.playAnimationAuto(this, url);
    }

    @Nullable
    public String getIconUrl() {
        return iconUrl;
    }

    public int getProgressPercent() {
        return progressPercent;
    }

    public String getTitle() {
        return title;
    }

    @Nullable
    public String getViewMoreUrl() {
        return viewMoreUrl;
    }

    /**
     * Sends the current fields, which can be null before any setData.
     */
    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClickOpenEvent(viewMoreUrl, title, progressPercent);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        clickListener = null;
        super.onDetachedFromWindow();
    }

    /**
     * Ignores the parent's specs. The two specs are built with their sizes crossed and then passed
     * to super crossed again, so the view is measured at exactly width by height. For example, a
     * width of 120 and a height of 40 give a 120 by 40 view.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int mWidth = width;
        final int mHeight = height;

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        // A 2 dp top padding is reapplied on every measure pass.
        setPadding(0, AndroidUtilities.dp(2.0f), 0, 0);
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);

    }

    public void setData(StreamInfo.Event data) {
        viewMoreUrl = data.getViewMoreUrl();
        iconUrl = data.getIconUrl();
        title = data.getTitle();
        progressPercent = data.getProgressPercent();
        setImage(iconUrl);
    }


    public void setData(ZLive.ZAPIStreamData.Event data) {
        viewMoreUrl = data.getViewMoreUrl();
        iconUrl = data.getIconUrl();
        title = data.getTitle();
        progressPercent = data.getProgressPercent();
        setImage(iconUrl);
    }

    /**
     * This model carries no progress, so progressPercent keeps its previous value.
     */
    public void setData(StreamerEvent data) {
        viewMoreUrl = data.mViewMoreUrl;
        iconUrl = data.mIconUrl;
        title = data.mTitle;
        setImage(iconUrl);
    }

    /**
     * Stores the URL only; the displayed image changes only through setData.
     */
    public void setIconUrl(@Nullable String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setOnClickEventListener(@Nullable LiveViewOnClick.OnClickLiveHeaderListener listener) {
        clickListener = listener;
    }

    public void setProgressPercent(int progressPercent) {
        this.progressPercent = progressPercent;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewMoreUrl(@Nullable String viewMoreUrl) {
        this.viewMoreUrl = viewMoreUrl;
    }
}
