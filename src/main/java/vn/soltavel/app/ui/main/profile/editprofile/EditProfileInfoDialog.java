/*
 * Builds an alert dialog whose body depends on the action type read from its arguments. Name,
 * about, education and job get a length-limited text box, gender gets a spinner of labels, and
 * date of birth gets a date picker capped at today. onCreate reads the type and starting value and
 * fills the title and max-length maps before onCreateDialog builds the view. On the positive
 * button, getResult turns the widget state into a string: text as typed, gender as a spinner
 * position, or the date as a seconds timestamp. It passes that string to the callback only when it
 * differs from the starting value, and both buttons end in dismiss.
 */
package vn.soltavel.app.ui.main.profile.editprofile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.DialogFragment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import vn.soltavel.app.R;
import vn.soltavel.app.utils.DateUtil;
import vn.soltavel.app.utils.StringUtils;

/**
 * Dialog that edits a single profile field.
 * Action types: 1 - name, 2 - gender, 3 - date of birth, 4 - about, 5 - education, 6 - job.
 */
public class EditProfileInfoDialog extends DialogFragment {

    public static final String TAG = "EditProfileInfoDialog";

    /**
     * Argument keys; the values live in the fragment arguments, so they are read again when the
     * system recreates the fragment.
     */
    private static final String KEY_ACTION_TYPE = "key_action_type";
    private static final String KEY_ORIGINAL_TEXT = "key_original_text";

    /**
     * Only the widget matching the action type is built; the other two stay null, and getResult
     * reads only the one its switch selects.
     */
    AppCompatEditText editText;
    AppCompatSpinner genderSpinner;
    DatePicker datePicker;

    /**
     * Keyed by action type; a missing key yields 0 from SparseIntArray.get, and only the four text
     * types have a max-length entry.
     */
    private final SparseIntArray titleResIds = new SparseIntArray();
    private final SparseIntArray maxLengthResIds = new SparseIntArray();

    private SubmitEditResultCallback callback;
    /**
     * Stays 4 when no arguments are set; otherwise onCreate overwrites it, and getInt gives 0 if
     * the key is absent.
     */
    private int actionType = 4;
    private String originalText;

