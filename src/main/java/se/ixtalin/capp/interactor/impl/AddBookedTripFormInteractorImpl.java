/*
 * Builds the data for the add-booked-trip form on a background thread and hands it to the callback
 * on the main thread. execute(AuthDelegate) must be used: it stores the delegate that run reads
 * and then starts the base execution, while the no-argument execute always throws. run loads
 * localizations from local storage and maps them into a model, adds the validate-booking link from
 * cached trips, and, for an authenticated user, the given and family names from the cached account
 * profile. Only a failure loading localizations reaches the failure callback; trip or profile
 * lookup failures just leave those fields unset.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.interactor.AddBookedTripFormInteractor;
import se.ixtalin.capp.interactor.AuthDelegate;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.addbooking.AddBookedTripLocalizations;
import se.ixtalin.capp.models.business.addbooking.AddBookedTripModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.data.api.entity.response.mytrips.MyTripsEntity;
import se.ixtalin.data.repository.LocalizationRepository;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.MyTripsModelRepository;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;

import timber.log.Timber;

public class AddBookedTripFormInteractorImpl extends BaseInteractor implements AddBookedTripFormInteractor {

    private final LocalizationRepository localizationRepository;
    private final MyTripsModelRepository myTripsRepository;
    private final MyAccountRepository myAccountRepository;
    private final Mapper<LocalizationsModel, AddBookedTripLocalizations> mapper;
    private final Callback callback;

    /**
     * Not final because it is supplied per execution; run reads it on the worker thread after
     * execute stores it.
     */
    private AuthDelegate authDelegate;

    public AddBookedTripFormInteractorImpl(@NonNull BackgroundThreadExecutor executor,
                                           @NonNull MainThreadExecutor mainThreadExecutor,
                                           @NonNull LocalizationRepository localizationRepository,
                                           @NonNull MyTripsModelRepository myTripsRepository,
                                           @NonNull MyAccountRepository myAccountRepository,
                                           @NonNull Mapper<LocalizationsModel, AddBookedTripLocalizations> mapper,
                                           @NonNull AddBookedTripFormInteractor.Callback callback) {
        super(executor, mainThreadExecutor);
        this.localizationRepository = localizationRepository;
        this.myTripsRepository = myTripsRepository;
        this.myAccountRepository = myAccountRepository;
        this.mapper = mapper;
        this.callback = callback;
    }

    @Override
    public void execute(@NonNull AuthDelegate authDelegate) {
        this.authDelegate = authDelegate;
        // Stores the delegate before super.execute so the background run sees it.
        super.execute();
    }

    /**
     * Wrong execute() implementation for this Interactor
     */
    @Override
    public void execute() {
        throw new IllegalArgumentException("Oops! Wrong execute() method. This interactor requires parameter.");
    }

    @Override
    public void run() {
        // Only an IOException from loading localizations lands in the catch; the helpers below
        // catch their own IOExceptions and return null.
        try {
            // load and map localizations
            AddBookedTripLocalizations localizations
                    = mapper.map(loadLocally(localizationRepository));

            // apply data to model
            AddBookedTripModel model = new AddBookedTripModel(localizations);
            // May be null when cached trips are missing, lack a validate link, or fail to load.
            model.setValidateBookingHref(getValidateBookingHref());

            // for prefilling data, user must be authenticated
            if (authDelegate.isUserAuthenticated()) {
                // fill model with user data
                ProfileModel profileModel = getProfileModel();
                if (profileModel != null) {
                    model.setUserName(profileModel.getGivenName());
                    model.setUserSurname(profileModel.getFamilyName());
                }
            }
            // Posted through executeOnMainThread, so nothing is delivered if the interactor was
            // canceled.
            executeOnMainThread(() -> callback.onAddBookedTripDataRetrieved(model));
        } catch(IOException e) {
            executeOnMainThread(()-> callback.onAddBookedTripDataRetrievalFailed(e));
        }
    }

    private String getValidateBookingHref() {
        try {
            MyTripsEntity myTripsEntity = loadLocally(myTripsRepository);
            if (myTripsEntity != null && myTripsEntity.getValidateBookingLink() != null) {
                return myTripsEntity.getValidateBookingLink().getHref();
            }
        } catch (IOException e) {
            // Logged at debug level and treated like a missing link.
            Timber.d(e);
        }
        return null;
    }

    /**
     * Retrieves stored user data from local storage, so we can prefill name and surname on add booking screen
     *
     * @return previously fetched profileModel or null when retrieval failed
     */
    private ProfileModel getProfileModel() {
        try {
            // Sets the local storage strategy directly, the same steps loadLocally performs.
            myAccountRepository.setStrategy(new LocalStorageStrategy());
            MyAccountPageModel model = myAccountRepository.load();
            if (model != null && model.getProfileModel() != null) {
                return model.getProfileModel();
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return null;
    }
}
