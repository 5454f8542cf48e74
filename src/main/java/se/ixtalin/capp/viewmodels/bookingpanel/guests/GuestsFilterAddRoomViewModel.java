/*
 * View model for the add-room button. It resolves its localized title once and returns it
 * underlined over its full length. Clicks go to the listener. The enabled state is set from
 * outside through setEnabled and is exposed to data binding.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.guests;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

public class GuestsFilterAddRoomViewModel extends LocalizationViewModel {

    public interface AddRoomInterface {
        void onAddRoomClicked();
    }

    private String title;
    private boolean isButtonEnabled;
    private AddRoomInterface listener;

    public GuestsFilterAddRoomViewModel(@NonNull AddRoomInterface listener, List<Localization> localizations, Resources resources) {
        super(resources);
        setLocalizations(localizations);
        this.listener = listener;
        title = getString(R.string.tc_localized_booking_panel_view_guests_button_title_add_room);
    }

    public SpannableString getTitle() {
        SpannableString text = new SpannableString(title);
        text.setSpan(new UnderlineSpan(), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    @Bindable
    public boolean isButtonEnabled() {
        return isButtonEnabled;
    }

    public void onAddRoomClicked() {
        listener.onAddRoomClicked();
    }

    public void setEnabled(boolean enabled) {
        isButtonEnabled = enabled;
        // Notifying the binding makes the view re-read isButtonEnabled. Without it, the button
        // would keep its old enabled state on screen.
        notifyPropertyChanged(BR.buttonEnabled);
    }
}
