/*
 * Sends a push device update to the IxtaLin API and returns the response entity. updateDevice
 * stores the request in a field and then calls the inherited load(). loadData builds a standard
 * unit of work that reads that field when it makes the call, and hands that work to the strategy
 * from getStrategy().
 */
package se.ixtalin.data.repository.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.push.PushUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.push.PushUpdateDeviceEntity;
import se.ixtalin.data.repository.AppExecutors;
import se.ixtalin.data.repository.NetworkBasedRepository;
import se.ixtalin.data.repository.PushUpdateDeviceRepository;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class PushUpdateDeviceRepositoryImpl extends NetworkBasedRepository<PushUpdateDeviceEntity> implements PushUpdateDeviceRepository {

    /**
     * Set before each load() through setUpdateDeviceRequest, and read only when the unit of work
     * runs.
     */
    private PushUpdateDeviceRequest updateDeviceModel;

    private final IxtaLinApi api;
    private final String url;

    public PushUpdateDeviceRepositoryImpl(@NonNull final IxtaLinApi ixtaLinService,
                                          @NonNull final AppExecutors appExecutors,
                                          @NonNull final String url) {
        super(appExecutors);
        this.api = ixtaLinService;
        this.url = url;
    }

    @Override
    protected PushUpdateDeviceEntity loadData() throws IOException {
        final StandardUnitOfWork<PushUpdateDeviceEntity> unitOfWork = new StandardUnitOfWork<PushUpdateDeviceEntity>(api, null, null) {
            @Override
            protected @Nullable
            Response<PushUpdateDeviceEntity> getApiResponse(@Nullable final IxtaLinApi api) throws IOException {
                final Response<PushUpdateDeviceEntity> response;
                // With no url, no request is sent and the unit of work is given a null response
                // instead.
                if (url == null) {
                    response = null;
                } else {
                    response = api.pushUpdateDevice(url, updateDeviceModel)
                            .execute();
                }

                return response;
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    /**
     * Lets tests set the request body without starting a network call; updateDevice goes through
     * it as well.
     */
    @VisibleForTesting
    public void setUpdateDeviceRequest(final PushUpdateDeviceRequest updateDeviceRequestModel) {
        this.updateDeviceModel = updateDeviceRequestModel;
    }

    @Override
    public PushUpdateDeviceEntity updateDevice(final PushUpdateDeviceRequest updateDeviceRequestModel) throws IOException {
        setUpdateDeviceRequest(updateDeviceRequestModel);
        return load();
    }

    @Override
    protected boolean isDataValid(@NonNull PushUpdateDeviceEntity data) {
        return true;
    }
}
