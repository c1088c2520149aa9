/*
 * Binds the tag activity's toolbar title field and its back-button click handler. The one-argument
 * constructor searches the whole window from its decor view. unbind() clears the title field and
 * the back listener, and it throws if it is called a second time.
 */
package vn.soltavel.app.ui.main.taggedstream;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class TaggedStreamActivity_ViewBinding implements Unbinder {
    private TaggedStreamActivity target;
    private View backView;

    public TaggedStreamActivity_ViewBinding(TaggedStreamActivity target) {
        // Searching from the decor view covers every view in the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public TaggedStreamActivity_ViewBinding(final TaggedStreamActivity target, View source) {
        this.target = target;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTitle'", CustomFontTextView.class);
        View view = Utils.findRequiredView(source, R.id.back, "method 'onBackClicked'");
        this.backView = view;
        // The debounced listener calls onBackClicked(), so a quick double tap does not finish the
        // activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TaggedStreamActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitle = null;
        // The listener is removed so that the back view no longer refers to the activity.
        this.backView.setOnClickListener(null);
        this.backView = null;
    }
}
