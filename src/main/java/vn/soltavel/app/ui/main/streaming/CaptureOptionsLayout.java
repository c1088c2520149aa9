/*
 * LinearLayout that inflates the stream capture options and shows or hides three parts of it: the
 * record button, the recording indicator and the saving progress view. Each show or hide call
 * changes only that view's visibility, so callers choose which combination is visible.
 */
package vn.soltavel.app.ui.main.streaming;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vn.soltavel.app.R;

public class CaptureOptionsLayout extends LinearLayout {

    private View recordButton;
    private ImageView recordingButton;
    private View savingProgress;

    public CaptureOptionsLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CaptureOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CaptureOptionsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so the three view fields are set before any show or hide
     * method runs. The layout is inflated with attachToRoot true, which adds its views as children
     * of this layout so findViewById can find them.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.stream_capture_option_layout, this, true);
        recordButton = findViewById(R.id.img_record_screen);
        recordingButton = findViewById(R.id.img_recording_screen);
        savingProgress = findViewById(R.id.saving_progress);
    }

    /**
     * GONE also frees the button's space in the row, unlike INVISIBLE.
     */
    public void hideRecordButton() {
        recordButton.setVisibility(GONE);
    }

    public void hideRecordingButton() {
        recordingButton.setVisibility(GONE);
    }

    public void hideSavingProgress() {
        savingProgress.setVisibility(GONE);
    }

    public void showRecordButton() {
        recordButton.setVisibility(VISIBLE);
    }

    public void showRecordingButton() {
        recordingButton.setVisibility(VISIBLE);
    }

    public void showSavingProgress() {
        savingProgress.setVisibility(VISIBLE);
    }

}
