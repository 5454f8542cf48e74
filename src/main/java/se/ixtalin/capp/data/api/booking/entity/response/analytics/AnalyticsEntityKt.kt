/*
 * Converts the analytics response entity into the domain model, passing action, category and label
 * in that order.
 */
@file:JvmName("AnalyticsEntityKt")

package se.ixtalin.capp.data.api.booking.entity.response.analytics

import se.ixtalin.capp.domain.model.analytics.AnalyticsModel

fun AnalyticsEntity.toAnalyticsModel(): AnalyticsModel = AnalyticsModel(action, category, label)
