/*
 * Collects a career choice. showInfoPicker offers the items of the tagging_career_array resource
 * in a single-choice dialog, and provide() sends the shown text under the key "work". formatValue
 * returns the value unchanged, so the chosen option is displayed as is.
 */
package vn.soltavel.app.ui.tagging;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.core.util.Pair;

import java.util.Arrays;
import java.util.List;

import vn.soltavel.app.LiveApplication;
import vn.soltavel.app.R;
import vn.soltavel.app.utils.DialogUtils;

public class CareerFragment extends UserInfoCollectorFragment<String> {

	public static final String TAG = "CareerFragment";

	public CareerFragment() {
		//required
	}

	/**
	 * Reads the array through the application context rather than this fragment. Arrays.asList
	 * gives a fixed-size list backed by that array.
	 */
	private List<String> getCareerOptions() {
		Resources resources = LiveApplication.getInstance().getApplicationContext().getResources();
		String[] career = resources.getStringArray(R.array.tagging_career_array);
		return Arrays.asList(career);
	}

	public static CareerFragment getInstance() {
		CareerFragment newInstance = new CareerFragment();
		Bundle args = new Bundle();
		newInstance.setArguments(args);
		return newInstance;
	}

	@Override
	public Pair<String, String> provide() {
		return new Pair<>("work", mInfo.getText().toString());
	}

	@Override
	public void showInfoPicker() {
		OneOptionPickerDialog dialog = new OneOptionPickerDialog();
		dialog.setTitle(getString(R.string.tagging_career_hint));
		// The hint becomes the default value, so any picked option other than the hint text is
		// reported back to this fragment.
		dialog.setDefaultValue(getString(R.string.tagging_career_hint));
		List<String> l = getCareerOptions();
		dialog.setOptionList(l);
		dialog.setCallback(this);
		DialogUtils.showDialogFragment(getActivity(), dialog, CareerFragment.TAG);
	}

	@Override
	protected String formatValue(String value) {
		return value;
	}
}
