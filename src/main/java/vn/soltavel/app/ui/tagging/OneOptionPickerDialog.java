/*
 * Shows a spinner of string options and returns the selected one. setOptionList fills the options
 * and setDefaultValue names the item to preselect. createContentView must run before getResult,
 * because it creates the spinner.
 */
package vn.soltavel.app.ui.tagging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.CollectionUtils;

public class OneOptionPickerDialog extends StringResultPickerDialog {

	/**
	 * The adapter wraps this same final list, so setOptionList clears and refills it in place.
	 */
	private final List<String> options = new ArrayList<>();
	AppCompatSpinner spinner;

	@Override
	public View createContentView() {
		Context context = getContext();
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.dialog_spinner, null);
		spinner = dialogView.findViewById(R.id.dialogSpinner);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, options);
		spinner.setAdapter(adapter);
		// indexOf matches by equals. For example, options [A, B, C] with default "B" select
		// position 1, and a default not in the list leaves the spinner's own selection.
		int position = options.indexOf(defaultValue);
		boolean selectionValid = position != -1;
		if (selectionValid) {
			spinner.setSelection(position);
		}
		return dialogView;
	}

	/**
	 * @param val Preselected when it is one of the items in the option list.
	 */
	public void setDefaultValue(String val) {
		defaultValue = val;
	}

	/**
	 * Replaces the options with the items of the given list.
	 */
	public void setOptionList(List<String> list) {
		options.clear();
		if (!CollectionUtils.isEmpty(list)) {
			options.addAll(list);
		}
	}

	@Override
	public String getResult() {
		final int pos = spinner.getSelectedItemPosition();
		// A null result is never reported by SimplePickerDialog's positive button.
		return pos == AdapterView.INVALID_POSITION ? null : options.get(pos);
	}
}
