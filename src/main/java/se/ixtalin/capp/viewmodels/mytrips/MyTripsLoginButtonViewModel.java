/*
 * A My Trips list row with type code 40 that offers a login button and a privacy-policy link. Both
 * click listeners are created once per instance and handed to the layout through getters. Each
 * listener forwards its action to the shared MyTripsDelegate. The link title and target come from
 * the MyTripsModel, with an empty title when either is missing.
 */
package se.ixtalin.capp.viewmodels.mytrips;

import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.business.mytrips.MyTripsModel;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;

public class MyTripsLoginButtonViewModel extends LocalizationViewModel implements ItemViewHolderInterface {
    public static final int LOGIN_BUTTON = 40;

    private final MyTripsViewModel.MyTripsDelegate myTripsDelegate;
    private final MyTripsModel myTripsModel;

    /**
     * Created once per row, so every call to the getter returns the same listener.
     */
    private View.OnClickListener onLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View caller) {
            myTripsDelegate.onLoginClicked();
        }
    };

    private View.OnClickListener onPrivacyPolicyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View caller) {
                // When the link or its href is missing, the tap is ignored.
                if (myTripsModel.getPrivacyPolicyLink() != null &&
                        myTripsModel.getPrivacyPolicyLink().getHref() != null) {
                    myTripsDelegate.onPrivacyPolicyClicked(myTripsModel.getPrivacyPolicyLink().getHref());
                }
        }
    };

    public MyTripsLoginButtonViewModel(@NonNull Resources resources,
                                       @NonNull List<Localization> localizations,
                                       @NonNull MyTripsModel myTripsModel,
                                       @NonNull MyTripsViewModel.MyTripsDelegate myTripsDelegate) {
        super(resources);
        // Localizations are set after the parent constructor, not passed into it.
        setLocalizations(localizations);

        this.myTripsDelegate = myTripsDelegate;
        this.myTripsModel = myTripsModel;
    }

    public View.OnClickListener getOnLoginClickListener() {
        return onLoginClickListener;
    }

    public View.OnClickListener getOnPrivacyPolicyClickListener() {
        return onPrivacyPolicyClickListener;
    }

    public String getPrivacyPolicyLinkTitle() {
        // An empty string stands in for a missing link or title, so the bound text is never null.
        return myTripsModel.getPrivacyPolicyLink() != null && myTripsModel.getPrivacyPolicyLink().getTitle() != null ?
                myTripsModel.getPrivacyPolicyLink().getTitle() : "";
    }

    @StyleRes
    public int getLinkStyle() {
        return R.style.tc_Text_Secondary_Small_Link;
    }

    @Override
    public int getType() {
        return LOGIN_BUTTON;
    }
}
