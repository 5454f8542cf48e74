/*
 * Gathers the data for the feedback screen in two stages and reports each stage to a callback on
 * the main thread. load stores an optional topic and starts the run. run maps the localizations
 * and features and adds the user's email. When the topic asks for contact details, it also adds a
 * booking with its contact information, then posts this fundamental model. Unless the interactor
 * was canceled in the meantime, run then loads the feedback entity, adds it to the same builder
 * and posts the complete model. Missing localizations and every IOException go to a single failure
 * callback.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.contact.ContactInformationModel;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capi.models.profile.ProfileModel;
import se.ixtalin.capp.interactor.FeedbackInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationLocalizations;
import se.ixtalin.capp.models.business.booking.contactinfo.LocalizedContactInformationModel;
import se.ixtalin.capp.models.business.feedback.FeedbackFeatures;
import se.ixtalin.capp.models.business.feedback.FeedbackModel;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;
import se.ixtalin.capp.models.business.feedback.LocalizedFeedbackModel;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.feedback.FeedbackLocalizationMapper;
import se.ixtalin.capp.util.DateUtil;
import se.ixtalin.data.api.entity.request.feedback.FeedbackEntityModel;
import se.ixtalin.data.repository.BookingRepository;
import se.ixtalin.data.repository.MyAccountRepository;
import se.ixtalin.data.repository.Repository;

import timber.log.Timber;

/**
 * Implementation for maintaining all the data for the Feedback Component.
 */

public class FeedbackInteractorImpl extends BaseInteractor implements FeedbackInteractor {

    /**
     * Upper bound on how long retrieveBooking blocks the background thread waiting for bookings;
     * once it elapses, the lookup goes ahead with whatever the repository holds.
     */
    private static final int BOOKING_LOAD_TIMEOUT_SECONDS = 5;

    private final Repository<LocalizationsModel> localizationsRepository;
    private final Repository<FeaturesModel> featuresRepository;
    private final Repository<FeedbackEntityModel> feedbackDataRepository;
    private final MyAccountRepository localMyAccountRepository;
    private final BookingRepository bookingRepository;

    private final Mapper<ProfileModel, String> emailMapper;
    private final Mapper<FeedbackEntityModel, FeedbackModel> feedbackMapper;
    private final FeedbackLocalizationMapper feedbackLocalizationMapper;
    private final Mapper<FeaturesModel, FeedbackFeatures> featuresMapper;
    private final Mapper<ContactInformationModel, se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationModel> contactInfoMapper;
    private final Mapper<LocalizationsModel, ContactInformationLocalizations> contactLocalizationsMapper;
    private final FeedbackInteractor.Callback callback;

    /**
     * Set by load, or directly through setTopicModel, before run reads it; a null topic means no
     * booking lookup.
     */
    @Nullable
    private FeedbackTopicModel feedbackTopicModel;

    @SuppressWarnings("squid:S00107")
    public FeedbackInteractorImpl(@NonNull final BackgroundThreadExecutor threadExecutor,
                           @NonNull final MainThreadExecutor mainThread,
                           @NonNull final Repository<LocalizationsModel> localizationsRepository,
                           @NonNull final Repository<FeaturesModel> featuresRepository,
                           @NonNull final Repository<FeedbackEntityModel> feedbackDataRepository,
                           @NonNull final MyAccountRepository localMyAccountRepository,
                           @NonNull final BookingRepository bookingRepository,
                           @NonNull final Mapper<ProfileModel, String> emailMapper,
                           @NonNull final Mapper<FeedbackEntityModel, FeedbackModel> feedbackMapper,
                           @NonNull final FeedbackLocalizationMapper feedbackLocalizationMapper,
                           @NonNull final Mapper<FeaturesModel, FeedbackFeatures> featuresMapper,
                           @NonNull final Mapper<ContactInformationModel, se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationModel> contactInfoMapper,
                           @NonNull final Mapper<LocalizationsModel, ContactInformationLocalizations> contactLocalizationsMapper,
                           @NonNull final Callback callback) {
        super(threadExecutor, mainThread);
        this.localizationsRepository = localizationsRepository;
        this.featuresRepository = featuresRepository;
        this.feedbackDataRepository = feedbackDataRepository;
        this.localMyAccountRepository = localMyAccountRepository;
        this.bookingRepository = bookingRepository;
        this.emailMapper = emailMapper;
        this.feedbackMapper = feedbackMapper;
        this.feedbackLocalizationMapper = feedbackLocalizationMapper;
        this.featuresMapper = featuresMapper;
        this.contactInfoMapper = contactInfoMapper;
        this.contactLocalizationsMapper = contactLocalizationsMapper;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {

            LocalizationsModel localizations = loadLocally(localizationsRepository);
            // Both reads happen before the null check, so a failing features read throws its
            // IOException even when the localizations are missing.
            FeedbackFeatures features = featuresMapper.map(loadLocally(featuresRepository));

            // A null result is turned into its own IOException, because every later step needs the
            // localizations.
            if (localizations == null) {
                postFail(new IOException("Failed to load Localizations"));
                return;
            }

            final LocalizedFeedbackModel.Builder feedbackModelBuilder = new LocalizedFeedbackModel.Builder();

            // The localization mapper also receives the topic, so the texts can depend on it, and
            // the topic itself is stored in the model unchanged.
            feedbackModelBuilder.feedbackLocalizationsModel(feedbackLocalizationMapper.map(localizations, feedbackTopicModel))
                    .topic(feedbackTopicModel)
                    .email(getEmail())
                    .isPrivacyPolicyEnabled(features.isPrivacyPolicy())
                    .isContactSupportCardEnabled(features.isContactSupportEnabled())
                    .isContactDestinationCardEnabled(features.isContactDestinationEnabled());

            // May block for up to BOOKING_LOAD_TIMEOUT_SECONDS while the bookings load.
            BookingModel bookingModel = retrieveBooking(feedbackTopicModel);

            // Without a booking the builder gets no booking data at all; the reservation code, the
            // ongoing state and the contact info are set together.
            if (bookingModel != null) {
                feedbackModelBuilder.booking(
                        bookingModel.getReservationCode(),
                        bookingModel.isOngoing(getCurrentDate()),
                        getContactInfo(localizations, bookingModel));
            }

            // The first post happens before the feedback entity is read, so the fundamental data
            // is delivered while the second load is still running; the same builder is built again
            // afterwards.
            postFundamentalDataRetrieved(feedbackModelBuilder.build());

            // isCanceled is checked only here, between the two stages, so a cancel that comes
            // later still lets the complete model be posted.
            if (isCanceled) {
                return;
            }

            FeedbackEntityModel feedbackEntity = feedbackDataRepository.load();
            feedbackModelBuilder.feedbackModel(feedbackMapper.map(feedbackEntity));

            // The builder still holds every first-stage value, so this second model adds the
            // feedback model to what was already posted.
            postFeedbackReceived(feedbackModelBuilder.build());

        } catch (IOException e) {
            // Covers failures from the localization, features, email and feedback reads alike.
            postFail(e);
        }
    }

