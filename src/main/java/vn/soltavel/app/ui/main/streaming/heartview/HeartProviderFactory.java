/*
 * Returns the HeartProvider for flying hearts, chosen by the configs' theme. Both providers live
 * in static fields and are created lazily inside the synchronized getProvider, so concurrent first
 * calls still build one of each. The Context and dimensions of the call that builds a provider are
 * the ones it keeps, and later calls only choose between the existing two.
 */
package vn.soltavel.app.ui.main.streaming.heartview;

import android.content.Context;
import android.content.res.Resources;

import vn.soltavel.app.R;
import vn.soltavel.app.data.model.ConfigsData;

/**
 * Picks the heart set for the configured theme: theme 1 is the new-year set at one square size,
 * any other theme (or no configs) the classic set. Each set is built once.
 */
public final class HeartProviderFactory {
    private static final int[] CLASSIC_RES_IDS = {
            R.drawable.hand_blue, R.drawable.hand_red, R.drawable.hand_yellow,
            R.drawable.heart_blue, R.drawable.heart_red, R.drawable.heart_yellow,
            R.drawable.crown_blue, R.drawable.crown_red, R.drawable.crown_yellow
    };

    private static final int[] NEW_YEAR_RES_IDS = {
            R.drawable.ic_heart_1, R.drawable.ic_heart_2, R.drawable.ic_heart_3,
            R.drawable.ic_heart_4, R.drawable.ic_heart_5, R.drawable.ic_heart_6,
            R.drawable.ic_heart_7, R.drawable.ic_heart_8, R.drawable.ic_heart_9,
            R.drawable.ic_heart_10, R.drawable.ic_heart_11
    };

    private static HeartProvider classicProvider;
    private static HeartProvider newYearProvider;

    private HeartProviderFactory() {
    }

    public static synchronized HeartProvider getProvider(Context context, ConfigsData configs) {
        Resources resources = context.getResources();
        if (configs != null && configs.getTheme() == 1) {
            if (newYearProvider == null) {
                // The new-year images are square: one dimension serves as both width and height,
                // and each image grows from 0.6 to 1.2 times that size.
                int size = resources.getDimensionPixelSize(R.dimen.heart_new_year_size);
                newYearProvider = new HeartProvider(context, NEW_YEAR_RES_IDS,
                        scaleFactors(NEW_YEAR_RES_IDS.length, 0.6f, 1.2f), size, size);
            }
            return newYearProvider;
        }
        if (classicProvider == null) {
            int width = resources.getDimensionPixelSize(R.dimen.heart_flying_ic_width);
            int height = resources.getDimensionPixelSize(R.dimen.heart_flying_ic_height);
            classicProvider = new HeartProvider(context, CLASSIC_RES_IDS,
                    scaleFactors(CLASSIC_RES_IDS.length, 0.5f, 1.0f), width, height);
        }
        return classicProvider;
    }

    /**
     * Every entry gets the same range, and the count equals the image count, so any index from
     * randomResourceIndex also has a ScaleFactor: 9 for the classic set, 11 for the new-year set.
     */
    private static ScaleFactor[] scaleFactors(int count, float from, float to) {
        ScaleFactor[] factors = new ScaleFactor[count];
        for (int i = 0; i < count; i++) {
            factors[i] = new ScaleFactor(from, to);
        }
        return factors;
    }
}
