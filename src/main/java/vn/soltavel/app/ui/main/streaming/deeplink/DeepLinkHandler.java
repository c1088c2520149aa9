package vn.soltavel.app.ui.main.streaming.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Link types: profile - 0, video - 1, push notification - 2.
 */
public final class DeepLinkHandler
{

    /**
     * Only URIs with one of these schemes are handled. The set holds just "alive".
     */
    private static final Set<String> supportedSchemes = new HashSet<>();

    static
    {
        supportedSchemes.add("alive");
    }

    /**
     * Resolve the type of deep link. This method is used to check whether the app can
     * handle the deep link or not.
     *
     * @param intent the intent which contains the deep link to be resolved.
     * @return the resolved deep link type or -1 if the intent doesn't
     * contain any supported deep link
     */
    private static int resolveLinkType(Intent intent)
    {
        Uri uri = intent.getData();
        if (uri == null)
        {
            return -1;
        }

        int result = -1;
        String action = intent.getAction();
        String scheme = uri.getScheme();
        String data = uri.toString();

        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(scheme) || TextUtils.isEmpty(data))
        {
            return result;
        }

        // Only VIEW intents count as deep links. Any other action gives -1.
        boolean supported = Intent.ACTION_VIEW.equals(action) && supportedSchemes.contains(scheme);
        if (!supported)
        {
            return result;
        }

        // Matches by substring anywhere in the full URI, in this order. A link containing both
        // "profile" and "video" therefore resolves to profile (0).
        if (data.contains("profile"))
        {
            result = 0;
        }
        else if (data.contains("video"))
        {
            result = 1;
        }
        else if (data.contains("push"))
        {
            result = 2;
        }

        return result;
    }

    /**
     * Dispatches on the link type, but reads the target ids from the intent extras, not from the
     * URI. With no extras, or with type -1, nothing happens.
     */
    public static void handle(Context context, Intent intent)
    {
        Bundle data = intent.getExtras();
        int type = resolveLinkType(intent);

        if (data != null)
        {
            switch (type)
            {
                case 0:
                    StreamDeepLinkUtil.resolveBundle(context, data);
                    break;
                case 1:
                    VideoDeepLinkUtil.resolveBundle(context, data);
                    break;
                case 2:
                    PushDeepLinkUtil.Companion.resolveBundle(context, data);
                    break;
            }
        }
    }
}
