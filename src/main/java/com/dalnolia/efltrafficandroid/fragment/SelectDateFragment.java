/*
 * Shows a date picker dialog that starts on the current date and hands the pick to onDateSet.
 */
package com.dalnolia.efltrafficandroid.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Date picker dialog opening on today. Callers override onDateSet to take the picked date.
 */
public class SelectDateFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as DatePickerDialog takes it; onDateSet gets the month the
        // same way, with January as 0.
        return new DatePickerDialog(getActivity(), this, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
    }
}
