package com.torlanix.module.promotion.ui.list.wrapper

/**
 * The page a promotion row opens.
 */
enum class PromotionPageType {
    V1,
    V3,
    V3DetailInfoPage
}
