/*
 * Drives the countdown strip on the promotion engine detail screen. bind stores the data and calls
 * refreshDisplay. refreshDisplay takes the time left until the end date, splits it into days,
 * hours, minutes and seconds with toPromoteTime, and classifies the result with
 * resolveCountDownTime. It rewrites the date range text on every call, then hides the strip, shows
 * it with zero-padded hh:mm:ss, or invokes onCountDownFinish. Nothing here schedules ticks, so the
 * caller must call refreshDisplay repeatedly to animate the countdown. View references are looked
 * up once from the item view at construction.
 */
package com.torlanix.module.promotion.ui.v3.detail

import android.view.View
import android.widget.TextView
import com.torlanix.base.utils.datetimeformatter.DateTimeTextUtils
import com.torlanix.base.utils.datetimeformatter.TimeUtils
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.R
import java.util.concurrent.TimeUnit

class PromotionCountDownHelper(itemView: View, val onCountDownFinish: () -> Unit) {

    enum class PromoteCountDownTime {
        OVER_24_HOUR,
        FROM_24_HOUR_TO_FINISH,
        FINISH
    }

    class PromoteTime(val days: Long, val hours: Long, val minutes: Long, val seconds: Long)

    val hourText: TextView = itemView.findViewById(R.id.promote_count_down_hour_value)
    val minuteText: TextView = itemView.findViewById(R.id.promote_count_down_min_value)
    val secondText: TextView = itemView.findViewById(R.id.promote_count_down_sec_value)
    val rootView: View = itemView.findViewById(R.id.promote_count_down_root)
    val timeBetweenText: TextView = itemView.findViewById(R.id.promote_time_between)

    /**
     * Null until bind is called. With null data the end time counts as 0, so the remaining time is
     * negative and refreshDisplay resolves to FINISH.
     */
    var promotionData: PromotionEngineDetailData? = null

    fun toPromoteTime(promotionMillis: Long): PromoteTime {
        // An end time already passed clamps to all zeros, which resolveCountDownTime reads as
        // FINISH.
        if (promotionMillis < 0) {
            return PromoteTime(0, 0, 0, 0)
        }
        // Each unit comes from what remains after the larger units are removed, and leftover
        // milliseconds are dropped. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1
        // second.
        val days = TimeUnit.MILLISECONDS.toDays(promotionMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(promotionMillis - TimeUnit.DAYS.toMillis(days))
        val minutes = TimeUnit.MILLISECONDS.toMinutes(
            promotionMillis - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                hours
            )
        )
        val seconds = TimeUnit.MILLISECONDS.toSeconds(
            promotionMillis - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                hours
            ) - TimeUnit.MINUTES.toMillis(minutes)
        )
        return PromoteTime(days, hours, minutes, seconds)
    }

    fun resolveCountDownTime(promoteTime: PromoteTime): PromoteCountDownTime {
        val days = promoteTime.days
        val hours = promoteTime.hours
        val minutes = promoteTime.minutes
        val seconds = promoteTime.seconds
        return when {
            // Any whole day left counts as over 24 hours; in the other branches days is 0, so
            // hours stays within 0 to 23.
            days >= 1 -> {
                PromoteCountDownTime.OVER_24_HOUR
            }
            // Less than one second left also lands here, because toPromoteTime truncates
            // milliseconds.
            hours == 0L && minutes == 0L && seconds == 0L -> {
                PromoteCountDownTime.FINISH
            }
            else -> {
                PromoteCountDownTime.FROM_24_HOUR_TO_FINISH
            }
        }
    }

    fun updateCountDownText(promoteTime: PromoteTime) {
        when (resolveCountDownTime(promoteTime)) {
            // This state and FINISH leave the digits untouched, because refreshDisplay hides the
            // strip in both.
            PromoteCountDownTime.OVER_24_HOUR -> {
            }
            // Each part is two digits at most here, so %02d gives a fixed hh:mm:ss look, for
            // example 5 seconds left shows 00, 00, 05.
            PromoteCountDownTime.FROM_24_HOUR_TO_FINISH -> {
                //update UI
                hourText.text = String.format("%02d", promoteTime.hours)
                minuteText.text = String.format("%02d", promoteTime.minutes)
                secondText.text = String.format("%02d", promoteTime.seconds)
            }
            PromoteCountDownTime.FINISH -> {
            }
        }
    }

    fun bind(data: PromotionEngineDetailData?) {
        promotionData = data
        refreshDisplay()
    }

    fun refreshDisplay() {
        val now = TimeUtils.getCurrentTimeMillis()
        val promoteTimer: PromoteTime =
            toPromoteTime((promotionData?.endDateTime?.toTimeMillis() ?: 0L) - now)
        val countDownTimeStatus: PromoteCountDownTime = resolveCountDownTime(promoteTimer)
        // Missing start or end dates are passed as 0 and a missing extra text as an empty string.
        timeBetweenText.text = DateTimeTextUtils.formatDateTimeRange(
            timeBetweenText.context,
            promotionData?.startDateTime?.toTimeMillis() ?: 0L,
            promotionData?.endDateTime?.toTimeMillis() ?: 0L,
            promotionData?.extraDateTimeText ?: "",
            true
        )

        if (countDownTimeStatus == PromoteCountDownTime.OVER_24_HOUR) {
            rootView.visibility = View.GONE
        } else if (countDownTimeStatus == PromoteCountDownTime.FINISH) {
            // Runs on every refresh that resolves to FINISH, including a bind with null data. No
            // flag records that it already ran, so repeated refreshes call it again.
            onCountDownFinish()
            rootView.visibility = View.GONE
        } else {
            rootView.visibility = View.VISIBLE
            updateCountDownText(promoteTimer)
        }
    }
}
