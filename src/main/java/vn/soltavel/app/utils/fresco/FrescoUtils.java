/*
 * Wraps Fresco's Drawee controller builder to loop an animated image, play it once or stop it in a
 * SimpleDraweeView, and to query the disk cache. Each play call builds a new controller, reuses
 * the view's current one through setOldController, and installs the result on the view. Single
 * playback waits for the final image, wraps its animation backend so it reports one loop, then
 * starts it by hand. stopAnimation stops whatever animatable the current controller holds, if it
 * is running.
 */
package vn.soltavel.app.utils.fresco;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.backend.AnimationBackend;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.AnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * Plays animated images (animated WebP) in Drawee views, looping or once.
 */
public final class FrescoUtils {

    private FrescoUtils() {
    }

    public static void playAnimationAuto(SimpleDraweeView view, String url) {
        // A null or empty url becomes a null Uri, leaving the controller with nothing to load.
        playAnimationAuto(view, TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    /**
     * Loops the animation for as long as it is shown.
     */
    public static void playAnimationAuto(SimpleDraweeView view, Uri uri) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }

    /**
     * Plays the animation a single time; the listener hears its start and stop.
     */
    public static void playAnimationOnce(SimpleDraweeView view, String url, final AnimationListener listener) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(TextUtils.isEmpty(url) ? null : Uri.parse(url))
                .setAutoPlayAnimations(false)
                .setOldController(view.getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        // Still images and other animatable types are left as they are: nothing
                        // starts and the listener is never called.
                        if (animatable instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 drawable = (AnimatedDrawable2) animatable;
                            drawable.setAnimationBackend(new SingleLoopBackend(drawable.getAnimationBackend()));
                            drawable.setAnimationListener(listener);
                            drawable.start();
                        }
                    }
                })
                .build();
        view.setController(controller);
    }

    public static void stopAnimation(SimpleDraweeView view) {
        DraweeController controller = view.getController();
        Animatable animatable = controller != null ? controller.getAnimatable() : null;
        // A view with no controller, no animatable yet, or an animation already stopped is left
        // untouched.
        if (animatable != null && animatable.isRunning()) {
            animatable.stop();
        }
    }

    public static boolean isInDiskCacheSync(String url) {
        return !TextUtils.isEmpty(url) && Fresco.getImagePipeline().isInDiskCacheSync(Uri.parse(url));
    }

    private static final class SingleLoopBackend extends AnimationBackendDelegate<AnimationBackend> {
        SingleLoopBackend(AnimationBackend backend) {
            super(backend);
        }

        @Override
        public int getLoopCount() {
            // Fixed at one, so the wrapped animation makes one pass and then ends, which is when
            // the listener hears its stop.
            return 1;
        }
    }
}
