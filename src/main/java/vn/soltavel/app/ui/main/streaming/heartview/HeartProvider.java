package vn.soltavel.app.ui.main.streaming.heartview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * A fixed set of heart images, each with the scale it flies with. Images are loaded on first use
 * and shared by all hearts (each heart sets bounds and alpha just before drawing).
 */
public class HeartProvider {
    private final Context context;
    private final int[] resIds;
    private final ScaleFactor[] scaleFactors;
    private final Drawable[] drawables;
    private final int width;
    private final int height;
    private final Random random = new Random();

    HeartProvider(Context context, int[] resIds, ScaleFactor[] scaleFactors, int width, int height) {
        this.context = context;
        this.resIds = resIds;
        this.scaleFactors = scaleFactors;
        this.drawables = new Drawable[resIds.length];
        this.width = width;
        this.height = height;
    }

    public int randomResourceIndex() {
        return random.nextInt(resIds.length);
    }

    /**
     * Null for an index out of range or an image that cannot be loaded.
     */
    public synchronized Drawable getDrawable(int index) {
        if (index < 0 || index >= resIds.length) return null;
        if (drawables[index] == null) {
            Drawable drawable = ContextCompat.getDrawable(context, resIds[index]);
            if (drawable == null) return null;
            drawables[index] = new SizedDrawable(drawable, width, height);
        }
        return drawables[index];
    }

    public ScaleFactor getScaleFactor(int index) {
        if (index < 0 || index >= scaleFactors.length) return null;
        return scaleFactors[index];
    }

    /**
     * Gives the image the provider's size as its intrinsic size.
     */
    private static final class SizedDrawable extends androidx.appcompat.graphics.drawable.DrawableWrapper {
        private final int width;
        private final int height;

        SizedDrawable(Drawable drawable, int width, int height) {
            super(drawable);
            this.width = width;
            this.height = height;
        }

        @Override
        public int getIntrinsicWidth() {
            return width;
        }

        @Override
        public int getIntrinsicHeight() {
            return height;
        }
    }
}
