/*
 * Writes the picked hour and minute into the shared calendar and passes it on as text.
 */
package app.posttask

import android.app.TimePickerDialog
import android.widget.TimePicker
import app.ui.lambda.InputFilterLambda
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class TimePickerListener(
    val calendar: Calendar,
    val callback: InputFilterLambda,
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hour: Int, minute: Int) {
        calendar.run {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            // Formats the whole calendar, so a date set earlier is kept; 9:05 ends in "09:05".
            callback(SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time))
        }
    }
}
