/*
 * Checks that a GiftECouponDetail survives a write to a Parcel and a read back through CREATOR,
 * with Robolectric supplying a working Parcel. A helper builds one coupon whose nullable flags and
 * numbers all follow two arguments. One test compares a full coupon with its copy. The other
 * expects a coupon built with nulls to come back equal to one built with false and zero.
 */
package com.torlanix.data.model.ecoupon

import android.os.Parcel
import com.torlanix.core.model.gson.TorlanixDate
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class GiftECouponDetailTest {

    private fun coupon(flag: Boolean?, number: Int?) = GiftECouponDetail(
        "CODE", "Gold", number?.toDouble(), BigDecimal("12.50"), "Price", number?.toLong(),
        BigDecimal("100"), "Gift", BigDecimal("300"), TorlanixDate(1_700_000_000_000),
        SalePageList("https://img/1.png"), flag, flag, number?.toLong(), "https://img/c.png",
        flag, flag, flag, flag, flag, flag, flag, flag, flag, flag, number, number,
        TorlanixDate(1_690_000_000_000), "Valid", null, "Ticket", "Type", "Days", "Soon",
        number?.toDouble(), TorlanixDate(1_710_000_000_000), null, flag, BigDecimal("7.25")
    )

    private fun roundTrip(detail: GiftECouponDetail): GiftECouponDetail {
        val parcel = Parcel.obtain()
        detail.writeToParcel(parcel, 0)
        // Reading must start at the beginning of the Parcel, because writing left the position at
        // its end.
        parcel.setDataPosition(0)
        return GiftECouponDetail.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun parcelRoundTripKeepsEveryProperty() {
        val detail = coupon(true, 3)
        assertEquals(detail, roundTrip(detail))
    }

    @Test
    fun nullNumbersAndFlagsComeBackAsZeroAndFalse() {
        assertEquals(coupon(false, 0), roundTrip(coupon(null, null)))
    }
}
