/*
 * Makes a Glide RequestManager return the app's own GlideRequest and GlideRequests types, so
 * callers can chain the app's typed options without casting. Most overrides call the
 * RequestManager method and cast its result. as() is the one that builds a GlideRequest directly,
 * and Glide's asBitmap, asDrawable, load and related calls create their requests through as(),
 * which is why those casts hold. setRequestOptions makes sure every stored options object is a
 * GlideOptions.
 */
package vn.soltavel.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.io.File;
import java.net.URL;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager {
    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    protected void setRequestOptions(RequestOptions options) {
        // An options object that is already a GlideOptions is stored as is, so it is not wrapped
        // twice.
        if (options instanceof GlideOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain RequestOptions are copied onto a fresh GlideOptions, so later typed option
            // calls see the subclass with the same settings.
            super.setRequestOptions(new GlideOptions().apply(options));
        }
    }

    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> listener) {
        return (GlideRequests) super.addDefaultRequestListener(listener);
    }

    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.applyDefaultRequestOptions(options);
    }

    @Override
    public <ResourceType> GlideRequest<ResourceType> as(Class<ResourceType> cls) {
        // Uses the glide and context fields inherited from RequestManager; every typed request in
        // this class comes from this factory.
        return new GlideRequest<>(this.glide, this, cls, this.context);
    }

    @Override
    public GlideRequest<Bitmap> asBitmap() {
        // The raw cast is unchecked and depends on the base method having created its request
        // through as() above.
        return (GlideRequest) super.asBitmap();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest) super.asDrawable();
    }

    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest) super.asFile();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest) super.asGif();
    }

    /**
     * The model is passed through unchanged; the returned request resolves to a File.
     */
    @Override
    public GlideRequest<File> download(Object model) {
        return (GlideRequest) super.download(model);
    }

    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest) super.downloadOnly();
    }

    @Override
    public synchronized GlideRequests setDefaultRequestOptions(RequestOptions options) {
        return (GlideRequests) super.setDefaultRequestOptions(options);
    }

    @Override
    public GlideRequest<Drawable> load(Bitmap bitmap) {
        return (GlideRequest) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(Drawable drawable) {
        return (GlideRequest) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(String string) {
        return (GlideRequest) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(Uri uri) {
        return (GlideRequest) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(File file) {
        return (GlideRequest) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(Integer resourceId) {
        return (GlideRequest) super.load(resourceId);
    }

    /**
     * Kept only so URL models still get the typed return; the base overload is deprecated.
     */
    @Override
    @Deprecated
    public GlideRequest<Drawable> load(URL url) {
        return (GlideRequest) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(byte[] model) {
        return (GlideRequest) super.load(model);
    }

    /**
     * Catch-all for model types without their own overload; the request still resolves to a
     * Drawable.
     */
    @Override
    public GlideRequest<Drawable> load(Object model) {
        return (GlideRequest) super.load(model);
    }
}
