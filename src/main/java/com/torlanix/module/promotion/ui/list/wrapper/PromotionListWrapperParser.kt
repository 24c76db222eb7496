/*
 * Converts promotion discount items into list-row wrappers, deriving for each item its sale page
 * image URLs, display labels, formatted date range and the page type it opens. wrapPromotionItems
 * drives the conversion and calls the per-field getters once per item. Every 24-hour check
 * compares against one timestamp taken when the parser is constructed, so all items in a batch are
 * judged against the same moment. A parser that is kept and reused keeps measuring against that
 * construction time, not the current clock.
 */
package com.torlanix.module.promotion.ui.list.wrapper

import android.content.Context
import com.torlanix.base.utils.datetimeformatter.DateTimeTextUtils
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem
import com.torlanix.data.model.promotion.helper.PromotionDiscountUtils
import com.torlanix.module.promotion.R

/**
 * 將優惠資料包裝成列表用物件，並為 24 小時內結束或開始的優惠加上標籤
 */
class PromotionListWrapperParser(val context: Context) {

    /**
     * Captured once at construction and shared by both 24-hour checks, so the tags reflect when
     * this parser was created.
     */
    val creationTimeMillis = System.currentTimeMillis()

    fun getComingToEndTagText(): String {
        return context.getString(R.string.promotion_discount_coming_to_end_tag)
    }

    fun getNewestTagText(): String {
        return context.getString(R.string.promotion_discount_newest_tag)
    }

    /**
     * Passes false as the final flag, while the detail countdown passes true for the same
     * formatter; a null extra text becomes an empty string.
     */
    fun getDateTimeText(data: PromotionDiscountItem): String {
        return DateTimeTextUtils.formatDateTimeRange(
            context,
            data.startDateTime.toTimeMillis(),
            data.endDateTime.toTimeMillis(),
            data.extraDateTimeText ?: "",
            false
        )
    }

    fun getSalePageImageUrls(data: PromotionDiscountItem): List<String> {
        return when {
            // Store-only promotions get no images even when salePageList is present, and a null
            // list also gives an empty list, so callers never receive null.
            data.isStoreOnlyPromotion -> {
                emptyList()
            }
            data.salePageList != null -> {
                data.salePageList.map { it.salePageImageUrl }
            }
            else -> {
                emptyList()
            }
        }
    }

    fun getPromotionPageType(data: PromotionDiscountItem): PromotionPageType {
        // Engine plus store-only opens V3DetailInfoPage, engine alone opens V3, and anything not
        // from the engine opens V1 whatever its store-only flag.
        return if (data.isPromotionEngine && data.isStoreOnlyPromotion) {
            PromotionPageType.V3DetailInfoPage
        }
        else if (data.isPromotionEngine) {
            PromotionPageType.V3
        }
        else {
            PromotionPageType.V1
        }
    }

    fun getPromotionLabels(data: PromotionDiscountItem): List<String> {
        val labels: MutableList<String> = mutableListOf()

        val topLabel = data.promotionTopLabel
        if (topLabel != null) {
            labels.add(topLabel)
        }

        val listLabels = data.promotionLabelList
        if (listLabels != null) {
            labels.addAll(listLabels)
        }

        when {
            // Labels keep the order top label, list labels, then at most one time tag. The first
            // matching branch wins, so an item that both started and ends within 24 hours gets
            // only the coming-to-end tag.
            isEndTimeWithin24Hours(data.endDateTime.toTimeMillis()) -> {
                labels.add(getComingToEndTagText())
            }
            isStartTimeWithin24Hours(data.startDateTime.toTimeMillis()) -> {
                labels.add(getNewestTagText())
            }
        }

        return labels
    }

    fun isEndTimeWithin24Hours(endTimeMilliseconds: Long): Boolean {
        return PromotionDiscountUtils.isEndTimeLessThan24hours(creationTimeMillis, endTimeMilliseconds)
    }

    fun isStartTimeWithin24Hours(startTimeMilliseconds: Long): Boolean {
        return PromotionDiscountUtils.isStartTimeLessThan24hours(creationTimeMillis, startTimeMilliseconds)
    }

    /**
     * 將 API 回傳資料格式轉成 App 內部資料結構
     */
    fun wrapPromotionItems(data: List<PromotionDiscountItem>): List<PromotionListItemWrapper> {
        // Presized to the input; the output has one wrapper per item in input order, and empty
        // input gives an empty list.
        val list = ArrayList<PromotionListItemWrapper>(data.size)
        for (item in data) {
            // Null text fields are replaced with empty strings before building the wrapper.
            list.add(
                PromotionListItemWrapper(
                    item.promotionId,
                    item.topBlockText ?: "",
                    item.topBlockText ?: "",
                    getSalePageImageUrls(item),
                    item.name ?: "",
                    getPromotionLabels(item),
                    getDateTimeText(item),
                    getPromotionPageType(item)
                )
            )
        }
        return list
    }
}
