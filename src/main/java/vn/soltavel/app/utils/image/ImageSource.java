package vn.soltavel.app.utils.image;

import android.net.Uri;

import vn.soltavel.app.utils.fresco.UriUtils;

/**
 * Where an image comes from, as one Uri that both Fresco and Glide load: a remote or asset Uri,
 * or a drawable resource.
 */
public final class ImageSource {
    private final Uri uri;

    private ImageSource(Uri uri) {
        this.uri = uri;
    }

    public static ImageSource fromUri(Uri uri) {
        return new ImageSource(uri);
    }

    public static ImageSource fromResource(int resId) {
        return new ImageSource(UriUtils.fromResource(resId));
    }

    public Uri getUri() {
        return uri;
    }
}
