/*
 * Reads the current wall-clock time as epoch milliseconds through one function.
 */
package com.torlanix.base.utils.datetimeformatter

object TimeUtils {

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
}
