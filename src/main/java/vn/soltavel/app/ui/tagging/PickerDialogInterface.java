package vn.soltavel.app.ui.tagging;

/**
 * Called after the content view exists; a null result is never reported.
 */
public interface PickerDialogInterface<T> {
	/**
	 * Get the picker's result.
	 * @return The result.
	 */
	T getResult();
}
