/*
 * Wires RecordingControllerActivity's two text fields and its stop button to the views under a
 * given root, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as the root. A lookup fails with the quoted field or method name when a view id is missing.
 */
package vn.soltavel.app.ui.main.streaming.game.control;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import vn.soltavel.app.R;

public class RecordingControllerActivity_ViewBinding implements Unbinder {
    private RecordingControllerActivity target;

    private View stopBroadcastingButton;

    public RecordingControllerActivity_ViewBinding(RecordingControllerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordingControllerActivity_ViewBinding(final RecordingControllerActivity target, View source) {
        this.target = target;

        View view;
        target.mRecordingTime = Utils.findRequiredViewAsType(source, R.id.tv_recording_time, "field 'mRecordingTime'", TextView.class);
        target.mTotalLiveViews = Utils.findRequiredViewAsType(source, R.id.tv_total_views, "field 'mTotalLiveViews'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_stop_broadcasting, "method 'stopRecording'");
        stopBroadcastingButton = view;
        // Clicks pass through a debouncing listener before reaching stopRecording.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.stopRecording(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RecordingControllerActivity target = this.target;
        // A second unbind is rejected; clearing target first marks the binding as spent.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecordingTime = null;
        target.mTotalLiveViews = null;

        // Removes the click listener so the button no longer calls into the activity.
        stopBroadcastingButton.setOnClickListener(null);
        stopBroadcastingButton = null;
    }
}
