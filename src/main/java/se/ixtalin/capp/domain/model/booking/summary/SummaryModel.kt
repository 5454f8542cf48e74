/*
 * Wraps only the list of items that toSummaryDetails later adds labels to.
 */
package se.ixtalin.capp.domain.model.booking.summary

data class SummaryModel(val items: List<ItemModel>)
