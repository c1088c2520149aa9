/*
 * Shows one user's join banner and drives its animation through a pluggable controller. setData
 * fills in the name and loads a background drawable, and animateJoinEffect makes the view visible
 * and posts startAnimation. The controller's animator reports back through animatorListener, which
 * hides the view, clears the data and then notifies the finish listener. Detaching drops any
 * pending start and clears the controller, so an animation that ends later is not forwarded.
 */
package vn.soltavel.app.ui.main.streaming.joinstream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.core.content.ContextCompat;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.ChatUIBackground;
import vn.soltavel.app.data.local.PersonalizeItemsCache;
import vn.soltavel.app.data.model.ChatBackground;
import vn.soltavel.app.data.model.LiveJoinStreamEffectData2;
import vn.soltavel.app.utils.JsonUtils;
import vn.soltavel.app.utils.Logger;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

public final class LiveJoinStreamView extends FrameLayout {
    static {
        Logger.getLogger(LiveJoinStreamView.class, false);
    }

    @BindView(R.id.background)
    ImageView mBackgroundView;
    @BindView(R.id.iv_equipment)
    SimpleDraweeView mDraweeView;
    @BindView(R.id.tv_display_name)
    TextView mTvDisplayName;
    @BindView(R.id.main_layout)
    View mViewContent;

    private JoinStreamViewAnimationController<LiveJoinStreamView> animationController;

    /**
     * Null selects the plain animation without an icon; animatorListener also sets it back to null
     * when a run ends.
     */
    private LiveJoinStreamEffectData2 effectData;
    private PersonalizeItemsCache.PersonalDataResource<ChatBackground> chatBackgroundsResource;
    private Animator joinAnimator;
    private Animator.AnimatorListener finishListener;
    /**
     * Kept so the previous Glide request can be cleared before a new one starts, which stops an
     * older load from setting the background later.
     */
    private SimpleTarget<Drawable> backgroundTarget;

    private final Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        public void onAnimationStart(Animator animation) {
            if (finishListener != null)
                finishListener.onAnimationStart(animation);
        }

        // Order matters here: the view is hidden and its data cleared before the finish listener
        // runs. The listener therefore sees isShowing() as false and can set new data without it
        // being wiped.
        public void onAnimationEnd(Animator animation) {
            joinAnimator = null;

            setVisibility(INVISIBLE);
            setData(null);

            if (finishListener != null)
                finishListener.onAnimationEnd(animation);
        }

