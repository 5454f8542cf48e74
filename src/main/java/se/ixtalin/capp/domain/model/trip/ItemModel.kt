/*
 * Card entry linking an id to a CardType and an optional data id.
 */
package se.ixtalin.capp.domain.model.trip

data class ItemModel(
    val id: String,
    val type: CardType,
    val dataId: String?
)
