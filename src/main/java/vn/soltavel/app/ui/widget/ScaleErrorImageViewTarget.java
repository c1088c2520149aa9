package vn.soltavel.app.ui.widget;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import x2.f_2;

public final class ScaleErrorImageViewTarget extends f_2<Drawable> {
    final ImageView.ScaleType scaleType;

    public ScaleErrorImageViewTarget(ImageView view, ImageView.ScaleType errorScaleType) {
        super(view);
        scaleType = errorScaleType;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        // The error scale type is set on the view before the superclass handles the failure.
        g.setScaleType(scaleType);
        super.onLoadFailed(errorDrawable);
    }

    @Override
    protected void h(Drawable resource) {
        // Successful loads only swap the drawable and do not reset the scale type.
        g.setImageDrawable(resource);
    }
}
