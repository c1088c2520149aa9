/*
 * Formats a user id for display by inserting it into the display_user_id string resource, which is
 * resolved through the application context of LiveApplication.
 */
package vn.soltavel.app.data.model;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;

public class DisplayUserIDFormatter implements Formatter<CharSequence, CharSequence> {

    public static DisplayUserIDFormatter create() {
        return new DisplayUserIDFormatter();
    }

    @Override
    public CharSequence format(CharSequence value) {
        return LiveApplication.getInstance()
                .getApplicationContext()
                .getString(R.string.display_user_id, value);
    }
}
