/*
 * Connects FeedbackActivity's three view fields to views in its layout and routes taps on the back
 * and send buttons to onClickFinish and onSendFeedbackClick. The two clickable views are kept in
 * fields so that unbind can remove their listeners. unbind also nulls the activity's bound fields
 * and may run only once.
 */
package vn.soltavel.app.ui.main.profile.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vn.soltavel.app.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View view2131361934;
    private View view2131362300;

    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        // Searches under the activity window's decor view, so setContentView must already have
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the error raised when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBackButton' and method 'onClickFinish'");
        target.mBackButton = Utils.castView(view, R.id.btn_back, "field 'mBackButton'", ImageView.class);
        view2131361934 = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap yields one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFinish();
            }
        });
        target.mFeedbackInput = Utils.findRequiredViewAsType(source, R.id.feedback_input, "field 'mFeedbackInput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_feedback, "field 'mSendFeedback' and method 'onSendFeedbackClick'");
        target.mSendFeedback = Utils.castView(view, R.id.btn_send_feedback, "field 'mSendFeedback'", TextView.class);
        view2131362300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSendFeedbackClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // A second unbind fails loudly instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackButton = null;
        target.mFeedbackInput = null;
        target.mSendFeedback = null;

        view2131361934.setOnClickListener(null);
        view2131361934 = null;
        view2131362300.setOnClickListener(null);
        view2131362300 = null;
    }
}
