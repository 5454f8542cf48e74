/*
 * Lists four parts of the day; their ordinal order follows the declaration, from MORNING to NIGHT.
 */
package se.ixtalin.capp.domain.model.booking

enum class DayPart {
    MORNING, AFTERNOON, EVENING, NIGHT
}
