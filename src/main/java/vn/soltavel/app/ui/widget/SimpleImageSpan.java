/*
 * Base span for images whose drawable subclasses set through setDrawable and read back through
 * getCachedDrawable, which keeps a weak reference to it.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import java.lang.ref.WeakReference;

public abstract class SimpleImageSpan extends ReplacementSpan {
    protected Drawable drawable;

    private Drawable getDrawable() {
        return drawable;
    }

    protected void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    private WeakReference<Drawable> drawableRef;

    /**
     * Returns the referenced drawable while it is still reachable; otherwise it re-reads the field
     * and points the reference at that value. With a null field it returns null and re-reads on
     * every call.
     */
    protected Drawable getCachedDrawable() {
        Drawable d = null;

        if (drawableRef != null) {
            d = drawableRef.get();
        }

        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<>(d);
        }

        return d;
    }
}
