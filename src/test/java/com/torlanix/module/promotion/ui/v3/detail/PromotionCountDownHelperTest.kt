/*
 * Checks PromotionCountDownHelper against an inflated countdown layout. bind should show the strip
 * with two-digit hour, minute and second values only when less than a day remains, hide it
 * otherwise, and always fill the date range text. The callback counts calls to the finish action,
 * which should run once per bind of ended or missing data. The two steps behind bind are also
 * tested directly: splitting milliseconds into units and classifying the result.
 */
package com.torlanix.module.promotion.ui.v3.detail

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.torlanix.core.model.gson.TorlanixDate
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.module.promotion.R
import com.torlanix.module.promotion.ui.v3.detail.PromotionCountDownHelper.PromoteCountDownTime
import com.torlanix.module.promotion.ui.v3.detail.PromotionCountDownHelper.PromoteTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PromotionCountDownHelperTest {

    private val itemView: View = LayoutInflater.from(RuntimeEnvironment.getApplication())
        .inflate(R.layout.promotion_count_down, null)
    private var finished = 0
    private val helper = PromotionCountDownHelper(itemView) { finished++ }
    private val format = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US)

    private fun text(id: Int) = itemView.findViewById<TextView>(id).text.toString()

    private fun strip() = itemView.findViewById<View>(R.id.promote_count_down_root).visibility

    private fun endingIn(millis: Long): PromotionEngineDetailData {
        val now = System.currentTimeMillis()
        return PromotionEngineDetailData(TorlanixDate(now - 3_600_000), TorlanixDate(now + millis), "daily")
    }

    @Test
    fun lessThanADayLeftShowsTheStripWithTwoDigitParts() {
        // 7,384,500 ms is 2 h 3 min 4.5 s, and the half second keeps the seconds at 04 despite the
        // milliseconds that pass before bind reads the clock.
        val data = endingIn(7_384_500)
        helper.bind(data)

        assertEquals(View.VISIBLE, strip())
        assertEquals(listOf("02", "03", "04"), listOf(text(R.id.promote_count_down_hour_value),
            text(R.id.promote_count_down_min_value), text(R.id.promote_count_down_sec_value)))
        assertEquals(
            format.format(Date(data.startDateTime!!.toTimeMillis())) + " ~ " +
                format.format(Date(data.endDateTime!!.toTimeMillis())) + " daily",
            text(R.id.promote_time_between)
        )
        assertEquals(0, finished)
    }

    @Test
    fun overADayLeftHidesTheStrip() {
        helper.bind(endingIn(30 * 3_600_000L))
        assertEquals(View.GONE, strip())
        assertEquals(0, finished)
    }

    @Test
    fun endedOrMissingDataHidesTheStripAndFinishesEachTime() {
        helper.bind(endingIn(-1_000))
        assertEquals(View.GONE, strip())
        helper.bind(null)
        assertEquals(View.GONE, strip())
        // With null data, both dates are formatted from 0 milliseconds.
        assertEquals(format.format(Date(0)) + " ~ " + format.format(Date(0)), text(R.id.promote_time_between))
        assertEquals(2, finished)
    }

    @Test
    fun toPromoteTimeSplitsIntoUnitsAndClampsThePast() {
        // 90,061,999 ms is 1 day, 1 h, 1 min and 1.999 s, and the fraction is dropped. A negative
        // input gives all zeros.
        val time = helper.toPromoteTime(90_061_999)
        assertEquals(listOf(1L, 1L, 1L, 1L), listOf(time.days, time.hours, time.minutes, time.seconds))
        val past = helper.toPromoteTime(-5)
        assertEquals(listOf(0L, 0L, 0L, 0L), listOf(past.days, past.hours, past.minutes, past.seconds))
    }

    @Test
    fun resolveCountDownTimeReadsDaysThenZero() {
        // Any day count means over 24 hours. With zero days, all zeros read as finished, and one
        // second left still counts down.
        assertEquals(PromoteCountDownTime.OVER_24_HOUR, helper.resolveCountDownTime(PromoteTime(1, 0, 0, 0)))
        assertEquals(PromoteCountDownTime.FINISH, helper.resolveCountDownTime(PromoteTime(0, 0, 0, 0)))
        assertEquals(PromoteCountDownTime.FROM_24_HOUR_TO_FINISH, helper.resolveCountDownTime(PromoteTime(0, 0, 0, 1)))
    }
}
