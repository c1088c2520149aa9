/*
 * Hosts the gift-combo backdrop and three frame-animated flash effects over it. Inflation creates
 * one AnimationHolder per flash view, stored in a SparseArray under keys 0 (single), 1 (triple)
 * and 2 (color). The public play and cancel methods start or end the holder for a key. The
 * backdrop view can be filled from a badge, a VIP kind or a personalize item. Detaching all child
 * views first cleans up every holder.
 */
package vn.soltavel.app.ui.main.streaming.giftcombo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.BadgesManager;
import vn.soltavel.app.data.local.ChatUIBackground;
import vn.soltavel.app.data.local.PersonalizeItemsManager;
import vn.soltavel.app.data.local.VipResourceManager;
import vn.soltavel.app.data.model.ChatBackground;
import vn.soltavel.app.utils.JsonUtils;
import vn.soltavel.app.utils.ResourceUtils;

public class GiftComboBackgroundView extends FrameLayout {
    private View backgroundView;
    /**
     * Keys 0, 1 and 2 must match the ones used by the play, cancel and isShowing methods.
     */
    private final SparseArray<AnimationHolder> holders = new SparseArray<>();

    public GiftComboBackgroundView(Context context) {
        super(context);

        initViews(context, null);
    }

    public GiftComboBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public GiftComboBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    /**
     * Missing keys are ignored, and the same null check is used by the end and start helpers.
     */
    private void cleanUpHolder(int type) {
        AnimationHolder holder = holders.get(type);
        if (holder != null) {
            holder.cleanUp();
        }
    }

    private void endHolderAnimation(int type) {
        AnimationHolder holder = holders.get(type);
        if (holder != null) {
            holder.endAnimation();
        }
    }

    /**
     * All three constructors end up here, so the holders exist before any public method is called.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.gift_combo_background_layout, this);

        View singleFlashView = findViewById(R.id.single_flash_view);
        View tripleFlashView = findViewById(R.id.triple_flash_view);
        View colorFlashView = findViewById(R.id.color_flash_view);

        backgroundView = findViewById(R.id.view_background);

        // Loaded through the application context so the id lists do not hold the view's context.
        List<Integer> singleFlashEffectResourceIds = ResourceUtils.getResourceArray(getContext().getApplicationContext(), R.array.single_flash_effect_images);
        List<Integer> tripleFlashEffectResourceIds = ResourceUtils.getResourceArray(getContext().getApplicationContext(), R.array.triple_flash_effect_images);
        List<Integer> colorFlashEffectResourceIds = ResourceUtils.getResourceArray(getContext().getApplicationContext(), R.array.color_flash_effect_images);

        holders.put(0, new AnimationHolder(singleFlashEffectResourceIds, singleFlashView));
        holders.put(1, new AnimationHolder(tripleFlashEffectResourceIds, tripleFlashView));
        holders.put(2, new AnimationHolder(colorFlashEffectResourceIds, colorFlashView));
    }

    private void startHolderAnimation(int type) {
        AnimationHolder holder = holders.get(type);
        if (holder != null) {
            holder.startAnimate();
        }
    }

    public void cancelColorFlashAnimation() {
        endHolderAnimation(2);
    }

    public void cancelSingleFlashAnimation() {
        endHolderAnimation(0);
    }

    public void cancelTripleFlashAnimation() {
        endHolderAnimation(1);
    }

    /**
     * After this the holders have no target view, so later play calls run but change nothing on
     * screen.
     */
    public void cleanUp() {
        cleanUpHolder(0);
        cleanUpHolder(1);
        cleanUpHolder(2);
    }

    @Override
    protected void detachAllViewsFromParent() {
        // Holders release their views before the children are detached.
        cleanUp();

        super.detachAllViewsFromParent();
    }

    public boolean isShowingColorFlash() {
        // Stays false once cleanUp has run, because updates return before setting the flag.
        AnimationHolder holder = holders.get(2);
        return holder != null && holder.isShowing();
    }

    public void playColorFlashAnimation() {
        startHolderAnimation(2);
    }

    public void playSingleFlashAnimation() {
        startHolderAnimation(0);
    }

    public void playTripleFlashAnimation() {
        startHolderAnimation(1);
    }

    /**
     * Uses the badge's send-gift drawable as the backdrop.
     */
    public void setBackgroundForBadge(int badgeKind) {
        Drawable background = BadgesManager.getBadgeFor(badgeKind).getSendGiftBackground();
        backgroundView.setBackground(background);
    }

    public void setBackgroundForPersonalize(int id) {
        // Looks up the personalize item's chat background by id in the shared cache.
        ChatBackground chatBackground = PersonalizeItemsManager.getInstance().getCache().getChatBackgroundsResource().getPersonalizeResourceFrom(id);

        // An empty result leaves the current backdrop unchanged.
        if (!ChatBackground.empty().equals(chatBackground)) {
            String backgroundColorString = chatBackground.getGiftDisplayBackgroundColor();

            // The stored color is parsed from JSON, and a null parse result also leaves the
            // backdrop unchanged.
            ChatUIBackground background = JsonUtils.asChatUIBackground(backgroundColorString);

            if (background != null) {
                if (background instanceof ChatUIBackground.Solid) {
                    int color = ((ChatUIBackground.Solid) background).getColor();
                    // A solid color becomes a two-stop gradient with the same color at both ends,
                    // so both branches set a GradientDrawable.
                    backgroundView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{color, color}));
                } else {
                    // Any background that is not Solid is cast to Gradient, and its colors are
                    // drawn from left to right.
                    ChatUIBackground.Gradient gradient = (ChatUIBackground.Gradient) background;
                    backgroundView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradient.getColors()));
                }
            }
        }
    }

    /**
     * Same as the badge case, but the drawable comes from the VIP resource for the kind.
     */
    public void setBackgroundForVip(int vipKind) {
        Drawable background = VipResourceManager.getResourceFor(vipKind).getSendGiftBackground();
        backgroundView.setBackground(background);
    }
}
