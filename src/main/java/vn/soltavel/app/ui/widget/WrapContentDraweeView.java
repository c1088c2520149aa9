/*
 * A Fresco drawee view that sets its aspect ratio from the loaded image's width divided by its
 * height, for both intermediate and final images. The listener only has an effect once a caller
 * attaches getListener() to the controller that loads the image.
 */
package vn.soltavel.app.ui.widget;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import com.facebook.imagepipeline.image.ImageInfo;

public class WrapContentDraweeView extends SimpleDraweeView {

    public WrapContentDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public WrapContentDraweeView(Context context) {
        super(context);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WrapContentDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * One listener per view, created with it, so getListener always returns the same instance.
     */
    private final ControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

        @Override
        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
            updateAspectRatio(imageInfo);
        }

        @Override
        public void onIntermediateImageSet(String id, ImageInfo imageInfo) {
            updateAspectRatio(imageInfo);
        }
    };

    public ControllerListener<ImageInfo> getListener() { return listener; }

    void updateAspectRatio(ImageInfo image) {
        if (image != null) {
            float width = image.getWidth();
            float height = image.getHeight();
            // Float division. For example, a 1920 by 1080 image gives about 1.78, and a zero
            // height gives Infinity instead of throwing.
            float ratio = width / height;
            setAspectRatio(ratio);
        }
    }
}
