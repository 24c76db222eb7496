package com.torlanix.module.promotion.ui.list.wrapper

/**
 * One row of the promotion list.
 */
data class PromotionListItemWrapper(
    val promotionId: Long,
    val title: String,
    val topBlockText: String,
    val salePageImageUrls: List<String>,
    val name: String,
    val labels: List<String>,
    val dateTimeText: String,
    val pageType: PromotionPageType
)
