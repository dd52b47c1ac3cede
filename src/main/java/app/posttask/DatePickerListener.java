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

    public DatePickerListener(Calendar calendar, Context context, InputFilterLambda inputFilterLambda) {
        this.calendar = calendar;
        this.context = context;
        this.onDateChosen = inputFilterLambda;
    }

    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        Calendar calendar = this.calendar;
        // Fields 1, 2 and 5 are Calendar YEAR, MONTH and DAY_OF_MONTH. DatePicker and Calendar
        // both count months from zero, so no adjustment is needed.
        calendar.set(1, year);
        calendar.set(2, month);
        calendar.set(5, dayOfMonth);
        final InputFilterLambda inputFilterLambda = onDateChosen;
        TimePickerListener timePickerListener = new TimePickerListener(calendar, inputFilterLambda);
        // The time dialog opens at the calendar's HOUR_OF_DAY (11) and MINUTE (12) on a 24-hour
        // clock.
        int hour = calendar.get(11);
        int minute = calendar.get(12);
        Context context = this.context;
        new TimePickerDialog(context, timePickerListener, hour, minute, true).show();
    }
}
