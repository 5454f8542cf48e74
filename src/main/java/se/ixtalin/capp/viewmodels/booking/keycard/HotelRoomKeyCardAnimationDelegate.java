/*
 * Callback the view model uses to start the card's result animation.
 */
package se.ixtalin.capp.viewmodels.booking.keycard;

public interface HotelRoomKeyCardAnimationDelegate {
    void didLoadSucceed(boolean success);
}
