/*
 * Connects GameStreamingActivity's fields and click handlers to views found under a root view, and
 * reverses that in unbind. The one-argument constructor uses the window's decor view as the root.
 * A required lookup fails with the quoted description when an id is missing, and castView checks
 * the found view's type. Each clickable view is kept in its own field so unbind can remove its
 * listener. The subject field and the show-tips link are both a bound field and a click target,
 * and two views share toggleTips.
 */
package vn.soltavel.app.ui.main.streaming.game.start;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import vn.soltavel.app.R;

public class GameStreamingActivity_ViewBinding implements Unbinder {
    private GameStreamingActivity target;

    private View subjectView;
    private View showHideTipsView;
    private View hideTipsButton;
    private View startStreamingButton;
    private View backButton;

    public GameStreamingActivity_ViewBinding(GameStreamingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GameStreamingActivity_ViewBinding(final GameStreamingActivity target, View source) {
        this.target = target;

        // One local is reused for each lookup that also needs a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.et_streaming_game_subject, "field 'mSubjectEditText' and method 'onSubjectClicked'");
        target.mSubjectEditText = Utils.castView(view, R.id.et_streaming_game_subject, "field 'mSubjectEditText'", EditText.class);
        subjectView = view;
        // Clicks pass through a debouncing listener before reaching the activity method; the same
        // pattern repeats for every button below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubjectClicked(clicked);
            }
        });
        target.mGameNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_streaming_game_name, "field 'mGameNameTextView'", TextView.class);
        target.mToggleShareFacebookSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_share, "field 'mToggleShareFacebookSwitch'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.tv_show_hide_tips, "field 'mShowHideTips' and method 'toggleTips'");
        target.mShowHideTips = Utils.castView(view, R.id.tv_show_hide_tips, "field 'mShowHideTips'", TextView.class);
        showHideTipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toggleTips(clicked);
            }
        });
        // Looked up as plain View because the activity declares these fields as View.
        target.mTipsLayout = Utils.findRequiredView(source, R.id.tips_layout, "field 'mTipsLayout'");
        target.mShareFacebookLayout = Utils.findRequiredView(source, R.id.layoutShareFacebook, "field 'mShareFacebookLayout'");
        target.mSettingsLabel = Utils.findRequiredViewAsType(source, R.id.tv_settings_label, "field 'mSettingsLabel'", TextView.class);
        // Bound only for its click; both it and the tips link call toggleTips.
        view = Utils.findRequiredView(source, R.id.btn_hide_tips, "method 'toggleTips'");
        hideTipsButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toggleTips(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_start_streaming, "method 'startStreamingClicked'");
        startStreamingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.startStreamingClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_button, "method 'backButtonClicked'");
        backButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.backButtonClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        GameStreamingActivity target = this.target;
        // A second unbind is rejected; target is cleared first to mark the binding as used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbind, so code running
        // after unbind must not touch them.
        target.mSubjectEditText = null;
        target.mGameNameTextView = null;
        target.mToggleShareFacebookSwitch = null;
        target.mShowHideTips = null;
        target.mTipsLayout = null;
        target.mShareFacebookLayout = null;
        target.mSettingsLabel = null;

        // Each stored view loses its listener so no click reaches the activity after unbind.
        subjectView.setOnClickListener(null);
        subjectView = null;
        showHideTipsView.setOnClickListener(null);
        showHideTipsView = null;
        hideTipsButton.setOnClickListener(null);
        hideTipsButton = null;
        startStreamingButton.setOnClickListener(null);
        startStreamingButton = null;
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
