package app.posttask;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import app.ui.lambda.InputFilterLambda;

import java.util.Calendar;

/**
 * First step of a date-then-time pick. It stores the chosen date and then opens a time dialog on
 * the same calendar.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final Context context;
    public final InputFilterLambda onDateChosen;

    public DatePickerListener(Calendar calendar, Context context, InputFilterLambda onDateChosen) {
        this.calendar = calendar;
        this.context = context;
        this.onDateChosen = onDateChosen;
    }

    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker and Calendar both count months from zero, so no adjustment is needed.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        TimePickerListener timePickerListener = new TimePickerListener(calendar, onDateChosen);
        // The time dialog opens at the calendar's hour and minute on a 24-hour clock.
        new TimePickerDialog(context, timePickerListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }
}
