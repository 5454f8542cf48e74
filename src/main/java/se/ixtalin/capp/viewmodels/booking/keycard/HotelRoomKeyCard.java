/*
 * A booking card for a hotel room key whose content is a data-binding layout driven by a
 * HotelRoomKeyCardViewModel. The binding and the view model may arrive in either order.
 * setupInnerViewElements binds if a view model is already set, and setViewModel binds if the
 * binding already exists, so whichever comes second does the bind. The card also serves as the
 * view model's animation delegate: after an opt-in attempt it slides the sign-up layout out,
 * slides the get-key layout in, and then plays a success or error animation on the info icon.
 */
package se.ixtalin.capp.viewmodels.booking.keycard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.databinding.TcCardContentHotelRoomKeyBinding;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;

public class HotelRoomKeyCard extends BookingCard
        implements HotelRoomKeyCardAnimationDelegate {

    /**
     * States the view model moves through. Opt-in covers sign-up and its request, the get-key
     * states show the request result, and HasKey is for a booking that already has keys.
     */
    public enum HotelRoomKeyCardState {
        HotelRoomKeyOptInStart,
        HotelRoomKeyOptInLoading,

        HotelRoomKeyGetKeyStart,
        HotelRoomKeyGetKeyFailed,
        HotelRoomKeyGetKeySuccess,

        HotelRoomKeyHasKey,
    }

    private HotelRoomKeyCardViewModel viewModel;
    private TcCardContentHotelRoomKeyBinding binding;

    private HotelRoomKeyCard(final Context context, int cardIndex) {
        super(context, R.layout.tc_card_content_hotel_room_key, BookingCardType.hotelRoomKey, cardIndex);
    }

    public static HotelRoomKeyCard newHotelRoomKeyCard(final Context context, int cardIndex) {
        return new HotelRoomKeyCard(context, cardIndex);
    }

    @Override
    public void setupInnerViewElements(final ViewGroup parentView, final View innerCardview) {
        super.setupInnerViewElements(parentView, innerCardview);
        binding = DataBindingUtil.bind(innerCardview);

        if (viewModel != null) {
            bindViewModel();
        }
    }

    @Override
    public void setContentDescription(final View cardView) {
        cardView.setContentDescription(mContext.getString(R.string.tc_accessibility_booking_hotel_room_key_card));
    }

    public void setViewModel(@Nullable final HotelRoomKeyCardViewModel viewModel) {
        this.viewModel = viewModel;
        if (binding != null) {
            bindViewModel();
        }
    }

    private void bindViewModel() {
        binding.setViewModel(viewModel);
        // executePendingBindings pushes the values to the views at once rather than waiting for
        // the next frame.
        binding.executePendingBindings();
    }

    public HotelRoomKeyCardState getCardState() {
        // Without a view model the card reports HotelRoomKeyOptInStart, the same state the view
        // model starts in when not opted in.
        return viewModel != null ? viewModel.getCardState() : HotelRoomKeyCardState.HotelRoomKeyOptInStart;
    }

    @Override
    public void didLoadSucceed(final boolean success) {
         // binding is used without a null check, so this runs only after setupInnerViewElements
         // has bound the layout.
         binding.tcCardContentHotelRoomKeySignUpLayout.setAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.tc_slide_out_to_right));

        binding.tcCardContentHotelRoomKeyGetKeyLayout.setAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.tc_slide_in_from_left));

        // The two slide animations are grouped so their combined duration hint can be read for the
        // icon delay.
        AnimationSet animationSet = new AnimationSet(getContext(), null);
        animationSet.addAnimation(binding.tcCardContentHotelRoomKeySignUpLayout.getAnimation());
        animationSet.addAnimation(binding.tcCardContentHotelRoomKeyGetKeyLayout.getAnimation());
        animationSet.startNow();

        if (success) {
            binding.tcHotelRoomKeyGetKeyInfoIcon.setAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.tc_bounce_success));

            // Delaying the icon animation by that hint makes it play after the slides end.
            binding.tcHotelRoomKeyGetKeyInfoIcon.getAnimation().setStartOffset(animationSet.computeDurationHint());
            binding.tcHotelRoomKeyGetKeyInfoIcon.startAnimation(binding.tcHotelRoomKeyGetKeyInfoIcon.getAnimation());

        } else {
            binding.tcHotelRoomKeyGetKeyInfoIcon.setAnimation(
                    AnimationUtils.loadAnimation(getContext(), R.anim.tc_vibrate_error));

            binding.tcHotelRoomKeyGetKeyInfoIcon.getAnimation().setStartOffset(animationSet.computeDurationHint());
            binding.tcHotelRoomKeyGetKeyInfoIcon.startAnimation(binding.tcHotelRoomKeyGetKeyInfoIcon.getAnimation());
        }
   }


    /**
     * Implemented by the host. The view model uses it to check connectivity, show an offline
     * message, vibrate on the request result and pass a booking number on for opening the door.
     */
    public interface HotelRoomKeyCardListener {
        boolean isOnline();
        void showOfflineMessage();
        void vibration(boolean success);
        void openDoorState(String bookingNumber);
    }
}
