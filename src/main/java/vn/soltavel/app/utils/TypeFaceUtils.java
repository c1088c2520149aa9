package vn.soltavel.app.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Util class for handling new fonts programmatically in runtime
 */
public final class TypeFaceUtils {
    /**
     * Keyed by asset path and guarded by synchronizing on the map itself. Cached typefaces are
     * never evicted.
     */
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    private TypeFaceUtils() {

    }

    /**
     * Apply a custom font for textView in sub classes.
     *
     * @param textView  A view in xml layout
     * @param context   A context
     * @param set       A set of attributes for styling text view
     * @param attrs     Attribute of a view
     * @param attrIndex Index of attribute in array type
     */
    public static void applyCustomFont(View textView, Context context,
                                       AttributeSet set, int[] attrs, int attrIndex) {
        // Any null argument returns early, and font padding is left unchanged in that case.
        if (textView == null || context == null || set == null || attrs == null) {
            return;
        }

        if (!(textView instanceof TextView)) {
            return;
        }

        // Recycled in finally so the typed array is returned even if getString throws.
        TypedArray typedArray = context.obtainStyledAttributes(set, attrs);
        String fontFile;

        try {
            fontFile = typedArray.getString(attrIndex);

        } finally {
            typedArray.recycle();
        }

        if (!TextUtils.isEmpty(fontFile)) {
            AssetManager assetManager = context.getAssets();
            Typeface customFont = load(assetManager, fontFile);

            if (customFont != null) {
                ((TextView) textView).setTypeface(customFont);
            }
        }

        ((TextView) textView).setIncludeFontPadding(false);
    }

    /**
     * Get typeface from asset file
     *
     * @param manager  asset manager from context
     * @param fileName it's file path from asset dir
     * @return {@link Typeface}
     */
    public static Typeface load(final AssetManager manager,
                                final String fileName) {

        if (manager == null || TextUtils.isEmpty(fileName)) {
            return null;
        }

        // Holding the lock across lookup and creation means concurrent first loads of one path
        // create a single Typeface.
        synchronized (fontCache) {
            Typeface tf = fontCache.get(fileName);

            if (tf == null) {
                try {
                    // Throws when the asset is missing or unreadable. The exception is caught
                    // below and turned into a null result.
                    tf = Typeface.createFromAsset(manager, fileName);
                    fontCache.put(fileName, tf);

                } catch (final Exception e) {

                    fontCache.put(fileName, null);
                    return null;
                }
            }

            return tf;
        }

    }
}
