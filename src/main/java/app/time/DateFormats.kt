package app.time

import java.time.format.DateTimeFormatter

/** Date and time patterns shown in lists (TransactionRow). */
object DateFormats {
    private val dateTime: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

    fun dateTimeFormatter(): DateTimeFormatter = dateTime
}
