/*
 * Maps each card kind to its string identifier.
 */
package se.ixtalin.capp.domain.model.trip

enum class CardType(val type: String) {
    WEATHER(type = "weather"),
    FLIGHT(type = "flight"),
    LEGAL(type = "legal"),
    SUMMARY(type = "bookingSummary"),
    PAYMENT(type = "payment"),
    PAYMENT_SIMPLE(type = "paymentSimple"),
    ;

    companion object {
        /**
         * Finds the entry whose string matches exactly, case included, and returns null when none
         * matches.
         */
        fun from(type: String) = entries.find { it.type == type }
    }
}
