/*
 * Sends a mobile keys device update request to a URL fixed at construction and returns the
 * service's answer. updateDevice stores the request in a field and then calls load, and the
 * StandardUnitOfWork built in loadData reads that field when it makes the call. The unit of work
 * gets no DAO and no cache, and isDataValid returns true for any entity.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysUpdateDeviceRequest;
import se.ixtalin.data.api.entity.response.keys.MobileKeysUpdateDeviceEntity;
import se.ixtalin.data.dao.MobileKeysOptedInDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class MobileKeysUpdateDeviceRepositoryImpl extends NetworkBasedRepository<MobileKeysUpdateDeviceEntity> implements MobileKeysUpdateDeviceRepository {

    private final IxtaLinApi api;
    /**
     * Request body for the next call, written by updateDevice before load; it stays null until the
     * first update.
     */
    private MobileKeysUpdateDeviceRequest updateDeviceModel;
    private final String url;
    private final MobileKeysOptedInDao dao;

    public MobileKeysUpdateDeviceRepositoryImpl(@NonNull IxtaLinApi api, @NonNull AppExecutors executors,
                                                @NonNull String url, @NonNull MobileKeysOptedInDao dao) {
        super(executors);
        this.api = api;
        this.url = url;
        this.dao = dao;
    }

    @Override
    protected MobileKeysUpdateDeviceEntity loadData() throws IOException {
        UnitOfWorkSingleEntity<MobileKeysUpdateDeviceEntity> unitOfWork = new StandardUnitOfWork<MobileKeysUpdateDeviceEntity>(api, null, null) {

            @Nullable
            @Override
            protected Response<MobileKeysUpdateDeviceEntity> getApiResponse(IxtaLinApi api) throws IOException {
                // The url field is declared non-null but is still checked here; if it is null,
                // null is returned and nothing is sent.
                if (url == null) {
                    return null;
                }
                return api.updateDevice(url, updateDeviceModel).execute();
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull MobileKeysUpdateDeviceEntity updateDeviceModel) {
        return true;
    }

    @VisibleForTesting
    protected void setUpdateDeviceRequest(MobileKeysUpdateDeviceRequest updateDeviceModel) {
        this.updateDeviceModel = updateDeviceModel;
    }

    @Override
    public MobileKeysUpdateDeviceEntity updateDevice(MobileKeysUpdateDeviceRequest model) throws IOException {
        // The model is stored before load so that the request built for this call carries it.
        setUpdateDeviceRequest(model);
        return load();
    }
}
