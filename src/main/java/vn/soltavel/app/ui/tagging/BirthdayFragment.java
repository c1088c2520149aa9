/*
 * Collects a date of birth. A date picker supplies epoch milliseconds, onInfoAvailable stores them
 * in dobMillis, and provide() sends them as a yyyy-MM-dd string under the key "dob". Shown text
 * uses dd/MM/yyyy, built by formatValue or onEditCompleted. Every formatting call shares one Date,
 * so its time is set right before each format call.
 */
package vn.soltavel.app.ui.tagging;

import android.os.Bundle;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import vn.soltavel.app.R;
import vn.soltavel.app.ui.main.profile.editprofile.SubmitEditResultCallback;
import vn.soltavel.app.utils.DialogUtils;
import vn.soltavel.app.utils.NumberUtils;
import vn.soltavel.app.utils.StringUtils;

public class BirthdayFragment extends UserInfoCollectorFragment<Long> implements SubmitEditResultCallback<Long> {

	public static final String TAG = "BirthdayFragment";
	private final Date scratchDate = new Date();
	private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
	private final SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
	/**
	 * The picker dialog shown to the user.
	 */
	private DatePickerDialog picker;
	/**
	 * DoB in milliseconds
	 */
	private long dobMillis;

	public BirthdayFragment() {
		//required
	}

	public static BirthdayFragment getInstance() {
		BirthdayFragment newInstance = new BirthdayFragment();
		Bundle args = new Bundle();
		newInstance.setArguments(args);
		return newInstance;
	}

	@Override
	protected String formatValue(Long value) {
		scratchDate.setTime(NumberUtils.unboxWithDefault(value, 0L));
		return displayFormat.format(scratchDate);
	}

	@Override
	public Pair<String, String> provide() {
		scratchDate.setTime(dobMillis);
		return new Pair<>("dob", apiFormat.format(scratchDate));
	}

	@Override
	public void showInfoPicker() {
		Calendar calendar = Calendar.getInstance();
		StringUtils.format(getString(R.string.user_info_birthday_format), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
		picker = new DatePickerDialog();
		// The picker opens on the stored dobMillis and reports back to this fragment, whose
		// onInfoAvailable then updates that value.
		picker.setDefaultDate(dobMillis).setTitle(getResources().getString(R.string.tagging_birthday_hint));
		picker.setCallback(this);
		DialogUtils.showDialogFragment(getActivity(), picker, BirthdayFragment.TAG);
	}

	/**
	 * Changes only the shown text; dobMillis, which provide() sends, changes only in
	 * onInfoAvailable.
	 */
	@Override public void onEditCompleted(int requestCode, Long value) {
		scratchDate.setTime(NumberUtils.unboxWithDefault(value, 0L));
		mInfo.setText(displayFormat.format(scratchDate));
	}

	@Override public void onInfoAvailable(Long info) {
		super.onInfoAvailable(info);
		// Stored after the parent's handling, so provide() returns the newly picked date.
		dobMillis = NumberUtils.unboxWithDefault(info, 0L);
	}
}
