package vn.soltavel.app.ui.tagging;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import vn.soltavel.app.R;

/**
 * Builds the confirm/cancel dialog around a subclass content view. T must be Comparable so a
 * result can be checked against defaultValue.
 */
public abstract class SimplePickerDialog<T extends Comparable<T>> extends DialogFragment implements PickerDialogInterface<T> {

	/**
	 * Receives the result when the user confirms a changed value.
	 */
	protected SimplePickerDialog.OnInfoAvailableListener<T> callback;
	/**
	 * The dialog's title.
	 */
	protected String title;
	/**
	 * The initial value; a result equal to it is not reported.
	 */
	protected T defaultValue;

	private void onPositiveClick(DialogInterface dialog, int which) {
		//Report the result only when it differs from the default value, then dismiss
		T result = getResult();
		// Nothing is reported when the result, the callback or defaultValue is null, or when the
		// result compares equal to the default. The dialog closes either way.
		if (result != null && callback != null && defaultValue != null && result.compareTo(defaultValue) != 0) {
			callback.onInfoAvailable(result);
		}
		dismiss();
	}

	private void onNegativeClick(DialogInterface dialog, int which) {
		//The user dismisses the dialog without setting anything.
		dismiss();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Context context = getContext();
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setPositiveButton(R.string.dialog_positive_button, (dialog, which) -> onPositiveClick(dialog, which))
				.setNegativeButton(R.string.dialog_negative_button, (dialog, which) -> onNegativeClick(dialog, which));
		AlertDialog dialog = builder.create();
		// createContentView runs here, so subclass views read by getResult exist only once the
		// dialog is created.
		dialog.setView(createContentView());
		dialog.setTitle(title);
		return dialog;
	}

	public abstract View createContentView();

	public SimplePickerDialog setCallback(SimplePickerDialog.OnInfoAvailableListener<T> callback) {
		this.callback = callback;
		return this;
	}

	public SimplePickerDialog setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Receives the value picked in a picker dialog.
	 */
	public interface OnInfoAvailableListener<R> {
		/**
		 * Called with the picked value.
		 */
		void onInfoAvailable(R result);
	}

	public interface StringInfoAvailableListener extends OnInfoAvailableListener<String> {

	}
}
