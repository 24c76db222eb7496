package com.torlanix.data.model.promotion.discount

import com.torlanix.core.model.gson.TorlanixDate
import com.torlanix.data.model.shoppingcart.v4.SalePageList

/**
 * One promotion of the discount list as the API returns it.
 */
data class PromotionDiscountItem(
    val promotionId: Long,
    val topBlockText: String?,
    val name: String?,
    val salePageList: List<SalePageList>?,
    val isStoreOnlyPromotion: Boolean,
    val isPromotionEngine: Boolean,
    val promotionTopLabel: String?,
    val promotionLabelList: List<String>?,
    val startDateTime: TorlanixDate,
    val endDateTime: TorlanixDate,
    val extraDateTimeText: String?
)
