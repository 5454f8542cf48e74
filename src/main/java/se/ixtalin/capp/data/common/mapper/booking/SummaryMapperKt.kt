/*
 * Copies a summary item entity's iconBase64 and text into the domain item model unchanged.
 */
@file:JvmName("SummaryMapperKt")

package se.ixtalin.capp.data.common.mapper.booking

import se.ixtalin.capp.data.api.booking.entity.response.booking.ItemEntity
import se.ixtalin.capp.domain.model.booking.summary.ItemModel

fun ItemEntity.toItemModel(): ItemModel =
    ItemModel(
        iconBase64 = iconBase64,
        text = text
    )
