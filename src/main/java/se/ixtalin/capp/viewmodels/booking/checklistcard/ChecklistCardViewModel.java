/*
 * Builds the checklist card's display data for one booking. getFrom reads the localized label
 * templates and the booking's checklist items once, and the getters derive everything else from
 * that item list on each call. The unchecked items are rebuilt inside every count and list getter
 * rather than cached, so results reflect the isChecked flags of the wrapped item models at call
 * time. Placeholders in the templates are replaced with item titles, counts and the percentage.
 * The percentage strings come back as spannables with their leading characters enlarged.
 */
package se.ixtalin.capp.viewmodels.booking.checklistcard;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.ChecklistItemModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.booking.checklistcard.ChecklistCard.OnChecklistCardClickListener;

public class ChecklistCardViewModel {
    /**
     * Placeholders replaced in the localized templates: the item title, the percentage number and
     * the count of items not listed.
     */
    public static final String TEMPLATE_TO_DO_ITEM = "{{toDoItem}}";
    private static final String PERCENTAGE_VALUE_LABEL = "{{percentageValue}}";
    private static final String TEMPLATE_TO_DO_ITEMS_COUNT = "{{toDoItemsCount}}";
    public static final float PERCENTAGE_VALUE_SPAN_PROPORTION = 2F;
    /**
     * Number of pending-item lines on the card, counting the overflow line.
     */
    private static final int MAX_UNCHECKED_SHOWN = 3;
    private String mTitle;
    private String mPercentageInProgressTitle;
    private String mPercentageCompletedTitle;
    private String mItemsToDoTitle;
    private String mButtonText;
    private String mPercentageText;
    private String mItemsToDoText;
    private String mItemsUndoneText;
    /**
     * Starts empty, so a booking with no items gives zero counts.
     */
    private List<ChecklistItemViewModel> mChecklistItems = new ArrayList<>(0);
    private OnChecklistCardClickListener mListener;
    private String mBookingNumber;

