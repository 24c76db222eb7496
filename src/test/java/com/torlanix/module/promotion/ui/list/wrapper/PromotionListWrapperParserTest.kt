/*
 * Checks how PromotionListWrapperParser turns PromotionDiscountItem values into list rows and
 * judges its two 24-hour windows. All times are offsets from the parser's own creationTimeMillis,
 * so the window checks do not drift with the clock. The expected rows pin the page type rule: both
 * flags give V3DetailInfoPage, the engine flag alone gives V3, and neither gives V1. Only the V3
 * row keeps its image URLs.
 */
package com.torlanix.module.promotion.ui.list.wrapper

import com.torlanix.core.model.gson.TorlanixDate
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem
import com.torlanix.data.model.shoppingcart.v4.SalePageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PromotionListWrapperParserTest {

    private val hour = 3_600_000L
    private val parser = PromotionListWrapperParser(RuntimeEnvironment.getApplication())
    /**
     * Taken from the parser, so now in every check is the same instant the parser measures
     * against.
     */
    private val now = parser.creationTimeMillis

    private fun item(
        id: Long, engine: Boolean, storeOnly: Boolean, pages: List<SalePageList>?,
        start: Long, end: Long, topLabel: String? = null, labels: List<String>? = null,
        name: String? = "Promotion $id", extraText: String? = null
    ) = PromotionDiscountItem(
        id, "Top $id", name, pages, storeOnly, engine,
        topLabel, labels, TorlanixDate(start), TorlanixDate(end), extraText
    )

    /**
     * Uses a day-only pattern because the expected rows carry no time of day.
     */
    private fun day(millis: Long) = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(millis))

    @Test
    fun wrapPromotionItemsBuildsOneRowPerItem() {
        val pages = listOf(SalePageList("https://img/a.png"), SalePageList("https://img/b.png"))
        val rows = parser.wrapPromotionItems(
            listOf(
                item(1, true, true, pages, now - hour, now + 2 * hour, "Hot", listOf("A", "B")),
                item(2, true, false, pages, now - hour, now + 240 * hour, extraText = "weekdays"),
                item(3, false, true, null, now - 72 * hour, now + 240 * hour, name = null)
            )
        )

        // Row 1 ends 2 hours ahead, so Ending soon follows the top label and the labels. It also
        // started an hour ago, yet no New tag is expected, so the end tag wins.
        assertEquals(
            PromotionListItemWrapper(
                1, "Top 1", "Top 1", emptyList(), "Promotion 1", listOf("Hot", "A", "B", "Ending soon"),
                day(now - hour) + " ~ " + day(now + 2 * hour), PromotionPageType.V3DetailInfoPage
            ),
            rows[0]
        )
        // Row 2 started an hour ago and ends 10 days out, so only New is expected, and its extra
        // text follows the range after a space.
        assertEquals(
            PromotionListItemWrapper(
                2, "Top 2", "Top 2", listOf("https://img/a.png", "https://img/b.png"), "Promotion 2",
                listOf("New"), day(now - hour) + " ~ " + day(now + 240 * hour) + " weekdays",
                PromotionPageType.V3
            ),
            rows[1]
        )
        assertEquals(
            PromotionListItemWrapper(
                3, "Top 3", "Top 3", emptyList(), "", emptyList(),
                day(now - 72 * hour) + " ~ " + day(now + 240 * hour), PromotionPageType.V1
            ),
            rows[2]
        )
    }

    @Test
    fun endTagOnlyForAnEndStillAheadWithin24Hours() {
        assertTrue(parser.isEndTimeWithin24Hours(now + 23 * hour))
        assertFalse(parser.isEndTimeWithin24Hours(now + 25 * hour))
        // An end one millisecond in the past falls outside the window even though it is within 24
        // hours.
        assertFalse(parser.isEndTimeWithin24Hours(now - 1))
    }

    @Test
    fun newestTagOnlyForAStartAlreadyPastWithin24Hours() {
        assertTrue(parser.isStartTimeWithin24Hours(now - 23 * hour))
        assertFalse(parser.isStartTimeWithin24Hours(now - 25 * hour))
        assertFalse(parser.isStartTimeWithin24Hours(now + hour))
    }
}