    private View createDatePickerView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_date_picker, null);

        datePicker = rootView.findViewById(R.id.datePicker);

        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        // The starting value is parsed into seconds since the epoch, then multiplied by 1000
        // because Calendar works in milliseconds.
        c.setTimeInMillis(DateUtil.getTimestampFromDateString(originalText) * 1000L);

        // No change listener is passed; getResult reads the chosen date directly from the picker.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), null);
        // earliest date whose timestamp in seconds still fits in an int
        datePicker.setMinDate(-2147483648000L);
        // Capping at the current instant keeps future dates out of reach.
        datePicker.setMaxDate(System.currentTimeMillis());

        return rootView;
    }

    private View createGenderSpinnerView() {
        Context context = getContext();
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_spinner, null);

        genderSpinner = ((AppCompatSpinner) rootView.findViewById(R.id.dialogSpinner));

        List<String> dataSet = Arrays.asList(context.getResources().getStringArray(R.array.gender_array));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, dataSet);

        genderSpinner.setAdapter(adapter);
        // indexOf returns -1 when the starting value is null or not one of the labels, and then
        // the spinner keeps its default first item.
        int index = dataSet.indexOf(originalText);

        if (index != -1)
            genderSpinner.setSelection(index);

        return rootView;
    }

    private View createEditTextView(Dialog dialog) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_edittext_layout, null);
        editText = rootView.findViewById(R.id.input);

        // Each text type has an entry in maxLengthResIds, so this lookup finds a real resource id;
        // name has its own limit, while about, education and job share the bio limit.
        int maxLength = getResources().getInteger(maxLengthResIds.get(actionType));
        // LengthFilter cuts typed or pasted characters past the limit instead of rejecting the
        // whole input.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setText(originalText);

        // move the cursor to the end of the text
        editText.post(new Runnable() {
            @Override
            public void run() {
                // Running inside post sets the selection once the text and layout are in place;
                // length() puts the cursor after the last character.
                editText.setSelection(editText.getText().length());
            }
        });

        // Only the text variants need the soft keyboard, so only this builder adjusts the window.
        configureWindow(dialog);
        return rootView;
    }

    private String getResult() {
        String result = null;

        // Any exception, such as reading a widget that was never built for this type, is swallowed
        // and null is returned.
        try {
            switch (actionType) {
                case 1:
                case 4:
                case 5:
                case 6:
                    result = editText.getText().toString();
                    break;
                case 2:
                    // index of the selected gender in the string array
                    result = String.valueOf(genderSpinner.getSelectedItemPosition());
                    break;
                case 3:
                    String datePattern = "%02d/%02d/%d";
                    int day = datePicker.getDayOfMonth();
                    // DatePicker months run 0 to 11, so one is added; 5 January 1990 gives day 5,
                    // month 1, year 1990 and the string 05/01/1990.
                    int month = datePicker.getMonth() + 1;
                    int year = datePicker.getYear();

                    // date string `DD/MM/YYYY` converted to a timestamp in seconds
                    String formattedDate = StringUtils.format(datePattern, day, month, year);
                    // Holds the seconds value from DateUtil, the same unit createDatePickerView
                    // multiplies by 1000.
                    long millis = DateUtil.getTimestampFromDateString(formattedDate);
                    result = String.valueOf(millis);
                    break;
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    private View createContentView(Dialog dialog) {
        switch (actionType) {
            case 1:
            case 4:
            case 5:
            case 6:
                return createEditTextView(dialog);
            case 2:
                return createGenderSpinnerView();
            case 3:
                return createDatePickerView();
            // An unknown type gets no content view, so the dialog shows only its title and
            // buttons.
            default:
                return null;
        }
    }

    private int getTitleResId() {
        return titleResIds.get(actionType);
    }

    //@formatter:off
    private void initResourceMaps() {
        // Titles exist for all six types; onCreate fills these maps before onCreateDialog reads
        // them.
        titleResIds.put(1, R.string.edit_profile_dialog_title_name);
        titleResIds.put(4, R.string.edit_profile_dialog_title_about);
        titleResIds.put(5, R.string.edit_profile_dialog_title_edu);
        titleResIds.put(6, R.string.edit_profile_dialog_title_job);
        titleResIds.put(3, R.string.edit_profile_dialog_title_dob);
        titleResIds.put(2, R.string.edit_profile_dialog_title_gender);

        maxLengthResIds.put(1, R.integer.max_name_length);
        maxLengthResIds.put(4, R.integer.max_bio_length);
        maxLengthResIds.put(5, R.integer.max_bio_length);
        maxLengthResIds.put(6, R.integer.max_bio_length);
    }
    //@formatter:on

    private void configureWindow(Dialog dialog) {
        Window window = dialog.getWindow();

        if (window != null) {
            // Clearing these flags lets the dialog window take focus and connect to the soft
            // keyboard, so the text box can receive typing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            // Asks for the keyboard to open as soon as the dialog appears.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    /**
     * Only the type and the starting text go into the arguments; the caller must supply the
     * callback through setCallback.
     */
    public static EditProfileInfoDialog newInstance(int actionType, String originalText) {
        EditProfileInfoDialog fragment = new EditProfileInfoDialog();

        Bundle args = new Bundle();
        args.putInt(KEY_ACTION_TYPE, actionType);
        args.putString(KEY_ORIGINAL_TEXT, originalText);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void dismiss() {
        // The callback is cleared before dismissing, which drops the reference to the caller once
        // the dialog closes.
        callback = null;
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, the defaults stay: type 4 and a null starting text.
        Bundle args = getArguments();
        if (args != null) {
            actionType = args.getInt(KEY_ACTION_TYPE);
            originalText = args.getString(KEY_ORIGINAL_TEXT);
        }

        initResourceMaps();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx)
                .setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String result = getResult();

                        // TextUtils.equals treats two nulls as equal, so an unchanged value,
                        // including null against null, is not reported.
                        if (callback != null && !TextUtils.equals(result, originalText)) {
                            callback.onEditCompleted(actionType, result);
                        }

                        dismiss();
                    }
                })
                .setNegativeButton(R.string.dialog_negative_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                });

        // The dialog is created before its view because the text variant passes it to
        // configureWindow; setView still applies since the dialog has not been shown yet.
        AlertDialog dialog = builder.create();
        dialog.setView(createContentView(dialog));
        dialog.setTitle(getTitleResId());
        return dialog;
    }

    public void setCallback(SubmitEditResultCallback<String> callback) {
        this.callback = callback;
    }

}
