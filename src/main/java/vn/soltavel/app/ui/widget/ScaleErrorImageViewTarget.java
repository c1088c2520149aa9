/*
 * Glide target that puts the loaded drawable into an ImageView and, when loading fails, switches
 * the view to a given scale type before the error drawable is shown.
 */
package vn.soltavel.app.ui.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public final class ScaleErrorImageViewTarget extends ImageViewTarget<Drawable> {
    final ImageView.ScaleType scaleType;

    public ScaleErrorImageViewTarget(ImageView view, ImageView.ScaleType errorScaleType) {
        super(view);
        scaleType = errorScaleType;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // Set before super places the error drawable, so that drawable is displayed with this
        // scale type.
        view.setScaleType(scaleType);
        super.onLoadFailed(errorDrawable);
    }

    @Override
    protected void setResource(Drawable resource) {
        view.setImageDrawable(resource);
    }
}
