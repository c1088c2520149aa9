package vn.soltavel.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Is a helper class for handling soft keyboard ui widget.
 */
public final class SoftKeyboardUtils {
    /**
     * Cached from the first context passed in, and reused afterwards whatever context later calls
     * supply.
     */
    private static InputMethodManager inputManager;

    private SoftKeyboardUtils() {
    }

    private static InputMethodManager getInputMethodManager(Context context) {
        if (inputManager == null) {
            inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        return inputManager;
    }

    /**
     * Close the keyboard.
     *
     * @param activity An instance of activity
     * @param view     A view in a activity layout
     */
    public static void closeKeyboard(Activity activity, View view) {
        if (activity != null) {
            final InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                // Only activity is null-checked; view must be non-null.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Close the keyboard.
     *
     * @param activity An instance of activity
     */
    public static void closeKeyboard(Activity activity) {
        if (activity != null && activity.getWindow() != null) {
            // Uses the window's decor view token rather than that of a particular child view.
            closeKeyboard(activity, activity.getWindow());
        }
    }

    /**
     * Close the current soft input keyboard to the specified window.
     *
     * @param context Context expected instance
     * @param window  A window displayed on the screen
     */
    public static void closeKeyboard(Context context, Window window) {
        // peekDecorView does not create the decor. If none exists yet, nothing is hidden.
        final View rootView = window.peekDecorView();
        if (rootView != null) {
            getInputMethodManager(context).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }
    }

    /**
     * Display the keyboard to the specified edit text view.
     *
     * @param activity A context
     * @param editText A edit text as focus
     */
    public static void openKeyboard(Context activity, EditText editText) {
        // Focus is requested first so that showSoftInput targets this view.
        editText.requestFocus();

        final String text = editText.getText().toString();
        final boolean hasText = !TextUtils.isEmpty(text);

        if (hasText) {
            // Places the caret after any existing text. Empty text leaves the selection as is.
            editText.setSelection(text.length());
        }

        final InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (inputMethodManager != null) {
            // SHOW_FORCED shows the keyboard even without an explicit user request.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Close the current soft input keyboard to the specified window.
     *
     * @param dialog An instance of dialog
     */
    public static void closeKeyboard(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            closeKeyboard(dialog.getContext(), dialog.getWindow());
        }
    }
}
