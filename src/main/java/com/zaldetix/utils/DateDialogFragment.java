package com.zaldetix.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * A date picker opened at a given date. The picked date, or the cancel, goes to the target
 * fragment, which must implement DialogClickListener.
 */
public class DateDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	public interface DialogClickListener {
		void onDateSetDone(String date);

		void onDateSetCancel();
	}

	/**
	 * date is written in format (e.g. AppConstant.DATE_FORMATE); the picked date comes back in
	 * the same format.
	 */
	public static DateDialogFragment newInstance(String date, String format) {
		DateDialogFragment f = new DateDialogFragment();
		Bundle args = new Bundle();
		args.putString("date", date);
		args.putString("format", format);
		f.setArguments(args);
		return f;
	}

	/**
	 * Opens at the given date, or at today when it does not parse.
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Calendar calendar = Calendar.getInstance();
		try {
			calendar.setTime(getDateFormat().parse(getArguments().getString("date")));
		} catch (ParseException e) {
			LogUtils.warning("DateDialogFragment", "date not parsed", e);
		}
		return new DatePickerDialog(getActivity(), this, calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, monthOfYear, dayOfMonth);
		((DialogClickListener) getTargetFragment()).onDateSetDone(getDateFormat().format(calendar.getTime()));
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		((DialogClickListener) getTargetFragment()).onDateSetCancel();
	}

	private SimpleDateFormat getDateFormat() {
		return new SimpleDateFormat(getArguments().getString("format"), Locale.US);
	}
}
