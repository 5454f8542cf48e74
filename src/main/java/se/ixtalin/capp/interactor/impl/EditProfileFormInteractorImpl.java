/*
 * Assembles the data for the edit-profile screen on a background thread and hands it to a callback
 * on the main thread. run reads the upcoming bookings, the local localizations, the profile form
 * from a repository bound to the url given at construction, and the locally stored account data.
 * It maps each of these with its own mapper and combines them into one LocalizedEditProfileForm.
 * On an IOException the callback gets the error together with whatever localizations were mapped
 * before it. copy builds a new instance that shares the same repositories, mappers and callback.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.EditProfileFormInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.UserInfoFieldMapper;
import se.ixtalin.capp.models.business.mapper.profile.EditProfileLocalizationMapper;
import se.ixtalin.capp.models.business.mapper.profile.EditProfileMapper;
import se.ixtalin.capp.models.business.mapper.profile.ProfileMapper;
import se.ixtalin.capp.models.business.profile.edit.EditProfileForm;
import se.ixtalin.capp.models.business.profile.edit.EditProfileLocalizations;
import se.ixtalin.capp.models.business.profile.edit.LocalizedEditProfileForm;
import se.ixtalin.data.api.entity.response.myaccount.profile.ProfileFormEntity;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.Repository;
import se.ixtalin.data.repository.RepositoryFactory;

public class EditProfileFormInteractorImpl extends BaseInteractor implements EditProfileFormInteractor {

    private final Mapper<LocalizationsModel, EditProfileLocalizations> localizationMapper;
    private final Mapper<ProfileFormEntity, EditProfileForm> editProfileMapper;
    private final Repository<LocalizationsModel> localizationRepository;
    /**
     * Created from the url passed to the public constructor, so each instance loads the form for
     * that one url.
     */
    private final Repository<ProfileFormEntity> editProfileRepository;
    private final ProfileMapper profileMapper;
    /**
     * Taken from the factory's local account repository; run handles a null result from its load
     * before mapping.
     */
    private final MyAccountRepository profileRepository;
    private final BookingRepository bookingRepository;
    private final EditProfileFormInteractor.Callback callback;

    /**
     * Obtains every repository from the factory and creates its own mappers, so a caller supplies
     * only the executors, the factory, the url, the callback and the provider that the
     * localization mapper needs.
     */
    public EditProfileFormInteractorImpl(
            @NonNull final BackgroundThreadExecutor threadExecutor,
            @NonNull final MainThreadExecutor mainThread,
            @NonNull final RepositoryFactory repositoryFactory,
            @NonNull final String url,
            @NonNull final EditProfileFormInteractor.Callback callback,
            @NonNull final LocalizationProvider localizationProvider) {
        super(threadExecutor, mainThread);
        this.callback = callback;
        this.localizationRepository = repositoryFactory.getLocalizationRepository();
        this.editProfileRepository = repositoryFactory.getProfileFormRepository(url);
        this.profileRepository = repositoryFactory.getLocalMyAccountRepository();
        this.bookingRepository = repositoryFactory.getBookingRepository();
        this.localizationMapper = new EditProfileLocalizationMapper(localizationProvider);
        this.editProfileMapper = new EditProfileMapper(new UserInfoFieldMapper());
        this.profileMapper = new ProfileMapper();
    }

    /**
     * Takes already built collaborators as they are; copy uses it so the new instance reuses the
     * same objects instead of asking the factory again.
     */
    private EditProfileFormInteractorImpl(
            @NonNull final BackgroundThreadExecutor threadExecutor,
            @NonNull final MainThreadExecutor mainThread,
            final Repository<ProfileFormEntity> editProfileRepository,
            final Repository<LocalizationsModel> localizationRepository,
            final MyAccountRepository profileRepository,
            final BookingRepository bookingRepository,
            final ProfileMapper profileMapper,
            final EditProfileFormInteractor.Callback callback,
            final Mapper<ProfileFormEntity, EditProfileForm> editProfileMapper,
            final Mapper<LocalizationsModel, EditProfileLocalizations> localizationMapper) {
        super(threadExecutor, mainThread);
        this.editProfileRepository = editProfileRepository;
        this.localizationRepository = localizationRepository;
        this.profileMapper = profileMapper;
        this.profileRepository = profileRepository;
        this.bookingRepository = bookingRepository;
        this.callback = callback;
        this.editProfileMapper = editProfileMapper;
        this.localizationMapper = localizationMapper;
    }

    @Override
    public void run() {
        // Declared before the try so the catch block can still reach it; it stays null if the
        // failure happens before or during the localization mapping.
        EditProfileLocalizations localizations = null;
        try {
            // Only bookings ending after the current moment count, so trips already finished do
            // not mark the profile as having upcoming trips.
            List<BookingModel> bookings = bookingRepository.getAllBookingsEndingAfterDate(new Date());
            localizations = localizationMapper.map(loadLocally(localizationRepository));
            EditProfileForm form = editProfileMapper.map(editProfileRepository.load());
            // For example, a list with two bookings gives true, while a null or empty list gives
            // false.
            form.setHasUpcomingTrips(bookings != null && bookings.size() > 0);
            MyAccountPageModel myAccountData = profileRepository.load();
            // A missing account record passes null to the profile mapper instead of failing the
            // whole load.
            se.ixtalin.capp.models.business.profile.ProfileModel profileModel = profileMapper.map(myAccountData != null ? myAccountData.getProfileModel() : null);
            LocalizedEditProfileForm localizedForm = new LocalizedEditProfileForm(
                    localizations, form, profileModel);
            // The whole result is built on the background thread, and only the callback call moves
            // to the main thread.
            executeOnMainThread(() -> callback.onProfileFormRetrieved(localizedForm));
        } catch (IOException e) {
            // Pass on whatever localizations were loaded before the failure
            final EditProfileLocalizations finalLocalizations = localizations;
            // A lambda can capture only effectively final locals, which is why localizations is
            // copied just above before being passed on.
            executeOnMainThread(() -> callback.onProfileFormRetrievalFailed(e, finalLocalizations));
        }
    }

    @Override
    public EditProfileFormInteractorImpl copy() {
        // Shares every collaborator with this instance, so nothing is reloaded or recreated for
        // the copy.
        return new EditProfileFormInteractorImpl(threadExecutor, mainThread, editProfileRepository, localizationRepository,
                profileRepository, bookingRepository, profileMapper, callback, editProfileMapper, localizationMapper);
    }
}
