/*
 * Retrieves a mobile keys invitation for a booking, either from local storage or from the network,
 * and reports it to an optional Callback on the main thread. retrieveInvite stores the device ID,
 * booking and network flag in fields and then calls execute, so run reads that state on the
 * background thread. In network mode the invite link is taken from the mobile keys root model
 * before the invitation is requested. In local mode the repository is obtained without a URL.
 * After a successful retrieval the booking is recorded as opted in, and the entity is then mapped
 * and posted.
 */
package se.ixtalin.capp.interactor.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capp.interactor.MobileKeysInviteInteractor;
import se.ixtalin.capp.interactor.base.BaseInteractor;
import se.ixtalin.capp.interactor.executor.BackgroundThreadExecutor;
import se.ixtalin.capp.interactor.executor.MainThreadExecutor;
import se.ixtalin.capp.models.business.keys.MobileKeysInviteMe;
import se.ixtalin.capp.models.business.mapper.keys.MobileKeysInviteMeMapper;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysBookingEntity;
import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;
import se.ixtalin.data.api.entity.response.keys.MobileKeysRootModel;
import se.ixtalin.data.repository.MobileKeysInviteRepository;
import se.ixtalin.data.repository.MobileKeysRootRepository;
import se.ixtalin.data.repository.RepositoryFactory;
import se.ixtalin.data.repository.strategy.LocalStorageStrategy;
import se.ixtalin.data.repository.strategy.NetworkStrategy;
import se.ixtalin.data.repository.strategy.Strategy;

public class MobileKeysInviteInteractorImpl extends BaseInteractor implements MobileKeysInviteInteractor {

    private final Callback callback;
    private final RepositoryFactory repositoryFactory;
    private String deviceId;
    private boolean network;
    private BookingModel bookingModel;

    public MobileKeysInviteInteractorImpl(@NonNull final BackgroundThreadExecutor backgroundThreadExecutor,
                                          @NonNull final MainThreadExecutor mainThreadExecutor,
                                          @NonNull final RepositoryFactory repositoryFactory,
                                          @Nullable final Callback callback) {
        super(backgroundThreadExecutor, mainThreadExecutor);
        this.repositoryFactory = repositoryFactory;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Network requests need a device ID. Local retrieval is allowed without one and passes
            // null to retrieveInvitation.
            if (network && deviceId == null) {
                postFail(new IllegalStateException("Cannot request invite without device ID"));
                return;
            }
            final Strategy loadingStrategy = network ? new NetworkStrategy(true) : new LocalStorageStrategy();
            final MobileKeysInviteRepository repository;
            if (network) {
                final MobileKeysRootRepository rootRepository = repositoryFactory.getMobileKeysRootRepository();
                final MobileKeysRootModel rootModel = rootRepository.load();
                // A missing root model or invite link ends the run with an IOException failure
                // instead of building a repository from a null link.
                if (rootModel == null || rootModel.getInviteMeLink() == null) {
                    postFail(new IOException("Unable to load valid MobileKeys Root for network request."));
                    return;
                }
                repository = repositoryFactory.getMobileKeysInviteRepository(rootModel.getInviteMeLink().getHref());
            } else {
                repository = repositoryFactory.getMobileKeysInviteRepository(null);
            }

            // The strategy chosen above is passed in here, so the same call serves both local and
            // network mode.
            final MobileKeysInviteMeEntity inviteMeEntity = repository.retrieveInvitation(loadingStrategy, deviceId);
            if (isCanceled) {
                return;
            }
            // The opt-in is recorded before mapping, in both local and network mode, using the
            // booking's reservation code and main passenger name. If no booking was set, the
            // resulting exception is caught below and posted as a failure.
            repositoryFactory.getMobileKeysOptedInRepository().markBookingAsOptedIn(
                    new MobileKeysBookingEntity(bookingModel.getReservationCode(),
                            bookingModel.getMainPassenger().getFirstName(), bookingModel.getMainPassenger().getLastName()));
            final MobileKeysInviteMe inviteMe = new MobileKeysInviteMeMapper().map(inviteMeEntity);
            postInvitationRetrieved(inviteMe);
        } catch (Exception e) {
            postFail(e);
        }
    }

    /**
     * With a null callback the invitation is dropped, and nothing else is done with it.
     */
    private void postInvitationRetrieved(@Nullable final MobileKeysInviteMe inviteMe) {
        if (callback != null) {
            executeOnMainThread(() -> callback.invitationRetrieved(inviteMe));
        }
    }

    private void postFail(final Exception e) {
        if (callback != null) {
            executeOnMainThread(() -> callback.onFail(e));
        }
    }

    @VisibleForTesting
    public void setDeviceId(final @Nullable String deviceId) {
        this.deviceId = deviceId;
    }

    @VisibleForTesting
    public void setNetwork(final boolean network) {
        this.network = network;
    }

    @VisibleForTesting
    public void setBooking(final @NonNull BookingModel bookingModel) {
        this.bookingModel = bookingModel;
    }

    /**
     * Retrieve a {@link MobileKeysInviteMe} model.
     *
     * @param network  If network should be used or local storage strategy is applied.
     * @param deviceId The installation device ID.
     * @param bookingModel     The booking to request an invite for.
     */
    @Override
    public void retrieveInvite(final boolean network, final @Nullable String deviceId, final @NonNull BookingModel bookingModel) {
        // A null deviceId leaves the previously stored ID in place instead of clearing it, so a
        // later call without an ID reuses the earlier one.
        if (deviceId != null) {
            setDeviceId(deviceId);
        }
        setBooking(bookingModel);
        setNetwork(network);
        // The fields are set before execute so the background run sees this call's values. A
        // second call overwrites the same fields.
        execute();
    }

    @Override
    public void removeInvitation() {
        // Runs directly on the calling thread rather than through execute, using the repository
        // obtained without a URL.
        repositoryFactory.getMobileKeysInviteRepository(null).removeInvitation();
    }
}
