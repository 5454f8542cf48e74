/*
 * Builds the inbox button, whose subtitle reports the unread message count from the inbox model.
 * The title and icon are fixed. The subtitle text and its visibility are both derived from
 * getUnreadMessages, and clicks go to the delegate provided by the parent.
 */
package se.ixtalin.capp.viewmodels.mytrips.iconbar;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.business.messagecenter.InboxModel;
import se.ixtalin.capp.models.business.mytrips.iconbar.MyTripsIconBarLocalizationsModel;

public class IconBarInboxItemViewModel extends AbstractIconBarButtonViewModel {

    /**
     * This token sits in the plural localized string and is replaced with the unread count.
     */
    private static final String UNREAD_PLACEHOLDER = "{{unread}}";


    @NonNull
    private final MyTripsIconBarLocalizationsModel localizationsModel;
    @NonNull
    private final InboxModel inboxModel;
    @NonNull
    private final IconBarInboxItemDelegate delegate;

    public IconBarInboxItemViewModel(@NonNull final MyTripsIconBarLocalizationsModel localizationsModel, @NonNull final InboxModel inboxModel, @NonNull final IconBarInboxItemDelegate delegate) {
        this.localizationsModel = localizationsModel;
        this.inboxModel = inboxModel;
        this.delegate = delegate;
    }

    @Override
    public void onClicked() {
        this.delegate.onInboxClicked();
    }

    @Override
    public String getTitle() {
        return this.localizationsModel.getInboxTitle();
    }

    @Override
    public String getSubtitle() {
        final String subtitle;
        // Exactly one unread message picks the singular string, while zero and every other count
        // pick the plural one.
        if (this.inboxModel.getUnreadMessages() == 1) {
            subtitle = this.localizationsModel.getInboxUnreadMessage();
        } else {
            subtitle = this.localizationsModel.getInboxUnreadMessages();
        }
        final String unread = String.valueOf(this.inboxModel.getUnreadMessages());
        // The placeholder is filled only for counts of two or more, so the singular string is
        // returned as it is. For example, 5 unread puts "5" in place of {{unread}}. With zero, the
        // plural string comes back unfilled, but getSubtitleVisibility hides it in that case.
        return this.inboxModel.getUnreadMessages() >= 2 ? subtitle.replace(UNREAD_PLACEHOLDER, unread) : subtitle;
    }

    @Override
    public int getSubtitleVisibility() {
        // The subtitle is hidden when the count is zero or below and shown for one or more, which
        // matches the case where getSubtitle leaves the placeholder unfilled.
        return this.inboxModel.getUnreadMessages() >= 1 ? View.VISIBLE : View.GONE;
    }

    @Override
    public int getType() {
        return IconBarViewModel.IconBarButtonType.TYPE_INBOX;
    }

    @StringRes
    @Override
    public int getContentDescription() {
        return R.string.tc_accessibility_message_center_button;
    }

    @DrawableRes
    @Override
    public int getIcon() {
        return R.drawable.tc_ic_email;
    }

    @StyleRes
    @Override
    public int getSubtitleStyle() {
        return R.style.SmallText_Pesca_Bold_Uppercase;
    }

    /**
     * Interface used by {@link IconBarInboxItemViewModel} to notify parental view model about clicks.
     */
    public interface IconBarInboxItemDelegate {
        /**
         * Notify view model that inbox button clicked.
         */
        void onInboxClicked();
    }
}
