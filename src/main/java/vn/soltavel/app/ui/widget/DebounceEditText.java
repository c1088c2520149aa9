package vn.soltavel.app.ui.widget;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.widget.EditText;

/**
 * Publishes an edit text's content once typing has paused, so a search runs once per pause
 * instead of once per keystroke.
 */
public class DebounceEditText {
    private static final long DEBOUNCE_MILLIS = 300L;

    public interface PublishResultListener {
        void onPublishResult(CharSequence charSequence);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final EditText editText;
    private final PublishResultListener listener;
    private final Runnable publish = new Runnable() {
        @Override
        public void run() {
            listener.onPublishResult(editText.getText().toString());
        }
    };
    private final SimpleTextWatcher watcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            handler.removeCallbacks(publish);
            handler.postDelayed(publish, DEBOUNCE_MILLIS);
        }
    };

    public DebounceEditText(EditText editText, PublishResultListener listener) {
        this.editText = editText;
        this.listener = listener;
        editText.addTextChangedListener(watcher);
    }

    /**
     * Stops listening; a pending result is dropped.
     */
    public void destroy() {
        handler.removeCallbacks(publish);
        editText.removeTextChangedListener(watcher);
    }
}