    @Nullable
    private String getEmail() throws IOException {
        MyAccountPageModel myAccountPageModel = localMyAccountRepository.load();
        if (myAccountPageModel == null) {
            return null;
        } else {
            return emailMapper.map(myAccountPageModel.getProfileModel());
        }
    }

    @Nullable
    private BookingModel retrieveBooking(@Nullable FeedbackTopicModel feedbackTopicModel) {
        try {
            // Wait a bounded time for the bookings to be loaded
            CountDownLatch latch = new CountDownLatch(1);
            bookingRepository.ensureLoadedData(latch::countDown);
            latch.await(BOOKING_LOAD_TIMEOUT_SECONDS, TimeUnit.SECONDS);

            // A topic with a booking reference and contact details enabled looks up that exact
            // booking. With contact details but no reference, the first booking ongoing on today's
            // date, converted without time zone, is used. A null topic, or one that hides contact
            // details, gives null. For example, reference R with contact details shown returns
            // getBooking(R).
            if (feedbackTopicModel != null && feedbackTopicModel.getBookingReference() != null && feedbackTopicModel.showContactDetails()) {
                return bookingRepository.getBooking(feedbackTopicModel.getBookingReference());
            } else if (feedbackTopicModel != null && feedbackTopicModel.showContactDetails()) {
                return bookingRepository.getFirstOngoingBooking(DateUtil.convertDateWithoutTimeZone(getCurrentDate()));
            } else {
                return null;
            }
        } catch (InterruptedException e) {
            // An interrupted wait logs a warning and yields no booking instead of failing the
            // whole load.
            Timber.w("Failed to load bookings in time for timeout. ");
            return null;
        }
    }

    @Nullable
    private LocalizedContactInformationModel getContactInfo(@NonNull LocalizationsModel localizations,
                                                            @Nullable BookingModel bookingModel) {
        // run calls this only with a non-null booking, so this check guards any other caller.
        if (bookingModel == null) {
            return null;
        }
        se.ixtalin.capp.models.business.booking.contactinfo.ContactInformationModel contactInfo = contactInfoMapper.map(bookingModel.getContactInformationModel());
        ContactInformationLocalizations contactInformationLocalizations = contactLocalizationsMapper.map(localizations);
        // Contact info is returned only when both the mapped contact data and its localizations
        // are non-null; otherwise the booking is shown without it.
        if (contactInfo != null && contactInformationLocalizations != null) {
            return new LocalizedContactInformationModel(contactInformationLocalizations, contactInfo);
        } else {
            return null;
        }
    }

    /**
     * The single source of the current time, used both for the ongoing check in run and for the
     * booking lookup.
     */
    private Date getCurrentDate() {
        return new Date();
    }

    /**
     * Public for tests, so a topic can be set without starting a run; load goes through it too.
     */
    @VisibleForTesting
    public void setTopicModel(@Nullable FeedbackTopicModel feedbackTopicModel) {
        this.feedbackTopicModel = feedbackTopicModel;
    }

    @Override
    public void load(@Nullable FeedbackTopicModel feedbackTopicModel) {
        setTopicModel(feedbackTopicModel);
        // The topic is stored first because run reads it from the field on the background thread.
        execute();
    }

    /**
     * Each of these three helpers wraps one callback call in executeOnMainThread, and every
     * callback call in this class goes through them.
     */
    private void postFundamentalDataRetrieved(final LocalizedFeedbackModel model) {
        executeOnMainThread(() -> callback.onFundamentalFeedbackModelRetrieved(model));
    }

    private void postFeedbackReceived(@NonNull final LocalizedFeedbackModel model) {
        executeOnMainThread(() -> callback.onCompleteFeedbackModelRetrieved(model));
    }

    private void postFail(final IOException e) {
        executeOnMainThread(() -> callback.onFeedbackDataLoadFail(e));
    }
}
