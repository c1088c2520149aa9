/*
 * Loads images from a URI string into Fresco drawee views with a blur applied by a postprocessor,
 * and separately blurs an in-memory bitmap with the RenderScript intrinsic blur. The two loader
 * methods share one static postprocessor and differ only in the resize target. blur is independent
 * of them: it overwrites the bitmap it is given and returns that same object.
 */
package vn.soltavel.app.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.imagepipeline.common.ResizeOptions;

import com.facebook.imagepipeline.postprocessors.BlurPostProcessor;

import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;

import vn.soltavel.app.LiveApplication;

public class BlurHelper {

    /**
     * Fixed target of about 256 by 512 pixels for stream backgrounds, so the blur runs on a
     * downsized image rather than the full source.
     */
    private static final ResizeOptions backgroundResizeOptions = new ResizeOptions(256,
            512);

    /**
     * One postprocessor with blur radius 25, shared by every request from both loader methods and
     * built once when the class is first loaded, using the application instance as its context.
     */
    private static final Postprocessor blurPostprocessor = new BlurPostProcessor(25,
            LiveApplication.getInstance());

    private BlurHelper() {
        throw new IllegalStateException("Cannot instantiate object of utility class");
    }

    /**
     * Resizes to the caller's width and height before blurring; a new ResizeOptions is built from
     * them on every call.
     */
    public static void BlurImage(String uriString, SimpleDraweeView draweeView, int width, int height) {
        // A null view, or a null or empty URI string, makes the call do nothing and leaves the
        // view's current image in place.
        if (draweeView != null && !TextUtils.isEmpty(uriString)) {
            ResizeOptions blurResizeOption = new ResizeOptions(width, height);
            // Passing the view's current controller as the old one lets Fresco reuse it instead of
            // setting up a fresh controller for every load.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
                    .setPostprocessor(blurPostprocessor)
                    .setResizeOptions(blurResizeOption)
                    .build();
            //noinspection unchecked
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(draweeView.getController())
                    .build());
        }
    }

    /**
     * Same flow as BlurImage but always uses the fixed background size, so callers supply no
     * dimensions.
     */
    public static void BlurStreamBackgroundImage(String uriString, SimpleDraweeView draweeView) {
        if (draweeView != null && !TextUtils.isEmpty(uriString)) {
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uriString))
                    .setPostprocessor(blurPostprocessor)
                    .setResizeOptions(backgroundResizeOptions)
                    .build();
            //noinspection unchecked
            draweeView.setController(Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setOldController(draweeView.getController())
                    .build());
        }
    }

    /**
     * The intrinsic accepts radii above 0 and up to 25, and setRadius throws for any other value.
     */
    @TargetApi(17)
    public static Bitmap blur(final Context context, final Bitmap image, final int blurRadius) throws RSRuntimeException {
        // Declared outside the try so the finally block can release the context if a later step
        // throws; it stays null if RenderScript.create itself fails.
        RenderScript rsScript = null;
        try {
            // Create a RenderScript context.
            rsScript = RenderScript.create(context);
            // Create an Allocation from the Bitmap.
            // Note: You *must* set inputAlloc mipmap control to MIPMAP_NONE during creation.
            final Allocation inputAlloc = Allocation.createFromBitmap(rsScript, image, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // Taking the input's type gives the output the same dimensions and four-byte-per-pixel
            // layout as the bitmap.
            final Allocation outputAlloc = Allocation.createTyped(rsScript, inputAlloc.getType());
            // Create a blur script using color ARGB 8888 elements.
            final ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rsScript, Element.U8_4(rsScript));
            // Set blur radius.
            blurScript.setInput(inputAlloc);
            blurScript.setRadius(blurRadius);
            // Start the ScriptIntrinisicBlur.
            blurScript.forEach(outputAlloc);
            // Copy the final bimage data back into the Bitmap.
            outputAlloc.copyTo(image);
        } finally {
            // Destroying the context frees its native resources whether or not the blur succeeded;
            // any exception still propagates to the caller.
            if (rsScript != null) {
                rsScript.destroy();
            }
        }
        // The result is the argument itself, so the caller's bitmap no longer holds its unblurred
        // pixels.
        return image;
    }
}
