/*
 * ButterKnife binding for LiveIndicatorView: the constructor looks up the icon and label by id in
 * the source view and assigns them to the target's fields, and unbind clears them again.
 */
package vn.soltavel.app.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class LiveIndicatorView_ViewBinding implements Unbinder {
    private LiveIndicatorView target;

    public LiveIndicatorView_ViewBinding(LiveIndicatorView target) {
        // Uses the target view itself as the source to search.
        this(target, target);
    }

    public LiveIndicatorView_ViewBinding(LiveIndicatorView target, View source) {
        this.target = target;

        target.mLiveIconView = Utils.findRequiredViewAsType(source, R.id.live_icon, "field 'mLiveIconView'", LiveIconView.class);
        target.mLiveLabel = Utils.findRequiredViewAsType(source, R.id.live_label, "field 'mLiveLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveIndicatorView target = this.target;
        // A second unbind throws, because the first one cleared the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLiveIconView = null;
        target.mLiveLabel = null;
    }
}
