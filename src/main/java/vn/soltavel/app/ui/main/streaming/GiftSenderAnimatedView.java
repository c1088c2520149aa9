/*
 * Displays the sender of a gift for the stream's gift animation. setGiftInfo fills the rows.
 * animateReceivingGift then makes the view visible and has the controller build and start an
 * Animator on it, passing along the listener set earlier. That Animator is kept so the next
 * animateReceivingGift call, or detaching from the window, can cancel it. Controller and listener
 * are plain setters that can change at any time, and only the controller is needed for anything to
 * play.
 */
package vn.soltavel.app.ui.main.streaming;

import android.animation.Animator;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.R;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.model.AnimatedGiftInfo;
import vn.soltavel.app.data.model.AvatarBorder;
import vn.soltavel.app.ui.widget.CircleImageView;
import vn.soltavel.app.ui.widget.OutlineTextView;
import vn.soltavel.app.utils.fresco.FrescoUtils;

/**
 * Shows who sent a gift: avatar with its border, sender name and gift name, each row with a flash
 * view in front. The controller that was set animates it; kept INVISIBLE while idle.
 */
public class GiftSenderAnimatedView extends FrameLayout {

    /**
     * These fields are filled by ButterKnife.bind in the constructor; in edit mode nothing is
     * inflated or bound, so they stay null.
     */
    @BindView(R.id.avatar_container)
    FrameLayout mAvatarContainer;
    @BindView(R.id.avatar)
    CircleImageView mAvatar;
    @BindView(R.id.avatar_flash_light)
    ImageView mAvatarFlashLight;
    @BindView(R.id.display_name_container)
    FrameLayout mDisplayNameContainer;
    @BindView(R.id.display_name)
    OutlineTextView mDisplayName;
    @BindView(R.id.display_name_flash_light)
    ImageView mDisplayNameFlashLight;
    @BindView(R.id.display_gift_name_container)
    FrameLayout mDisplayGiftNameContainer;
    @BindView(R.id.display_gift_name)
    OutlineTextView mDisplayGiftName;
    @BindView(R.id.display_gift_name_flash_light)
    ImageView mDisplayGiftNameFlashLight;
    @BindView(R.id.avatar_border)
    SimpleDraweeView mAvatarBorder;

    private GiftSenderAnimationController controller;
    private Animator.AnimatorListener animatorListener;
    private Animator animator;

    public GiftSenderAnimatedView(Context context) {
        this(context, null);
    }

    public GiftSenderAnimatedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftSenderAnimatedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In edit mode, the layout preview, the view is left empty and visible.
        if (!isInEditMode()) {
            inflate(context, R.layout.layout_animated_gift_sender, this);
            ButterKnife.bind(this);
            setVisibility(INVISIBLE);
        }
    }

    public void setController(GiftSenderAnimationController controller) {
        this.controller = controller;
    }

    public void setAnimatorListener(Animator.AnimatorListener listener) {
        this.animatorListener = listener;
    }

    public void setGiftInfo(AnimatedGiftInfo gift) {
        mDisplayName.setText(gift.getSenderName());
        mDisplayGiftName.setText(gift.getGiftName());

        // DiskCacheStrategy.RESOURCE keeps the decoded avatar in Glide's disk cache; the silver
        // color shows while loading and the empty avatar image on failure.
        GlideApp.with(getContext())
                .load(gift.getSenderAvatar().getUri())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.color.silver)
                .error(R.drawable.img_empty_avatar_100)
                .into(mAvatar);

        AvatarBorder border = PersonalizeItemsManager.getInstance().getCache()
                .getAvatarBorderResource().getPersonalizeResourceFrom(gift.getAvatarBorderSenderId());
        // An empty border is matched with equals against AvatarBorder.empty(); GONE rather than
        // INVISIBLE drops its space from the layout. Otherwise the small border image is played
        // from its URI through FrescoUtils.
        if (AvatarBorder.empty().equals(border)) {
            mAvatarBorder.setVisibility(View.GONE);
        } else {
            mAvatarBorder.setVisibility(View.VISIBLE);
            FrescoUtils.playAnimationAuto(mAvatarBorder, Uri.parse(border.getSmallAvatarBorder()));
        }
    }

    /**
     * Plays the sender animation once; a running one is cancelled first. Without a controller
     * nothing plays.
     */
    public void animateReceivingGift() {
        if (controller == null) return;

        if (animator != null) {
            animator.cancel();
        }
        // The view is made visible before the controller starts, because the constructor leaves it
        // INVISIBLE.
        setVisibility(VISIBLE);
        animator = controller.animate(this, animatorListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling and clearing the animator stops it running on a detached view and lets the
        // next animateReceivingGift start fresh.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
