/*
 * Screen where the current user writes feedback and submits it. A send tap checks the text locally
 * and passes it to the FeedbackPresenter created in onCreate. The presenter answers through the
 * FeedbackView methods: success clears the input, and a network problem opens a dialog offering a
 * retry. Views are bound right after setContentView and released in onDestroy, after the presenter
 * is detached and any dialog is dismissed.
 */
package vn.soltavel.app.ui.main.profile.feedback;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.BaseActivity;
import vn.soltavel.app.utils.AndroidUtilities;
import vn.soltavel.app.utils.DialogUtils;

public class FeedbackActivity extends BaseActivity implements FeedbackView {
    @BindView(R.id.btn_back)
    ImageView mBackButton;
    @BindView(R.id.feedback_input)
    EditText mFeedbackInput;
    @BindView(R.id.btn_send_feedback)
    TextView mSendFeedback;
    /**
     * The network-error dialog, kept so that a second error does not stack another dialog and so
     * that onDestroy can dismiss it.
     */
    private AlertDialog dialog;

    private FeedbackPresenter presenter;
    private Unbinder unbinder;

    private void initViews() {
        setContentView(R.layout.activity_feedback);
        // Binding must follow setContentView, since the bound fields are looked up in the inflated
        // layout.
        unbinder = ButterKnife.bind(this);
    }

    private void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so that a repeated call skips unbind, which throws once the bindings are
            // already cleared.
            unbinder = null;
        }
    }

    @OnClick(R.id.btn_back)
    public void onClickFinish() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        presenter = new FeedbackPresenter();
        // Attached before any click can reach sendFeedback, so replies have a view to report to.
        presenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detaching first unsubscribes pending requests before the views they would touch are
        // unbound.
        if (presenter != null) {
            presenter.detachView();
        }
        if (dialog != null) {
            DialogUtils.dismiss(dialog);
            dialog = null;
        }
        unbindViews();
        super.onDestroy();
    }

    @OnClick(R.id.btn_send_feedback)
    public void onSendFeedbackClick() {
        String content = mFeedbackInput.getText().toString();
        // Only null or zero-length text is refused; whitespace such as "  " still goes to the
        // presenter.
        if (TextUtils.isEmpty(content))
            AndroidUtilities.showToast(getString(R.string.feedback_not_empty));
        else presenter.sendFeedback(content);
    }

    @Override
    public void sendFeedbackSuccess() {
        AndroidUtilities.showToast(getString(R.string.feedback_success));
        mFeedbackInput.setText("");
    }

    @Override
    public void showNetworkError() {
        if (!DialogUtils.isDialogShowing(dialog)) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(FeedbackActivity.this);
            alertBuilder.setTitle(getString(R.string.feedback_notify));
            alertBuilder.setMessage(getString(R.string.feedback_alert)).setCancelable(false).setPositiveButton(getString(R.string.feedback_try_again), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                    // Retry resends whatever the input holds now, not the text of the failed
                    // attempt.
                    presenter.sendFeedback(mFeedbackInput.getText().toString());
                }
            }).setNegativeButton(getString(R.string.feedback_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            dialog = alertBuilder.create();
            dialog.show();
        }
    }
}
