/*
 * Binds a WordCloudFragment's views from an inflated root. It looks up the tag cloud layout and
 * the complete button, stores them in the fragment's fields, and routes button clicks through a
 * DebouncingOnClickListener to onCompleteBtnClick. unbind may run once after construction; it
 * nulls the fragment's fields and detaches the listener.
 */
package vn.soltavel.app.ui.tagging;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.widget.CustomFontTextView;

public class WordCloudFragment_ViewBinding implements Unbinder {
    private WordCloudFragment target;

    private View completeButtonView;

    public WordCloudFragment_ViewBinding(final WordCloudFragment target, View source) {
        this.target = target;

        View view;
        target.mTagSelectionLayout = Utils.findRequiredViewAsType(source, R.id.tagging_flow_cloud, "field 'mTagSelectionLayout'", TagSelectionLayout.class);
        view = Utils.findRequiredView(source, R.id.tagging_flow_complete_button, "field 'mCompleteBtn' and method 'onCompleteBtnClick'");
        target.mCompleteBtn = Utils.castView(view, R.id.tagging_flow_complete_button, "field 'mCompleteBtn'", CustomFontTextView.class);
        // The button is also kept here so unbind can clear its listener after the fragment's own
        // field has been nulled.
        completeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCompleteBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        WordCloudFragment target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTagSelectionLayout = null;
        target.mCompleteBtn = null;

        completeButtonView.setOnClickListener(null);
        completeButtonView = null;
    }
}
