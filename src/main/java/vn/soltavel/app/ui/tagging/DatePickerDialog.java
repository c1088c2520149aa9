/*
 * Shows a date picker that opens on defaultValue and returns the picked day as epoch milliseconds
 * in the default time zone, with future dates blocked.
 */
package vn.soltavel.app.ui.tagging;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.TimeZone;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.NumberUtils;

public class DatePickerDialog extends SimplePickerDialog<Long> {

	private DatePicker datePicker;

	@Override
	public View createContentView() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		View view = inflater.inflate(R.layout.dialog_date_picker, null);
		datePicker = view.findViewById(R.id.datePicker);
		Calendar processedCalendar = Calendar.getInstance(TimeZone.getDefault());
		// The value is split in the default time zone. For example, 0 at UTC+7 is 1970-01-01
		// 07:00, so the picker starts on year 1970, month 0 (January), day 1.
		processedCalendar.setTimeInMillis(NumberUtils.unboxWithDefault(defaultValue, 0L));
		int year = processedCalendar.get(Calendar.YEAR);
		int month = processedCalendar.get(Calendar.MONTH);
		int date = processedCalendar.get(Calendar.DAY_OF_MONTH);
		datePicker.init(year, month, date, null);
		// The product is computed as a long, giving -2147483648000 ms, so multiplying the int
		// minimum does not overflow.
		datePicker.setMinDate(Integer.MIN_VALUE * 1000L);
		datePicker.setMaxDate(System.currentTimeMillis());
		return view;
	}

	public DatePickerDialog setDefaultDate(long millisUTCTimestamp) {
		defaultValue = millisUTCTimestamp;
		return this;
	}

	@Override
	public Long getResult() {
		// Calendar.set leaves hour, minute, second and millisecond at the current time, so the
		// result is the picked day at the present clock time.
		Calendar processCalendar = Calendar.getInstance();
		processCalendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		return processCalendar.getTimeInMillis();
	}
}
