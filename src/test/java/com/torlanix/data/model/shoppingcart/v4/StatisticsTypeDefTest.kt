/*
 * Pins how StatisticsTypeDef.from finds entries. A match is expected only on the exact value
 * string. The entry name, another letter case, null or an unknown value all give null.
 */
package com.torlanix.data.model.shoppingcart.v4

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StatisticsTypeDefTest {

    @Test
    fun fromFindsByValue() {
        assertEquals(StatisticsTypeDef.PayMe, StatisticsTypeDef.from("EWallet_PayMe"))
        assertEquals(StatisticsTypeDef.ICashPay, StatisticsTypeDef.from("icashPay"))
    }

    @Test
    fun fromMissesNamesOtherCasesNullAndUnknown() {
        assertNull(StatisticsTypeDef.from("PayMe"))
        assertNull(StatisticsTypeDef.from("ICashPay"))
        assertNull(StatisticsTypeDef.from(null))
        assertNull(StatisticsTypeDef.from("Cash"))
    }
}
