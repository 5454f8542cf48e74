/*
 * Contract for producing a countdown message for a moment and the next time it should refresh.
 */
package se.ixtalin.capp.presentation.common.helper.trip

import java.util.Date

interface CountdownHelper {
    fun getMessage(date: Date): String
    fun getNextCountDownUpdateTime(date: Date): Date
}
