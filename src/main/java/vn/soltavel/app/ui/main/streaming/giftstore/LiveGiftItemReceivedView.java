/*
 * Shows one received-gift banner with the sender's name, avatar, animated gift image, a quantity
 * that counts up, and a combo counter that grows while the same gift keeps arriving. The caller
 * must run setData, setViewParent, setOnShowGiftReceivedListener and then showGiftView, in that
 * order. showGiftView adds the view to its parent and slides the content in from the left. When
 * the slide-in ends, two loops start on one main-looper handler: a 3 s dismiss timer and a 350 ms
 * combo poll that turns updateCombo requests into visible combo steps and restarts the timer. When
 * the timer fires, the content slides out, the listener gets this view's id, and the view removes
 * itself from the parent.
 */
package vn.soltavel.app.ui.main.streaming.giftstore;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import vn.soltavel.app.GlideApp;
import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.SimpleAnimatorListener;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.model.AvatarBorder;
import vn.soltavel.app.data.model.LiveGiftItemData;
import vn.soltavel.app.ui.main.streaming.giftcombo.GiftComboBackgroundView;
import vn.soltavel.app.ui.main.streaming.giftcombo.GiftComboIconView;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.Logger;
import vn.soltavel.app.utils.fresco.FrescoUtils;
import vn.soltavel.app.utils.image.downloader.AnimatedWebpGifts;

public class LiveGiftItemReceivedView extends ConstraintLayout {

    private static final Logger logger = Logger.getLogger(LiveGiftItemReceivedView.class, false);

    /**
     * Extra gap past the content's width when sliding in and out, so the banner clears the edge
     * completely.
     */
    private final static int slideMargin = AndroidUtilities.dp(8);

    /**
     * These holders are static, so every instance's animators share them; the count pulses to 1.2x
     * and the label to 1.14x by 1.1x.
     */
    private static final PropertyValuesHolder pulseScaleX = PropertyValuesHolder.ofFloat(SCALE_X, 1.2f);

