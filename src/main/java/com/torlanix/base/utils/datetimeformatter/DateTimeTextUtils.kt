package com.torlanix.base.utils.datetimeformatter

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Date

object DateTimeTextUtils {

    /**
     * Start and end joined by " ~ ", with the time of day when showTime is set, then the extra text
     * after a space when there is one.
     */
    fun formatDateTimeRange(
        context: Context,
        startMillis: Long,
        endMillis: Long,
        extraText: String,
        showTime: Boolean
    ): String {
        val pattern = if (showTime) "yyyy/MM/dd HH:mm" else "yyyy/MM/dd"
        val format = SimpleDateFormat(pattern, context.resources.configuration.locales[0])
        val range = format.format(Date(startMillis)) + " ~ " + format.format(Date(endMillis))
        return if (extraText.isEmpty()) range else "$range $extraText"
    }
}
