/*
 * Backs the checklist screen of one booking. It builds the flat list of rows that the checklist
 * adapter shows, passes item edits through to the checklist manager under that booking number, and
 * supplies localized labels and analytics screen ids. Each getListItems call rebuilds the rows
 * from the current bookable extras, filtered by date and feature flags, and from the items the
 * manager returns, so no rows are cached between calls. Every mutation sets a changed flag that
 * callers can read; this class only sets that flag and the completed-shown flag, never clears
 * them.
 */
package se.ixtalin.capp.viewmodels.checklist;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.booking.BookableExtraModel;
import se.ixtalin.capi.models.booking.ChecklistItemModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.checklist.BookableExtraItem;
import se.ixtalin.capp.adapters.checklist.ChecklistAdapter;
import se.ixtalin.capp.adapters.checklist.ChecklistAdapterItem;
import se.ixtalin.capp.adapters.checklist.ChecklistFooter;
import se.ixtalin.capp.adapters.checklist.ChecklistItem;
import se.ixtalin.capp.adapters.checklist.ChecklistTitleItem;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.persistence.ChecklistManager;
import se.ixtalin.capp.localization.LocalizationManager;

public class ChecklistViewModel {

    private final String mBookableExtrasTitle;
    private final String mBookableExtraBookButtonTitle;
    private final String mChecklistItemsTitle;
    private final String mChecklistTitle;
    private final String mItemEditTitle;
    private final String mItemDeleteTitle;
    private final String mCompletedTitle;
    private final String mCompletedSubtitle;
    private final String mCompletedShowButton;
    private ChecklistManager mChecklistManager;
    private FeaturesManager mFeaturesManager;
    private String mBookingNumber;
    /**
     * Copy of the extras last passed to updateBookableExtras; it is empty until then, so the
     * extras section is left out.
     */
    private List<BookableExtraModel> mBookableExtraModels;
    /**
     * Set by any add, update, check or remove call and never reset here.
     */
    private boolean mHasChanged;
    /**
     * Set through setCompletedShown; nothing here clears it.
     */
    private boolean mHasCompletedShown;
    private String mAnalyticsScreenIdCompletedChecklist;
    private String mAnalyticsScreenIdChecklist;
    private String mAnalyticsScreenIdCompleted;
    private String mAnalyticsScreenIdExtraPrefix;