        // With LiveJoinStreamAnimationViewController only end events arrive here; start and cancel
        // are forwarded only if another controller calls them.
        @Override
        public void onAnimationCancel(Animator animation) {
            if (finishListener != null)
                finishListener.onAnimationCancel(animation);
        }
    };

    private final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            startAnimation();
        }
    };

    private boolean layoutPassed = false;

    public LiveJoinStreamView(Context context) {
        super(context);

        if (!isInEditMode()) {
            initViews(context);
            setVisibility(INVISIBLE);
        }
    }

    private void startAnimation() {
        if (animationController == null) return;

        // Without data the two-argument animate is used, which with
        // LiveJoinStreamAnimationViewController means no image part and an 1800 ms hold before
        // sliding out.
        if (effectData == null) {
            joinAnimator = animationController.animate(this, animatorListener);
        }
        else {
            String webpUrl = effectData.getEquipment().getIconUrl();
            joinAnimator = animationController
                    .animate(this, webpUrl, animatorListener);
        }
    }

    private Drawable createBackgroundDrawable(int chatBackgroundId) {
        ChatBackground chatBackground = chatBackgroundsResource
                .getPersonalizeResourceFrom(chatBackgroundId);
        // The default is a left-to-right fade from half-transparent black to transparent. It is
        // kept when the id is 0, when the resource equals ChatBackground.empty(), or when the
        // stored colour does not parse.
        GradientDrawable backgroundDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{
                        ContextCompat.getColor(getContext(), R.color.black_alpha_50),
                        ContextCompat.getColor(getContext(), R.color.transparent)
                });

        if (chatBackgroundId == 0 || ChatBackground.empty().equals(chatBackground)) {
            //empty background.
        }
        else {
            //apply the personalized background color.
            ChatUIBackground chatUIBackground = JsonUtils.asChatUIBackground(chatBackground
                    .getGiftDisplayBackgroundColor());
            if (chatUIBackground != null) {
                if (chatUIBackground instanceof ChatUIBackground.Solid) {//plain color
                    ChatUIBackground.Solid solid = (ChatUIBackground.Solid) chatUIBackground;
                    int color = solid.getColor();
                    // Repeating the color keeps the two-stop gradient while painting one flat
                    // color.
                    backgroundDrawable.setColors(new int[]{color, color});
                }
                else {//color gradient
                    // Any parsed value that is not Solid is treated as a Gradient.
                    backgroundDrawable.setColors(((ChatUIBackground.Gradient) chatUIBackground)
                            .getColors());
                }
            }
        }

        return backgroundDrawable;
    }

    private void initViews(Context context) {
        View view = FrameLayout.inflate(context, R.layout.live_join_stream_effect_view, this);
        this.chatBackgroundsResource = PersonalizeItemsCache.getInstance()
                .getChatBackgroundsResource();
        ButterKnife.bind(this, view);

        mViewContent.setVisibility(View.INVISIBLE);
    }

    public void animateJoinEffect() {
        if (animationController != null) {
            setVisibility(VISIBLE);
            // The controller positions the content from getRight(), and the slide-out uses the
            // content's left and width, which are still 0 before layout. The one-second delay
            // gives the first layout pass time to run.
            if (layoutPassed)
                this.post(showRunnable);
            else//layout has not passed yet, so delay the start.
                this.postDelayed(showRunnable, 1000);
        }
    }

    public void cancelJoinEffectAnimator() {
        if (joinAnimator != null) {
            joinAnimator.cancel();
            joinAnimator = null;
        }
    }

    SimpleDraweeView getDraweeView() {
        return mDraweeView;
    }

    public View getViewContent() {
        return mViewContent;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the posted runnable stops a delayed start from running against a detached view.
        removeCallbacks(showRunnable);

        if (animationController != null) {
            // For LiveJoinStreamAnimationViewController this detaches animatorListener from its
            // forwarder. A run that ends later then neither hides the view nor reaches
            // finishListener.
            animationController.clear();
        }

        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        layoutPassed = true;
    }

    public void setAnimationController(JoinStreamViewAnimationController<LiveJoinStreamView> controller) {
        this.animationController = controller;
    }

    public void setData(LiveJoinStreamEffectData2 data) {
        this.effectData = data;
        if (data != null) {
            String displayName = data.getDisplayName();
            // An empty name falls back to the user id, so a user with id 42 and no name shows
            // "42".
            if (displayName.isEmpty()) {
                displayName = String.valueOf(data.getUserId());
            }

            mTvDisplayName.setText(displayName);

            Application application = LiveApplication.getInstance();
            // The old background is removed first so it does not show while the new one loads.
            mBackgroundView.setBackground(null);

            GlideApp.with(application).clear(backgroundTarget);
            backgroundTarget = new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    mBackgroundView.setBackground(resource);
                }
            };

            // The drawable is built synchronously and passed through Glide only to be sized to the
            // banner dimensions before onResourceReady sets it.
            GlideApp.with(application)
                    .load(createBackgroundDrawable(data.getChatBackgroundId()))
                    .override(application
                                    .getResources()
                                    .getDimensionPixelSize(R.dimen.live_join_stream_bg_width),
                            application
                                    .getResources()
                                    .getDimensionPixelSize(R.dimen.live_join_stream_bg_height))
                    .into(backgroundTarget);
        }
        else {
            mBackgroundView.setBackground(null);
        }
    }

    public void setFinishAnimatorListener(Animator.AnimatorListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * True only while the view is visible and bound to that user's data. It turns false when a run
     * ends, because animatorListener hides the view and clears the data.
     */
    public boolean isShowing(int userId) {
        return isShowing() && effectData != null && userId == effectData.getUserId();
    }
}