    /**
     * Labels come from the LocalizationManager by string key. Each ChecklistItemModel that the
     * ChecklistManager returns for the booking is wrapped in order, and that order sets the order
     * of the lines on the card.
     */
    public static ChecklistCardViewModel getFrom(LocalizationManager localizationManager,
                                                 ChecklistManager checklistManager,
                                                 String bookingNumber,
                                                 OnChecklistCardClickListener listener) {
        ChecklistCardViewModel checklistCardViewModel = new ChecklistCardViewModel();
        checklistCardViewModel.mListener = listener;
        checklistCardViewModel.mBookingNumber = bookingNumber;
        checklistCardViewModel.mTitle = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_title);
        checklistCardViewModel.mPercentageInProgressTitle = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_label_percentage_in_progress);
        checklistCardViewModel.mPercentageCompletedTitle = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_label_percentage_completed);
        checklistCardViewModel.mItemsToDoTitle = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_label_to_do_title);
        checklistCardViewModel.mPercentageText = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_label_percentage_value);
        checklistCardViewModel.mItemsToDoText = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_label_to_do_item);
        checklistCardViewModel.mItemsUndoneText = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_label_to_do_undone);
        checklistCardViewModel.mButtonText = localizationManager.getStringForKey(R.string.tc_localized_trip_organizer_card_button_show_checklist);
        List<ChecklistItemModel> itemsModels = checklistManager.getChecklistItems(bookingNumber);
        for (ChecklistItemModel itemsModel : itemsModels)
            checklistCardViewModel.mChecklistItems.add(new ChecklistItemViewModel(itemsModel));
        return checklistCardViewModel;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getPercentageInProgressTitle() {
        return mPercentageInProgressTitle;
    }

    public String getPercentageCompletedTitle() {
        return mPercentageCompletedTitle;
    }

    public String getItemsToDoTitle() {
        return mItemsToDoTitle;
    }

    public String getButtonText() {
        return mButtonText;
    }


    /**
     * Example with five unchecked items: the first two are formatted with the to-do template, and
     * an overflow line reports the remaining three. With three or fewer, each item gets its own
     * line and no overflow line is added. With none, the list is empty.
     */
    public List<String> getUnCheckItemsStringsForCard() {
        List<String> uncheckedCardItemsStrings = new ArrayList<>();
        for (ChecklistItemViewModel uncheckedItem : getUncheckedItemsForCard()) {
            String uncheckedCardItem = getUncheckedCardItemsText(uncheckedItem);
            uncheckedCardItemsStrings.add(uncheckedCardItem);
        }
        if (showUncheckedCardItemsOverflow()) {
            String uncheckedCardItemsOverflowText = getUncheckedCardItemsOverflowText();
            uncheckedCardItemsStrings.add(uncheckedCardItemsOverflowText);
        }
        return uncheckedCardItemsStrings;
    }

    /**
     * True only when the unchecked items exceed the three available lines.
     */
    private boolean showUncheckedCardItemsOverflow() {
        return getUnCheckedItemsCount() > MAX_UNCHECKED_SHOWN;
    }

    private List<ChecklistItemViewModel> getUncheckedItemsForCard() {
        // One slot is kept free for the overflow line when there are too many items
        int max = showUncheckedCardItemsOverflow() ? MAX_UNCHECKED_SHOWN - 1 : MAX_UNCHECKED_SHOWN;
        int itemsCount = Math.min(getUnCheckedItemsCount(), max);
        List<ChecklistItemViewModel> unCheckItems = getUnCheckItems();
        // subList returns a view of the fresh list built by getUnCheckItems, not of
        // mChecklistItems.
        return unCheckItems.subList(0, itemsCount);
    }

    @NonNull
    private String getUncheckedCardItemsText(ChecklistItemViewModel uncheckedItem) {
        // Every occurrence of the placeholder receives the item's title.
        return mItemsToDoText.replace(TEMPLATE_TO_DO_ITEM, uncheckedItem.getChecklistItemModel().title);
    }


    @NonNull
    private String getUncheckedCardItemsOverflowText() {
        // Count of unchecked items not listed; for example, 5 unchecked minus 2 listed gives 3.
        return mItemsUndoneText.replace(TEMPLATE_TO_DO_ITEMS_COUNT, String.valueOf(getUnCheckedItemsCount() - getUncheckedItemsForCard().size()));
    }

    public boolean showUncheckedItems() {
        return getUnCheckedItemsCount() > 0;
    }


    public int getItemCount() {
        return mChecklistItems.size();
    }


    /**
     * Takes time linear in the number of items, because it rebuilds the unchecked list on each
     * call.
     */
    public int getUnCheckedItemsCount() {
        return getUnCheckItems().size();
    }

    /**
     * Keeps the original item order.
     */
    private List<ChecklistItemViewModel> getUnCheckItems() {
        List<ChecklistItemViewModel> checklistItemViewModels = new ArrayList<>(0);
        for (ChecklistItemViewModel itemViewModel : mChecklistItems) {
            if (!itemViewModel.getChecklistItemModel().isChecked)
                checklistItemViewModels.add(itemViewModel);
        }
        return checklistItemViewModels;
    }

    public int getCheckedPercentage() {
        // Integer division rounds down; for example, 2 checked of 3 gives 200 / 3 = 66. Requires
        // at least one item, which is why ChecklistCard calls it only after showUncheckedItems
        // returns true.
        return ((getItemCount() - getUnCheckedItemsCount()) * 100) / getItemCount();
    }

    public Spannable getPercentageSpannableText() {
        // Number of digits of the percentage value, which gets the larger span
        int valuePercChars = 1;
        // log10 is undefined at 0, so zero keeps the one-digit default. For example, 66 gives
        // floor(1.82 + 1) = 2 digits, and 100 gives 3.
        if (getCheckedPercentage() != 0)
            valuePercChars = (int) (Math.log10(getCheckedPercentage()) + 1);
        SpannableString str = new SpannableString(mPercentageText.replace(PERCENTAGE_VALUE_LABEL, (String.valueOf(getCheckedPercentage()))));
        // The double-size span covers the first valuePercChars characters. That is the number only
        // when the template starts with the placeholder. The rest of the text is drawn at 1.2
        // times size.
        str.setSpan(new RelativeSizeSpan(2f), 0, valuePercChars, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new RelativeSizeSpan(1.2f), valuePercChars, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    public Spannable getPercentageCompletedSpannable() {
        // The value is fixed at 100 because ChecklistCard uses this method for the completed
        // state. The first three characters are tripled and the rest scaled by 1.5; those three
        // are the digits when the template starts with the placeholder.
        SpannableString str = new SpannableString(mPercentageText.replace(PERCENTAGE_VALUE_LABEL, "100"));
        str.setSpan(new RelativeSizeSpan(3f), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        str.setSpan(new RelativeSizeSpan(1.5f), 3, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }

    public OnChecklistCardClickListener getListener() {
        return mListener;
    }

    public String getBookingNumber() {
        return mBookingNumber;
    }

    /**
     * Wraps one ChecklistItemModel. The enclosing view model reads each item's title and isChecked
     * flag through this wrapper.
     */
    public static class ChecklistItemViewModel {
        private ChecklistItemModel mChecklistItemModel;

        public ChecklistItemViewModel(ChecklistItemModel checklistItemModel) {
            mChecklistItemModel = checklistItemModel;
        }

        public ChecklistItemModel getChecklistItemModel() {
            return mChecklistItemModel;
        }
    }
}
