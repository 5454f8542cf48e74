/*
 * Template tokens in double braces to be replaced in card text, plus one integer setting and two
 * plain flight direction strings.
 */
package se.ixtalin.capp.domain.model.common

const val summary_card_booking_number_placeholder = "{{booking-number}}"
/**
 * This token differs in spelling from the summary card one, so each must match its own template
 * exactly.
 */
const val flight_card_title_booking_number_placeholder = "{{bookingNumber}}"
const val booking_number_multiples = 4
const val flight_card_book_seating_date_placeholder ="{{bookBeforeDate}}"
const val flight_card_book_seating_upgrade_text_placeholder = "{{upgradeSeatingTemplate}}"
/**
 * These are direction values, not template tokens, so they carry no braces.
 */
const val flight_card_homebound = "homebound"
const val flight_card_outbound = "outbound"
const val trip_title_placeholder = "{{hotel-name}}"
const val weather_card_title_location_placeholder = "{{resort_name}}"
const val payment_card_due_date_placeholder = "{{dueDate}}"
const val flight_card_number_of_legs_placeholder = "{{flights}}"
