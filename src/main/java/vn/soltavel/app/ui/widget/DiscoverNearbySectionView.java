/*
 * Discover section whose empty state depends on location permission: if coarse location is granted
 * it shows the plain no-data text, otherwise a permission prompt parsed from HTML.
 */
package vn.soltavel.app.ui.widget;

import android.Manifest;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.PermissionUtils;

public class DiscoverNearbySectionView extends DiscoverSectionView {

    public DiscoverNearbySectionView(Context context) {
        super(context);
    }

    public DiscoverNearbySectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoverNearbySectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showNoDataLayout() {
        // super runs first, so the empty layout is visible before its text is chosen; the
        // permission is checked on every call, so the text changes once permission is granted.
        super.showNoDataLayout();
        if (PermissionUtils.hasPermissions(getContext(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})) {
            mEmptyText.setText(R.string.no_data);
        } else {
            String text = getContext().getString(R.string.request_turn_on_location_permission);
            // SPANNABLE keeps the spans that Html.fromHtml produced from the string resource.
            mEmptyText.setText(Html.fromHtml(text), TextView.BufferType.SPANNABLE);
        }
    }
}
