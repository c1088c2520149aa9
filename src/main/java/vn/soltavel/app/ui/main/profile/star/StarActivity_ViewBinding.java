/*
 * Binds StarActivity's views: the constructor looks up the star count text view and assigns it to
 * the activity, then attaches a debouncing click listener on the action bar back button that calls
 * onClickFinish. Only the back button view is kept, so that unbind can remove its listener; unbind
 * also nulls the activity's field. A second unbind throws.
 */
package vn.soltavel.app.ui.main.profile.star;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class StarActivity_ViewBinding implements  Unbinder {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    private StarActivity target;

    /**
     * Kept only so that unbind can remove its click listener.
     */
    private View backButtonView;

    public StarActivity_ViewBinding(StarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StarActivity_ViewBinding(final StarActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the view is missing or is not a CustomFontTextView.
        target.mStarNumber = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'mStarNumber'", CustomFontTextView.class);
        // This view is not assigned to any field; the lookup only attaches the click listener.
        view = Utils.findRequiredView(source, R.id.action_bar_back_btn, "method 'onClickFinish'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickFinish();
            }
        });
    }

    @Override
    public void unbind() {
        StarActivity target = this.target;
        // Guards against unbinding twice, for example if onDestroy ran once more on the same
        // binding.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStarNumber = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}