    private static final PropertyValuesHolder pulseScaleY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.2f);

    private static final PropertyValuesHolder shakeScaleX = PropertyValuesHolder.ofFloat(SCALE_X, 1.14f);

    private static final PropertyValuesHolder shakeScaleY = PropertyValuesHolder.ofFloat(SCALE_Y, 1.1f);

    private static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Read once when the class loads, so the application instance must already exist by then.
     */
    private final static int avatarSize = LiveApplication.getInstance().getResources()
            .getDimensionPixelSize(R.dimen.live_gift_avatar_size);

    private OnShowGiftReceivedListener listener;

    private ViewGroup parentLayout;

    private ImageView avatarView;

    private SimpleDraweeView personalizeBackgroundView;

    private SimpleDraweeView giftImageView;

    private TextView displayNameView;

    private TextView comboCountView;

    private TextView quantityView;

    private TextView comboLabelView;

    private View contentView;

    private GiftComboIconView comboIconView;

    private GiftComboBackgroundView comboBackgroundView;

    private ObjectAnimator comboCountAnimator;

    private ObjectAnimator comboLabelAnimator;

    /**
     * Random per instance; the listener uses it to tell which banner finished.
     */
    private final String viewId = UUID.randomUUID().toString();

    private LiveGiftItemData giftData;

    private int quantityCounter = 0;

    /**
     * Starts at 0; setData raises it to 1, so the first combo step shown by comboRunnable is 2.
     */
    private final AtomicInteger comboCount = new AtomicInteger(0);

    /**
     * True from showGiftView until slideOut begins; isShowing uses it so repeat gifts are merged
     * into this banner only while it is on screen.
     */
    private final AtomicBoolean showing = new AtomicBoolean(false);

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Combo steps requested by updateCombo but not yet displayed; comboRunnable drains at most one
     * per tick.
     */
    private final AtomicInteger pendingCombo = new AtomicInteger(0);

    /**
     * Keyed by chat background id; buildAvatarHolders maps every key to the same holder instance.
     */
    private final Map<Integer, AvatarBackgroundHolder> avatarHolders = new HashMap<Integer, AvatarBackgroundHolder>();

    private AvatarBackgroundHolder currentHolder = null;

    public LiveGiftItemReceivedView(Context context) {
        super(context);

        // The layout editor preview skips inflation and setup, because these steps read
        // application singletons and caches.
        if (!isInEditMode()) {
            inflateViews(context);
            prepareAnimators();
            buildAvatarHolders();
        }
    }

    /**
     * Clearing every callback here also ends the self-rescheduling combo and quantity loops.
     */
    private void dismiss() {
        logger.d("*** dismiss *** ");

        showing.set(false);

        handler.removeCallbacksAndMessages(null);

        if (parentLayout != null) {
            setVisibility(View.INVISIBLE);
            parentLayout.removeView(LiveGiftItemReceivedView.this);
        }
    }

    /**
     * showing is cleared before the 300 ms exit animation so that isShowing no longer matches and
     * a new identical gift gets its own banner. The target translation is minus width minus
     * margin: with a width of 300 px and a 24 px margin, the content ends at -324 px, fully off
     * the left edge. The listener is added after start() but still receives the end callback,
     * because the animation finishes on a later frame.
     */
    private void slideOut() {
        showing.set(false);

        PropertyValuesHolder slide = PropertyValuesHolder
                .ofFloat(TRANSLATION_X, -(contentView.getWidth() + slideMargin));
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(contentView, slide);

        animator.setDuration(300);
        animator.setInterpolator(interpolator);
        animator.start();

        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Stops any pulse still running before the view leaves its parent.
                comboCountAnimator.cancel();
                comboLabelAnimator.cancel();

                logger.d("*** hideGiftView end viewId = %s*** ", viewId);

                if (listener != null) {
                    listener.onShowGiftReceivedFinished(viewId);
                }

                dismiss();
            }
        });
    }

    private final Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the exit when the view was never given a parent.
            if (parentLayout != null) {
                slideOut();
            }
        }
    };

    /**
     * Runs every 350 ms until the handler is cleared. For example, three quick updateCombo calls
     * show 2, 3 and 4 about 350 ms apart. Each consumed step pushes dismissal a full 3 s further
     * out.
     */
    private final Runnable comboRunnable = new Runnable() {
        @Override
        public void run() {
            if (pendingCombo.get() > 0) {
                // restart the dismiss timer
                handler.removeCallbacks(dismissRunnable);
                handler.postDelayed(dismissRunnable, 3000);

                pendingCombo.decrementAndGet();

                int combo = comboCount.incrementAndGet();

                comboCountView.setText(String.valueOf(combo));

                comboCountAnimator.start();
                comboLabelAnimator.start();

                setBackgroundWithCombo(combo);
                setBackgroundComboIcon(combo);
            }

            handler.postDelayed(comboRunnable, 350);
        }
    };

    /**
     * Counts the displayed quantity up by one every 70 ms. When the counter reaches 8 and the
     * count is above 10, it jumps to count minus 8. For a count of 100, the display goes 1..8,
     * then 93..100, which is 16 ticks in total. Math.max keeps counts of 11 to 16 from moving
     * backwards. The counter ends exactly at the count, so the quantity flash fires only for
     * exactly 10, 99, 188 or 999.
     */
    private final Runnable quantityRunnable = new Runnable() {
        @Override
        public void run() {
            quantityView.setText(String.valueOf(++quantityCounter));

            if (quantityCounter == 8 && giftData.getCount() > 10) {
                quantityCounter = Math.max(quantityCounter, giftData.getCount() - 8);
            }

            if (quantityCounter >= giftData.getCount()) {
                handler.removeCallbacks(this);
                setBackgroundWithQuantity(quantityCounter);
            } else {
                handler.postDelayed(quantityRunnable, 70);
            }
        }
    };

    /**
     * Must run after inflateViews. Each animator scales up for 200 ms and reverses once, 400 ms in
     * total. The pivot of 0 set here is replaced by a centred pivot in onMeasure.
     */
    private void prepareAnimators() {
        comboCountView.setPivotX(0.0f);

        comboCountAnimator = ObjectAnimator.ofPropertyValuesHolder(comboCountView, pulseScaleX, pulseScaleY);
        comboCountAnimator.setDuration(200);
        comboCountAnimator.setRepeatCount(1);
        comboCountAnimator.setRepeatMode(ObjectAnimator.REVERSE);

        comboLabelView.setPivotX(0.0f);

        comboLabelAnimator = ObjectAnimator.ofPropertyValuesHolder(comboLabelView, shakeScaleX, shakeScaleY);
        comboLabelAnimator.setDuration(200);
        comboLabelAnimator.setRepeatCount(1);
        comboLabelAnimator.setRepeatMode(ObjectAnimator.REVERSE);
    }

    protected interface AvatarBackgroundHolder {
        void render(int avatarBorderId, int chatBackgroundId);

        void hide();
    }

    /**
     * Only chat background ids present in the personalize cache get a holder; any other id leaves
     * the personalize background hidden.
     */
    private void buildAvatarHolders() {
        AvatarBackgroundHolder holder = new PersonalizeBackgroundHolder();

        for (Integer id : PersonalizeItemsManager.getInstance().getCache().getChatBackgroundsResource()
                .getPersonalizeCollection().keySet()) {
            avatarHolders.put(id, holder);
        }
    }

    /**
     * The border animation plays only when the looked-up border differs from AvatarBorder.empty().
     * The combo background is given the chat background id in every case.
     */
    private final class PersonalizeBackgroundHolder implements AvatarBackgroundHolder {
        @Override
        public void render(int avatarBorderId, int chatBackgroundId) {
            personalizeBackgroundView.setVisibility(View.VISIBLE);

            AvatarBorder border = PersonalizeItemsManager.getInstance().getCache()
                    .getAvatarBorderResource().getPersonalizeResourceFrom(avatarBorderId);

            if (!AvatarBorder.empty().equals(border)) {
                Uri uri = Uri.parse(border.getLargeAvatarBorder());

                FrescoUtils.playAnimationAuto(personalizeBackgroundView, uri);
            }

            comboBackgroundView.setBackgroundForPersonalize(chatBackgroundId);
        }

        @Override
        public void hide() {
            personalizeBackgroundView.setVisibility(View.GONE);
        }
    }

    private void inflateViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.live_gift_item_received_view, this);

        displayNameView = findViewById(R.id.tv_display_name);

        comboCountView = findViewById(R.id.tv_num_combo);

        quantityView = findViewById(R.id.tv_gift_quantity);

        comboLabelView = findViewById(R.id.tv_combo_label);

        giftImageView = findViewById(R.id.img_gift);

        avatarView = findViewById(R.id.img_avatar);

        personalizeBackgroundView = findViewById(R.id.img_personalize_background);

        contentView = findViewById(R.id.view_content);
        // Starts hidden so it does not appear at its resting place before slideIn moves it off
        // screen.
        contentView.setVisibility(View.INVISIBLE);

        comboBackgroundView = findViewById(R.id.view_combo_anim_bg);

        comboIconView = findViewById(R.id.gift_combo_ic_view);
    }

    /**
     * Runs through post() after being added, so the width and left values are laid out. With a
     * left of 0, a width of 300 px and a 24 px margin, the content is placed at -324 and animated
     * to a translation of 24 px. Both timers start only once the banner is fully in, so the 3 s
     * countdown measures full visibility.
     */
    private void slideIn() {
        contentView.setX(-(contentView.getX() + contentView.getWidth() + slideMargin));

        contentView.setVisibility(View.VISIBLE);

        PropertyValuesHolder slide = PropertyValuesHolder.ofFloat(TRANSLATION_X,
                contentView.getLeft() + slideMargin);

        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(contentView, slide);

        animator.setDuration(300);
        animator.setInterpolator(interpolator);
        animator.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (contentView != null) {
                    handler.postDelayed(dismissRunnable, 3000);
                    handler.postDelayed(comboRunnable, 350);
                }
            }
        });

        animator.start();
    }

    private void renderAvatarBackground(int avatarBorderId, int chatBackgroundId) {
        // hide the personalize background until a holder renders it
        personalizeBackgroundView.setVisibility(GONE);

        // Null when the id has no holder, and currentHolder then also becomes null.
        AvatarBackgroundHolder holder = avatarHolders.get(chatBackgroundId);

        if (currentHolder != null && currentHolder != holder) {
            currentHolder.hide();
        }

        if (holder != null) {
            holder.render(avatarBorderId, chatBackgroundId);
        }

        currentHolder = holder;
    }

    /**
     * Glide decodes the image at avatarSize and caches that result on disk. A silver placeholder
     * shows while it loads. An empty URL or a missing application leaves the avatar unchanged.
     */
    private void setAvatar(String avatarUrl) {
        LiveApplication app = LiveApplication.getInstance();
        if (!TextUtils.isEmpty(avatarUrl) && app != null) {
            GlideApp.with(app)
                    .load(avatarUrl)
                    .override(avatarSize)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .placeholder(R.color.silver)
                    .error(R.drawable.img_empty_avatar_100)
                    .into(avatarView);
        }
    }

    private void setGiftImage(String giftUrl) {
        LiveApplication application = LiveApplication.getInstance();
        if (TextUtils.isEmpty(giftUrl) || application == null) {
            return;
        }

        AnimatedWebpGifts.playAuto(giftImageView, giftUrl);
    }

    /**
     * Combos 11 to 20 replay the beating circle on every step; above 20, heart and stars play
     * together. Combos of 10 or less add no icon effect.
     */
    private void setBackgroundComboIcon(int combo) {

        if (comboIconView == null) {
            return;
        }

        if (combo > 10 && combo <= 20) {
            comboIconView.playBeatingCircleAnimation();
        } else if (combo > 20) {
            comboIconView.playBeatingHeartAnimation();
            comboIconView.playFlyingStarsAnimation();
        }
    }

    /**
     * The branch order decides which effect wins. With a gift count of 99, combo 20 gets the
     * triple flash, and combo 21 gets the colour flash, which is not restarted while it is already
     * showing.
     */
    private void setBackgroundWithCombo(int combo) {
        if (comboBackgroundView == null) {
            return;
        }

        if (combo == 10) {
            comboBackgroundView.playSingleFlashAnimation();
        } else if (combo == 20 || combo == 30 || combo == 50) {
            comboBackgroundView.playTripleFlashAnimation();
        } else if (combo >= 100 || giftData.getCount() >= 99) {
            if (!comboBackgroundView.isShowingColorFlash()) {
                comboBackgroundView.playColorFlashAnimation();
            }
        }
    }

    /**
     * Exact values only; the count-up's final value is checked once.
     */
    private void setBackgroundWithQuantity(int quantityCounter) {
        if (comboBackgroundView == null) {
            return;
        }

        if (quantityCounter == 10) {
            comboBackgroundView.playSingleFlashAnimation();
        } else if (quantityCounter == 99 || quantityCounter == 188 || quantityCounter == 999) {
            comboBackgroundView.playColorFlashAnimation();
        }
    }

    /**
     * Unlike slideOut, this does not notify the listener, so the owner must drop this view from
     * its own records.
     */
    public void clean() {
        logger.d("*** clean *** ");
        handler.removeCallbacks(dismissRunnable);
        handler.removeCallbacks(quantityRunnable);

        dismiss();
    }

    public String getViewId() {
        return viewId;
    }

    /**
     * Requires setData to have run, since it reads giftData. It matches on gift id, quantity and
     * owner together.
     */
    public boolean isShowing(int giftId, int quantity, int ownerID) {
        return (showing.get()
                && giftId == giftData.getGiftId()
                && giftData.getCount() == quantity
                && giftData.getOwnerId() == ownerID);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the combo poll, dismiss timer and count-up, and drops the listener so it is not
        // held by this view.
        handler.removeCallbacksAndMessages(null);
        setOnShowGiftReceivedListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Centres the pivots after each measure, so pulses grow from the middle rather than from
        // the left edge set in prepareAnimators.
        comboCountView.setPivotX(comboCountView.getMeasuredWidth() / 2);
        comboLabelView.setPivotX(comboLabelView.getMeasuredWidth() / 2);
    }

    /**
     * The quantity count-up starts 70 ms from now rather than after the slide-in. A count of 1 or
     * less is shown directly.
     */
    public void setData(LiveGiftItemData data) {
        giftData = data;

        displayNameView.setText(data.getOwnerName());

        comboCountView.setText(String.valueOf(comboCount.incrementAndGet()));

        setAvatar(data.getOwnerAvatar());
        setGiftImage(data.getWebpImageUrl());

        if (data.getCount() > 1) {
            handler.postDelayed(quantityRunnable, 70);
        } else {
            quantityView.setText(String.valueOf(data.getCount()));
        }

        renderAvatarBackground(data.getAvatarBorder(), data.getChatBackgroundId());
    }

    public void setOnShowGiftReceivedListener(OnShowGiftReceivedListener listener) {
        this.listener = listener;
    }

    /**
     * Required before showGiftView; dismiss also uses it to remove this view.
     */
    public void setViewParent(ViewGroup parentLayout) {
        this.parentLayout = parentLayout;
    }

    public void showGiftView() {
        // Before the view is in any hierarchy, getRootView returns the view itself, so this adds
        // the banner to the parent.
        parentLayout.addView(getRootView());
        showing.set(true);
        post(this::slideIn);
    }

    /**
     * Only records the request; comboRunnable shows it on a later tick.
     */
    public void updateCombo() {
        pendingCombo.incrementAndGet();
    }

    /**
     * Called once per banner, at the end of the slide-out, with that banner's id.
     */
    public interface OnShowGiftReceivedListener {
        void onShowGiftReceivedFinished(String viewId);
    }
}
