/*
 * Connects the activity to its views and its click handler. The constructor looks up each required
 * view in the source view and stores it in the activity's package-visible fields. It also gives
 * the fanpage button a debouncing click listener that calls goToFanpage. unbind reverses this
 * once, nulling the fields and removing the listener.
 */
package vn.soltavel.app.ui.main.chat.privatechat.officialaccount;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class OfficialAccountNewsActivity_ViewBinding implements Unbinder {

    private OfficialAccountNewsActivity target;

    private View fanpageButton;

    public OfficialAccountNewsActivity_ViewBinding(OfficialAccountNewsActivity target) {
        // This form searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OfficialAccountNewsActivity_ViewBinding(OfficialAccountNewsActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout; the quoted text names the
        // field in that error.
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.empty_layout, "field 'mEmptyLayout'");
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'mImageView'", ImageView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mMessagesList = Utils.findRequiredViewAsType(source, R.id.messages_list, "field 'mMessagesList'", RecyclerView.class);

        fanpageButton = Utils.findRequiredView(source, R.id.go_to_facebook_page_btn, "method 'goToFanpage'");
        fanpageButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.goToFanpage();
            }
        });
    }

    @Override
    public void unbind() {
        OfficialAccountNewsActivity target = this.target;
        if (target == null) {
            // A second unbind throws, since the first call sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEmptyLayout = null;
        target.mImageView = null;
        target.mToolbar = null;
        target.mMessagesList = null;

        fanpageButton.setOnClickListener(null);
        fanpageButton = null;
    }
}