    public ChecklistViewModel(LocalizationManager localizationManager, ChecklistManager checklistManager, FeaturesManager featuresManager, String bookingNumber) {
        mBookableExtrasTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_view_list_section_title_bookable_extra);
        mBookableExtraBookButtonTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_view_list_button_book_extra);
        mChecklistItemsTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_view_list_section_title_to_do_items);
        mChecklistTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_view_title);
        mItemEditTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_view_list_item_menu_button_edit);
        mItemDeleteTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_view_list_item_menu_button_remove);
        mChecklistManager = checklistManager;
        mFeaturesManager = featuresManager;
        mBookingNumber = bookingNumber;
        mBookableExtraModels = new ArrayList<>();
        mCompletedTitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_completed_info_title);
        mCompletedSubtitle = localizationManager.getStringForKey(R.string.tc_localized_checklist_completed_info_subtitle);
        mCompletedShowButton = localizationManager.getStringForKey(R.string.tc_localized_checklist_completed_button_show_checklist);

        // Analytics
        mAnalyticsScreenIdCompletedChecklist = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_checklist_completed_list);
        mAnalyticsScreenIdChecklist = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_checklist);
        mAnalyticsScreenIdCompleted = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_checklist_completed);
        mAnalyticsScreenIdExtraPrefix = localizationManager.getAnalyticsStringForKey(R.string.tc_screen_my_trips_trip_view_extra_prefix);

    }

    /**
     * Rows come out in a fixed order: an optional extras title with its extras, then the checklist
     * title, the items and a footer. For example, two shown extras and three items give 1 + 2 + 1
     * + 3 + 1 = 8 rows; with no shown extras and no items, only the checklist title and the footer
     * remain.
     */
    public List<ChecklistAdapterItem> getListItems() {
        List<ChecklistAdapterItem> itemsList = new ArrayList<>();
        addBookableExtraPart(itemsList);
        addChecklistItemsPart(itemsList);
        return itemsList;
    }

    /**
     * Replaces the stored extras with a copy of the given list's contents, so later changes to the
     * caller's list do not leak in; the rows change only on the next getListItems call.
     */
    public void updateBookableExtras(List<BookableExtraModel> bookableExtraModels) {
        mBookableExtraModels.clear();
        mBookableExtraModels.addAll(bookableExtraModels);
    }

    private void addBookableExtraPart(List<ChecklistAdapterItem> itemsList) {
        // Filtering against the current time means an extra can drop out between two calls once
        // its hide date passes.
        List<ChecklistBookableExtraViewModel> filteredBookableExtras = getBookableExtras(new Date());
        // The section title is added only when at least one extra passes the filter.
        if (filteredBookableExtras.size() > 0) {
            itemsList.add(new ChecklistTitleItem(mBookableExtrasTitle));
        }
        for (ChecklistBookableExtraViewModel bookableExtraModel : filteredBookableExtras) {
            itemsList.add(new BookableExtraItem(bookableExtraModel, mBookableExtraBookButtonTitle));
        }
    }

    private void addChecklistItemsPart(List<ChecklistAdapterItem> itemsList) {
        // Unlike the extras title, this title is always present, even when the booking has no
        // items.
        itemsList.add(new ChecklistTitleItem(mChecklistItemsTitle));
        for (ChecklistItemModel checklistItemModel : mChecklistManager.getChecklistItems(mBookingNumber)) {
            itemsList.add(new ChecklistItem(checklistItemModel));
        }
        itemsList.add(new ChecklistFooter());
    }

    /**
     * Builds the full row list and checks only checklist item rows, returning false at the first
     * unchecked one. With no items at all it returns true, and each call reads the items from the
     * manager again.
     */
    public boolean isAllItemsChecked() {
        List<ChecklistAdapterItem> adapterItems = getListItems();
        boolean isAllChecked = true;
        for (ChecklistAdapterItem item : adapterItems) {
            if (item.getType() == ChecklistAdapter.CHECKLIST_ITEM && !((ChecklistItem)item).isChecked()) {
                return false;
            }
        }

        return isAllChecked;
    }

    /**
     * Keeps an extra only if it is valid, a features manager exists and allows its card, and the
     * date is strictly before its hide date, so a null features manager hides all extras. Kept
     * extras are wrapped in their original order.
     */
    private List<ChecklistBookableExtraViewModel> getBookableExtras(Date date) {
        List<ChecklistBookableExtraViewModel> filteredBookableExtras = new ArrayList<>();

        for (BookableExtraModel bookableExtraModel : mBookableExtraModels) {
            if (bookableExtraModel.isValid() && mFeaturesManager != null && mFeaturesManager.showBookableExtraCard(bookableExtraModel.getId()) && date.before(bookableExtraModel.getHideDate())) {
                filteredBookableExtras.add(new ChecklistBookableExtraViewModel(bookableExtraModel));
            }
        }

        return filteredBookableExtras;
    }

    public String getBookingNumber() {
        return mBookingNumber;
    }

    public String getChecklistTitle() {
        return mChecklistTitle;
    }

    /**
     * Each mutation writes through the manager under this booking number, then marks the model as
     * changed once that call returns.
     */
    public void addChecklistItem(String text) {
        mChecklistManager.addChecklistItem(mBookingNumber, text);
        setChanged();
    }

    public void updateChecklistItem(String text, long itemId) {
        mChecklistManager.updateChecklistItemTitle(mBookingNumber, itemId, text);
        setChanged();
    }

    public void updateChecklistItemCheckedProperty(boolean isChecked, long itemId) {
        mChecklistManager.updateChecklistItemCheckedProperty(mBookingNumber, itemId, isChecked);
        setChanged();
    }

    public void removeChecklistItem(long itemId) {
        mChecklistManager.deleteChecklistItem(mBookingNumber, itemId);
        setChanged();
    }

    private void setChanged() {
        mHasChanged = true;
    }

    public boolean hasChanged() {
        return mHasChanged;
    }

    public String getItemEditTitle() {
        return mItemEditTitle;
    }

    public String getItemDeleteTitle() {
        return mItemDeleteTitle;
    }

    public String getCompletedTitle() {
        return mCompletedTitle;
    }

    public String getCompletedSubtitle() {
        return mCompletedSubtitle;
    }

    public String getCompletedShowButton() {
        return mCompletedShowButton;
    }

    public boolean hasCompletedShown() {
        return mHasCompletedShown;
    }

    public void setCompletedShown() {
        mHasCompletedShown = true;
    }

    /**
     * Reads titles straight from the manager in its order, apart from the row list and its extras.
     */
    public List<String> getChecklistItemsTitles() {
        List<String> titles = new ArrayList<>();

        for (ChecklistItemModel item : mChecklistManager.getChecklistItems(mBookingNumber)) {
            titles.add(item.title);
        }

        return titles;
    }

    public String getAnalyticsScreenIdCompleted() {
        return mAnalyticsScreenIdCompleted;
    }

    /**
     * Picks the completed-list id when every item is checked, which also holds for an empty
     * checklist; the check rebuilds the row list on each call.
     */
    public String getAnalyticsScreenId() {
        return isAllItemsChecked() ? mAnalyticsScreenIdCompletedChecklist : mAnalyticsScreenIdChecklist;
    }

    /**
     * Joins the prefix and the extra's id with one space. For example, a prefix of "Extra" and
     * the id "seating" give "Extra seating".
     */
    public String getClickedExtraAnalyticsScreenId(String extraId) {
        return mAnalyticsScreenIdExtraPrefix + " " + extraId;
    }
}
