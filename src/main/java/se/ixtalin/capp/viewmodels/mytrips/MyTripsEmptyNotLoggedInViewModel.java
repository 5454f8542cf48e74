/*
 * A My Trips list row with type code 20 that offers login, add-booking, create-account and
 * privacy-policy actions. Feature flags decide which of the optional controls are visible. Each
 * click handler takes a View so data binding can call it directly, and it forwards the action to
 * the shared MyTripsDelegate. The privacy link's title and target come from the MyTripsModel.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.business.mytrips.MyTripsFeatures;
import se.ixtalin.capp.models.business.mytrips.MyTripsModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

public class MyTripsEmptyNotLoggedInViewModel extends LocalizationViewModel implements ItemViewHolderInterface {
    public static final int NOT_LOGGEDIN_EMPTY = 20;

    private final MyTripsViewModel.MyTripsDelegate myTripsDelegate;
    private final MyTripsModel myTripsModel;
    private final MyTripsFeatures features;

    public MyTripsEmptyNotLoggedInViewModel(@NonNull Resources resources,
                                            @NonNull List<Localization> localizations,
                                            @NonNull MyTripsFeatures features,
                                            @NonNull MyTripsModel myTripsModel,
                                            @NonNull MyTripsViewModel.MyTripsDelegate myTripsDelegate) {
        // Localizations are handed to the parent constructor here, while the sibling rows call
        // setLocalizations after super(resources).
        super(resources, localizations);

        this.myTripsDelegate = myTripsDelegate;
        this.myTripsModel = myTripsModel;
        this.features = features;
    }

    /**
     * GONE, rather than INVISIBLE, collapses the space of a disabled control.
     */
    public int getPrivacyPolicyLinkVisibility() {
        return features.isPrivacyPolicyEnabled() ? View.VISIBLE : View.GONE;
    }

    public int getAddBookingButtonVisibility() {
        return features.isAddTripWithoutLoginEnabled() ? View.VISIBLE : View.GONE;
    }

    public int getCreateAccountShortcutVisibility() {
        return features.isCreateAccountShortcutEnabled() ? View.VISIBLE : View.GONE;
    }

    /**
     * Login is always offered; unlike the other actions, it has no feature flag.
     */
    public void onLoginButtonClicked(View caller) {
        myTripsDelegate.onLoginClicked();
    }

    public String getPrivacyPolicyLinkTitle() {
        // Falls back to an empty string when the link or its title is missing, so the bound text
        // is never null.
        return myTripsModel.getPrivacyPolicyLink() != null && myTripsModel.getPrivacyPolicyLink().getTitle() != null ?
                myTripsModel.getPrivacyPolicyLink().getTitle() : "";
    }

    public void onPrivacyPolicyClicked(View caller) {
        // When the link or its href is missing, the click does nothing even if a title is shown.
        if (myTripsModel.getPrivacyPolicyLink() != null &&
                myTripsModel.getPrivacyPolicyLink().getHref() != null) {
            myTripsDelegate.onPrivacyPolicyClicked(myTripsModel.getPrivacyPolicyLink().getHref());
        }
    }

    public void onAddBookingClicked(View caller) {
        myTripsDelegate.onAddBookingClicked();
    }

    public void onCreateAccountClicked(View caller) {
        myTripsDelegate.onCreateAccountClicked();
    }

    /**
     * The same link style constant is used by the login-button row.
     */
    public int getLinkStyle() {
        return R.style.tc_Text_Secondary_Small_Link;
    }

    @Override
    public int getType() {
        return NOT_LOGGEDIN_EMPTY;
    }
}
