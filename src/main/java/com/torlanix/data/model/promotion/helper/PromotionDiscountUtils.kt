package com.torlanix.data.model.promotion.helper

import java.util.concurrent.TimeUnit

object PromotionDiscountUtils {

    private val ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1)

    /**
     * True when the end lies ahead of now by less than 24 hours.
     */
    fun isEndTimeLessThan24hours(nowMillis: Long, endMillis: Long): Boolean {
        return endMillis > nowMillis && endMillis - nowMillis < ONE_DAY_MILLIS
    }

    /**
     * True when the start lies behind now by less than 24 hours.
     */
    fun isStartTimeLessThan24hours(nowMillis: Long, startMillis: Long): Boolean {
        return startMillis <= nowMillis && nowMillis - startMillis < ONE_DAY_MILLIS
    }
}
