/*
 * Holds the promotion rows for the messages list, together with online and loading flags. It turns
 * them into the item list the adapter shows. updatePromotions rebuilds the rows from promotion
 * models, setIsLoading and setOnline set the flags, and getListItems reads all three to pick
 * promotions, a placeholder, or nothing. The placeholders and the no-connection bar text are
 * localized strings built once in the constructor.
 */
package se.ixtalin.capp.viewmodels.promotions.messages;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.PromotionModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.messages.MessagesRecyclerViewAdapter;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.viewmodels.NoContentViewModel;

public class MessageListViewModel {
    /**
     * Built only from PromotionModel, so these rows never carry a message model.
     */
    private List<MessageItemViewModel> mPromotionViewModels = new ArrayList<>();
    private NoContentViewModel mNoContentViewModel;
    private NoContentViewModel mNoConnectionViewModel;
    private String mNoConnectionBarText;
    private boolean mIsOnline;
    private boolean mIsLoadingPromotions;

    public MessageListViewModel(LocalizationManager localizationManager, boolean isOnline) {
        // With no localization manager the constructor returns before setting anything. The bar
        // text and both placeholder view models stay null, and online stays false.
        if (localizationManager == null) {
            return;
        }
        setOnline(isOnline);
        mNoConnectionBarText = localizationManager.getStringForKey(R.string.tc_localized_general_texts_no_internet_connection);
        mNoContentViewModel = new NoContentViewModel.NoContentViewModelBuilder()
                .setTitle(localizationManager.getStringForKey(R.string.tc_localized_book_trip_start_no_content_header))
                .setText(localizationManager.getStringForKey(R.string.tc_localized_book_trip_start_no_content_text))
                .build();
        // Unlike the no-content placeholder, this one also sets a background colour resource.
        mNoConnectionViewModel = new NoContentViewModel.NoContentViewModelBuilder()
                .setTitle(localizationManager.getStringForKey(R.string.tc_localized_book_trip_start_no_connection_header))
                .setText(localizationManager.getStringForKey(R.string.tc_localized_book_trip_start_no_connection_text))
                .setBackgroundResource(R.color.tc_color_background)
                .build();
    }

    public String getNoConnectionBarText() {
        return mNoConnectionBarText;
    }

    /**
     * While loading, the list is empty. When not loading and there are no promotions, it holds one
     * placeholder: no-content when online, no-connection when offline. Otherwise it holds every
     * promotion row. For example, not loading, offline and zero promotions gives a single
     * no-connection item.
     */
    public List<MessagesRecyclerViewAdapter.MessageListItemInterface> getListItems() {
        List<MessagesRecyclerViewAdapter.MessageListItemInterface> items = new ArrayList<>();
        if (mPromotionViewModels.isEmpty() || isLoading()) {
            if (!isLoading()) {
                items.add(mIsOnline ? mNoContentViewModel : mNoConnectionViewModel);
            }
        } else {
            items.addAll(mPromotionViewModels);
        }
        return items;
    }

    /**
     * Rows are cleared first, so a null or empty list leaves no promotions and getListItems falls
     * back to a placeholder.
     */
    public void updatePromotions(List<PromotionModel> promotionModels) {
        mPromotionViewModels.clear();
        // Map promotions
        if (promotionModels != null && !promotionModels.isEmpty()) {
            for (PromotionModel model : promotionModels) {
                mPromotionViewModels.add(new MessageItemViewModel(model));
            }
        }
    }

    public boolean isLoading() {
        return mIsLoadingPromotions;
    }

    public boolean hasPromotions() {
        return mPromotionViewModels != null && !mPromotionViewModels.isEmpty();
    }

    public void setIsLoading(boolean isLoading) {
        mIsLoadingPromotions = isLoading;
    }

    public void setOnline(boolean isOnline) {
        mIsOnline = isOnline;
    }
}
