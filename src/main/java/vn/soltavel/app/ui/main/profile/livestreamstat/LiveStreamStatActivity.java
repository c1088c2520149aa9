/*
 * A web-view screen whose intentFor puts a title and a starting URL into extras under "key_title"
 * and "key_url"; it adds nothing else to its base class.
 */
package vn.soltavel.app.ui.main.profile.livestreamstat;

import android.content.Context;
import android.content.Intent;

import vn.soltavel.app.ui.main.discover.HandlingUrlWebViewActivity;

public class LiveStreamStatActivity extends HandlingUrlWebViewActivity {
    public static Intent intentFor(final Context context, String title,
                                   final String initialUrl) {
        Intent intent = new Intent(context, LiveStreamStatActivity.class);
        intent.putExtra("key_title", title);
        intent.putExtra("key_url", initialUrl);
        return intent;
    }
}
