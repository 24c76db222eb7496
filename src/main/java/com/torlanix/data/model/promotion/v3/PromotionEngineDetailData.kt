package com.torlanix.data.model.promotion.v3

import com.torlanix.core.model.gson.TorlanixDate

/**
 * The dates of a promotion engine detail page.
 */
data class PromotionEngineDetailData(
    val startDateTime: TorlanixDate?,
    val endDateTime: TorlanixDate?,
    val extraDateTimeText: String?
)
