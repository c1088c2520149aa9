package vn.soltavel.app.ui.tagging;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.DialogUtils;

public class GenderFragment extends UserInfoCollectorFragment<String> {

	public static final String TAG = "GenderFragment";

	/**
	 * Gender options shown in the picker; an option's position is the submitted value.
	 */
	private List<String> options;

	public GenderFragment() {
		//required
	}

	private List<String> getGenderOptions() {
		Resources resources = LiveApplication.getInstance().getApplicationContext().getResources();
		String[] genderArray = resources.getStringArray(R.array.gender_array);
		return Arrays.asList(genderArray);
	}

	/**
	 * Maps the displayed text to its position as a string, e.g. the second option gives "1", and
	 * unmatched text gives "". Loads options itself if showInfoPicker has not filled them yet.
	 */
	private String toOptionIndex(String input) {
		if (options == null) {
			options = getGenderOptions();
		}
		int len = options.size();
		for (int i = 0; i < len; i++) {
			if (TextUtils.equals(input, options.get(i))) {
				return String.valueOf(i);
			}
		}
		return "";
	}

	public static GenderFragment getInstance() {
		GenderFragment newInstance = new GenderFragment();
		Bundle args = new Bundle();
		newInstance.setArguments(args);
		return newInstance;
	}

	@Override
	public Pair<String, String> provide() {
		return new Pair<>("gender", toOptionIndex(mInfo.getText().toString()));
	}

	@Override
	public void showInfoPicker() {
		OneOptionPickerDialog dialog = new OneOptionPickerDialog();
		dialog.setTitle(getString(R.string.tagging_gender_hint));
		dialog.setCallback(this);
		List<String> op = getGenderOptions();
		// Kept so provide() maps text back against the same list the dialog showed.
		this.options = op;
		dialog.setOptionList(op);
		dialog.setDefaultValue(getString(R.string.tagging_gender_hint));
		DialogUtils.showDialogFragment(getActivity(), dialog, GenderFragment.TAG);
	}

	@Override
	protected String formatValue(String value) {
		return value;
	}
}
