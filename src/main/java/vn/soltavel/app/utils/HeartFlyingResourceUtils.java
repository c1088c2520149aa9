/*
 * Decodes a fixed set of icon drawables once into a shared list and hands out one at random per
 * call. init picks either the classic icon set or the alternate set, based on the app configs'
 * theme value, and decodes each icon at a size taken from dimension resources. After the first
 * load, init does nothing until clear empties the list, so a different set can only be loaded by
 * calling clear and then init. random returns null until init has loaded icons.
 */
package vn.soltavel.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import vn.soltavel.app.R;
import vn.soltavel.app.data.local.prefs.ApplicationConfigs;
import vn.soltavel.app.data.model.ConfigsData;

public class HeartFlyingResourceUtils {

    private Random randomGenerator;
    private List<Drawable> drawables;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private volatile static HeartFlyingResourceUtils instance;

    public HeartFlyingResourceUtils() {
        randomGenerator = new Random();
        drawables = new ArrayList<>();
    }

    public static HeartFlyingResourceUtils getInstance() {
        if (instance == null) {
            synchronized (HeartFlyingResourceUtils.class) {
                if (instance == null) {
                    instance = new HeartFlyingResourceUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Empties the list so the next init call decodes the icons again, for example after the theme
     * changes.
     */
    public void clear() {
        drawables.clear();
    }

    public void init(Context context) {
        if (context == null) {
            return;
        }
        Resources resources = context.getResources();
        if (resources == null) {
            return;
        }
        // Loaded icons are kept, so a repeat call does not decode them twice.
        if (!drawables.isEmpty()) {
            return;
        }
        int w = resources.getDimensionPixelSize(R.dimen.heart_flying_ic_width);
        int h = resources.getDimensionPixelSize(R.dimen.heart_flying_ic_height);
        ConfigsData configs = ApplicationConfigs.getConfigs();
        // Theme 1 selects the alternate set, decoded square at heart_new_year_size; any other
        // theme, or missing configs, selects the classic set at the separate width and height
        // dimensions.
        if (configs != null && configs.getTheme() == 1) {
            int newYearSize = resources.getDimensionPixelSize(R.dimen.heart_new_year_size);
            w = h = newYearSize;
            for (int resId : newYearResIds) {
                Bitmap bitmap = BitmapUtils.decodeBitmapWithSize(resources, resId, w, h);
                BitmapDrawable resDrawable = new BitmapDrawable(resources, bitmap);
                drawables.add(resDrawable);
            }
        } else {
            for (int resId : classicResIds) {
                Bitmap bitmap = BitmapUtils.decodeBitmapWithSize(resources, resId, w, h);
                BitmapDrawable resDrawable = new BitmapDrawable(resources, bitmap);
                drawables.add(resDrawable);
            }
        }
    }

    public Drawable random() {
        if (drawables.isEmpty()) {
            return null;
        }
        // Uniform pick: with the nine classic icons, nextInt(9) gives an index from 0 to 8.
        int randomNumber = randomGenerator.nextInt(drawables.size());
        return drawables.get(randomNumber);
    }

    /**
     * Nine classic icons, which init decodes in this order.
     */
    private final int[] classicResIds = {
            R.drawable.hand_blue, R.drawable.hand_red, R.drawable.hand_yellow,
            R.drawable.heart_blue, R.drawable.heart_red, R.drawable.heart_yellow,
            R.drawable.crown_blue, R.drawable.crown_red, R.drawable.crown_yellow
    };

    /**
     * Eleven icons that are used only for theme 1.
     */
    private final int[] newYearResIds = {
            R.drawable.ic_heart_1, R.drawable.ic_heart_2, R.drawable.ic_heart_3,
            R.drawable.ic_heart_4, R.drawable.ic_heart_5, R.drawable.ic_heart_6,
            R.drawable.ic_heart_7, R.drawable.ic_heart_8, R.drawable.ic_heart_9,
            R.drawable.ic_heart_10, R.drawable.ic_heart_11
    };
}
