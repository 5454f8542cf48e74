/*
 * Exposes one ContactUiModel to a bound contact row. A tap on the contact value is turned into a
 * Uri and passed to an optional listener. Each visibility depends on whether its text is empty,
 * and hideTitle blanks the title.
 */
package se.ixtalin.capp.viewmodels.booking.contact;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;

import se.ixtalin.capp.models.ui.booking.contact.ContactUiModel;

public class ContactItemViewModelImpl extends BaseObservable implements ContactItemViewModel {

    private final boolean hideTitle;
    private final OnContactClickListener listener;
    private final ContactUiModel contact;

    public ContactItemViewModelImpl(@NonNull ContactUiModel contact,
                                    boolean hideTitle,
                                    @Nullable OnContactClickListener listener) {
        this.contact = contact;
        this.hideTitle = hideTitle;
        this.listener = listener;
    }

    @Override
    public CharSequence getTitle() {
        // Returns an empty string rather than null, so the bound text view simply shows nothing.
        return hideTitle ? "" : contact.title;
    }

    @Override
    public CharSequence getContact() {
        return contact.contact;
    }

    @Override
    public CharSequence getDescription() {
        return contact.description;
    }

    @Override
    public CharSequence getHours() {
        return contact.hours;
    }

    @Override
    public int getContactVisibility() {
        // Null or empty text hides the field with GONE. The same rule holds for the description
        // and hours below.
        return TextUtils.isEmpty(getContact()) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getDescriptionVisibility() {
        return TextUtils.isEmpty(getDescription()) ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getHoursVisibility() {
        return TextUtils.isEmpty(getHours()) ? View.GONE : View.VISIBLE;
    }

    @Override
    public void onContactClick(View view) {
        // Without a listener, the click does nothing.
        if (listener == null) return;

        String uriContact = contact.contact.toString();
        // The contact type selects a URI scheme; for example, PHONE with 12345 becomes tel:12345.
        // A null type, or any type not listed, passes the raw contact text to Uri.parse unchanged.
        if (contact.type != null) {
            switch (contact.type) {
                case SMS:
                    uriContact = "sms:" + uriContact;
                    break;
                case PHONE:
                    uriContact = "tel:" + uriContact;
                    break;
                case EMAIL:
                    uriContact = "mailto:" + uriContact;
                    break;
            }
        }
        Uri uri = Uri.parse(uriContact);
        listener.onContactClick(uri);
    }

    public interface OnContactClickListener {
        void onContactClick(Uri uri);
    }
}
