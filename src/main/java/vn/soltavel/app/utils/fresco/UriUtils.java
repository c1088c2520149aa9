package vn.soltavel.app.utils.fresco;

import android.net.Uri;

import com.facebook.common.util.UriUtil;

/**
 * Fresco URIs for images that ship with the app.
 */
public final class UriUtils {

    private UriUtils() {
    }

    /**
     * An asset path such as "gifts/top1.webp" as asset:///gifts/top1.webp.
     */
    public static Uri fromAsset(String assetPath) {
        return Uri.parse(UriUtil.LOCAL_ASSET_SCHEME + ":///" + assetPath);
    }

    public static Uri fromResource(int resId) {
        return UriUtil.getUriForResourceId(resId);
    }
}
