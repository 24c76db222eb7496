/*
 * Drives four pieces once under Robolectric and prints their output instead of asserting. These
 * are a gift coupon's Parcel round trip, two StatisticsTypeDef lookups, the list parser turning
 * three discount items into rows, and the countdown helper bound to a promotion ending soon. Every
 * date is an hour offset from one captured now, so each item's place against the 24-hour windows
 * is set by its offsets.
 */
package com.torlanix.module.promotion

import android.os.Parcel
import android.view.LayoutInflater
import android.widget.TextView
import com.torlanix.core.model.gson.TorlanixDate
import com.torlanix.data.model.ecoupon.GiftECouponDetail
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef
import com.torlanix.module.promotion.ui.list.wrapper.PromotionListWrapperParser
import com.torlanix.module.promotion.ui.v3.detail.PromotionCountDownHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * Runs the library's four jobs once, as the app would, and prints what each gives:
 * mvn -B test -Dtest=PromotionExample
 */
@RunWith(RobolectricTestRunner::class)
class PromotionExample {

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        // Captured once, so every date below is an offset from the same instant.
        val now = System.currentTimeMillis()
        val hour = 3_600_000L

        val coupon = GiftECouponDetail(
            "GIFT100", null, null, BigDecimal("100"), "Price", 42, BigDecimal.ZERO, "Gift",
            BigDecimal("500"), TorlanixDate(now + 240 * hour), SalePageList("https://img/gift.png"),
            true, true, 7, null, true, false, true, false, false, true, null, true, false, false,
            null, 3, TorlanixDate(now), "Valid", null, "NT$100 off", "Gift", "Days", null, null,
            null, null, false
        )
        val parcel = Parcel.obtain()
        coupon.writeToParcel(parcel, 0)
        // Rewinds before reading, since writing leaves the position at the end.
        parcel.setDataPosition(0)
        println("Coupon after a Parcel: " + GiftECouponDetail.CREATOR.createFromParcel(parcel))
        parcel.recycle()

        println("EWallet_PayMe -> " + StatisticsTypeDef.from("EWallet_PayMe"))
        println("icashPay -> " + StatisticsTypeDef.from("icashPay"))

        val pages = listOf(SalePageList("https://img/a.png"))
        // Item 1 ends 5 hours ahead, and item 2 started 1 hour ago. Item 3 lies outside both
        // 24-hour windows. Items 1 and 2 have isPromotionEngine set, while item 3 has neither
        // flag.
        val items = listOf(
            PromotionDiscountItem(1, "Weekend", "Buy 2 get 1", pages, false, true, "Hot", listOf("Online"),
                TorlanixDate(now - 72 * hour), TorlanixDate(now + 5 * hour), null),
            PromotionDiscountItem(2, "In store", "Store sale", pages, true, true, null, null,
                TorlanixDate(now - hour), TorlanixDate(now + 240 * hour), "Weekdays only"),
            PromotionDiscountItem(3, null, "Classic", null, false, false, null, null,
                TorlanixDate(now - 72 * hour), TorlanixDate(now + 240 * hour), null)
        )
        PromotionListWrapperParser(context).wrapPromotionItems(items).forEach { println("Row: $it") }

        val strip = LayoutInflater.from(context).inflate(R.layout.promotion_count_down, null)
        val helper = PromotionCountDownHelper(strip) { println("Countdown finished") }
        // The end is 3 hours and 5 seconds after now, so less than a day remains and the strip
        // should show.
        helper.bind(PromotionEngineDetailData(TorlanixDate(now - hour), TorlanixDate(now + 3 * hour + 5_000), null))
        // Prints the date range text, the hour, minute and second fields joined by colons, and
        // whether the strip is visible.
        println("Countdown: " + strip.findViewById<TextView>(R.id.promote_time_between).text + " | " +
            listOf(helper.hourText.text, helper.minuteText.text, helper.secondText.text).joinToString(":") +
            " | visible=" + (helper.rootView.visibility == android.view.View.VISIBLE))
    }
}
