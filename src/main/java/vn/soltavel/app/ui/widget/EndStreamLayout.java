/*
 * Summary screen shown when a stream ends. It inflates its layout, caches the child views and
 * offers methods that fill in the name, id, counters, duration and date. It can also blur the
 * current user's avatar into the background, hide the loading view, show the error view and show
 * an error dialog. destroy dismisses any dialog still open. The user is read once when the view is
 * created, while setBackground reads it again on each call.
 */
package vn.soltavel.app.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

import vn.soltavel.app.R;
import vn.soltavel.app.User;
import vn.soltavel.app.UserManager;
import vn.soltavel.app.data.model.DeleteStreamData;
import vn.soltavel.app.data.model.DisplayUserIDFormatter;
import vn.soltavel.app.utils.BlurHelper;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.DialogUtils;

public class EndStreamLayout extends FrameLayout {

    private TextView displayNameView;
    private TextView userIdView;
    private TextView viewCountView;
    private TextView newFansView;
    private TextView newStarsView;
    private TextView timeView;
    private TextView dateView;
    private View errorView;
    private View loadingView;

    private SimpleDraweeView backgroundImage;

    /**
     * Captured at construction, so showWithDataAvailable uses this snapshot even if the current
     * user changes later.
     */
    private User currentUser = UserManager.getCurrentUser();

    /**
     * Formatted once at construction, so setData shows the date the view was created, not the date
     * setData runs.
     */
    private final String watermarkDate = DateUtil.getWatermarkDateString(new Date());

    private Dialog dialog;

    public EndStreamLayout(Context context) {
        super(context);
        // In the layout editor nothing is inflated and the view fields stay null, so the public
        // methods are for runtime use only.
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    public EndStreamLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            initViews(context);
        }
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.end_stream_layout, this);

        displayNameView = findViewById(R.id.tv_display_name);
        userIdView = findViewById(R.id.tv_user_id);
        newFansView = findViewById(R.id.tv_new_fans);
        newStarsView = findViewById(R.id.tv_new_stars);
        timeView = findViewById(R.id.tv_time);
        dateView = findViewById(R.id.tv_date);
        viewCountView = findViewById(R.id.tv_view_count);
        backgroundImage = findViewById(R.id.img_background);
        errorView = findViewById(R.id.view_error);
        loadingView = findViewById(R.id.view_loading_end_stream);

    }

    /**
     * Dismisses a dialog that is still showing so it does not outlive this view.
     */
    public void destroy() {
        DialogUtils.dismiss(dialog);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
    }

    public void setBackground() {
        // Uses the 120-size avatar of whoever is current at the time of the call.
        BlurHelper.BlurStreamBackgroundImage(UserManager.getCurrentUser().getAvatar120(), backgroundImage);
    }

    public void setData(DeleteStreamData data) {
        // Fans and hearts get a leading ": ", so 12 new fans becomes ": 12"; the view count does
        // not.
        newFansView.setText(": " + data.getNewFans());
        newStarsView.setText(": " + data.getHeartCount());
        viewCountView.setText(String.valueOf(data.getViewCount()));
        dateView.setText(watermarkDate);
        String streamTime = DateUtil.getTimeLiveEnded(data.getStreamTime());
        // For game streams with local data, the recorded time replaces the stream time.
        if (data.isDataLocal() && data.isStreamGame()) {
            streamTime = DateUtil.getTimeLiveEnded(data.getTimeRecord());
        }
        timeView.setText(streamTime);
    }

    public void showDialog(Activity mListener, String message) {
        // Closes the previous dialog first, so this view has at most one error dialog open.
        DialogUtils.dismiss(dialog);
        dialog = DialogUtils.showDialogCreateStreamError(mListener, message, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This dialog is the callback parameter, the one clicked, and it hides the field
                // of the same name.
                dialog.dismiss();
            }
        });
    }

    public void showErrorView() {
        errorView.setVisibility(View.VISIBLE);
    }

    public void showWithDataAvailable() {
        displayNameView.setText(currentUser.getDisplayName());
        userIdView.setText(currentUser.getDisplayId(DisplayUserIDFormatter.create()));
    }
}
