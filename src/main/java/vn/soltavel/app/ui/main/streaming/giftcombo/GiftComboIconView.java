/*
 * Runs three frame-by-frame icon effects (beating heart, beating circle and flying stars) over
 * views from the inflated layout. Each effect's frame ids come from a typed array resource and are
 * wrapped in an AnimationHolder kept under keys 0, 1 and 2 in a SparseArray. The public methods
 * map each effect name to its key and start, end or clean up that holder. Cleanup happens only
 * when cleanUp is called.
 */
package vn.soltavel.app.ui.main.streaming.giftcombo;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;

public class GiftComboIconView extends FrameLayout {
    private final SparseArray<AnimationHolder> holders = new SparseArray<>();

    public GiftComboIconView(Context context) {
        super(context);

        initViews(context, null);
    }

    public GiftComboIconView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context, attrs);
    }

    public GiftComboIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void cleanUpHolder(int type) {
        AnimationHolder holder = holders.get(type);
        if (holder != null) {
            holder.cleanUp();
        }
    }

    private void endHolderAnimation(int type) {
        AnimationHolder holder = holders.get(type);
        if (holder != null)
        {
            holder.endAnimation();
        }
    }

    /**
     * Reads each entry of the typed array as a resource id and falls back to 0. AnimationHolder
     * treats 0 as clearing the background for that frame.
     */
    private static List<Integer> loadResourceIds(Context context, int typeArrayResId) {
        List<Integer> resList = new ArrayList<>();

        TypedArray typedArray = context.getResources().obtainTypedArray(typeArrayResId);

        try {
            int len = typedArray.length();

            for (int i = 0; i < len; i++) {
                int res = typedArray.getResourceId(i, 0);
                resList.add(res);
            }
        } catch (Exception ignored) {
        } finally {
            // Recycling in finally releases the TypedArray on both the normal and the failing
            // path.
            typedArray.recycle();
        }

        return resList;
    }

    /**
     * Inflates into this view, then pairs each effect's frames with its view under a fixed key.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.gift_combo_icon_layout, this);

        View beatingHeartView = findViewById(R.id.beating_heart_view);
        View beatingCircleView = findViewById(R.id.beating_circle_view);
        View flyingStarsView = findViewById(R.id.flying_stars_view);

        List<Integer> beatingHeartEffectResourceIds = loadResourceIds(getContext().getApplicationContext(), R.array.beating_heart_effect_images);
        List<Integer> beatingCircleEffectResourceIds = loadResourceIds(getContext().getApplicationContext(), R.array.beating_circle_effect_images);
        List<Integer> flyingStarEffectResourceIds = loadResourceIds(getContext().getApplicationContext(), R.array.flying_star_effect_images);

        // Key 0 is the heart, 1 the circle and 2 the stars, and the play and cancel methods below
        // rely on this mapping.
        holders.put(0, new AnimationHolder(beatingHeartEffectResourceIds, beatingHeartView));
        holders.put(1, new AnimationHolder(beatingCircleEffectResourceIds, beatingCircleView));
        holders.put(2, new AnimationHolder(flyingStarEffectResourceIds, flyingStarsView));
    }

    private void startHolderAnimation(int type) {
        AnimationHolder holder = holders.get(type);
        if (holder != null) {
            holder.startAnimate();
        }
    }

    public void cancelBeatingCircleAnimation() {
        endHolderAnimation(1);
    }

    public void cancelBeatingHeartAnimation() {
        endHolderAnimation(0);
    }

    public void cancelFlyingStarsAnimation() {
        endHolderAnimation(2);
    }

    /**
     * Ends each effect and drops its view, so later play calls have no visible effect.
     */
    public void cleanUp() {
        cleanUpHolder(0);
        cleanUpHolder(1);
        cleanUpHolder(2);
    }

    public void playBeatingCircleAnimation() {
        startHolderAnimation(1);
    }

    public void playBeatingHeartAnimation() {
        startHolderAnimation(0);
    }

    public void playFlyingStarsAnimation() {
        startHolderAnimation(2);
    }
}
