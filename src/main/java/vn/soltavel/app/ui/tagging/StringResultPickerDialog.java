/*
 * Fixes the picker result type to String for text-choosing dialogs.
 */
package vn.soltavel.app.ui.tagging;

public abstract class StringResultPickerDialog extends SimplePickerDialog<String> {
}
