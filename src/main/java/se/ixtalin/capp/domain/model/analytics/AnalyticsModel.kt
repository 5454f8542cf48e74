/*
 * Holds action, category and label strings together, all non-null, with data-class value equality.
 */
package se.ixtalin.capp.domain.model.analytics

data class AnalyticsModel(val action: String, val category: String, val label: String)
