/*
 * Requests a mobile keys invitation for one device by posting its device id to a URL fixed at
 * construction, and deletes the stored invitation on request. retrieveInvitation sets the device
 * id and the strategy before calling load, so both are in place when the request is built. The
 * unit of work is given the mobile keys endpoint DAO and no cache, and removeInvitation deletes
 * through that same DAO.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.request.mobilekeys.MobileKeysInviteMeRequest;
import se.ixtalin.data.api.entity.response.keys.MobileKeysInviteMeEntity;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.MobileKeysEndpointDao;
import se.ixtalin.data.repository.strategy.Strategy;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class MobileKeysInviteRepositoryImpl extends BaseRepository<MobileKeysInviteMeEntity> implements MobileKeysInviteRepository {

    private final IxtaLinApi api;
    private final MobileKeysEndpointDao mobileKeysEndpointDao;

    private final String url;
    /**
     * Set by retrieveInvitation just before load and read when the request body is built; it stays
     * null until the first call.
     */
    private String deviceId;

    public MobileKeysInviteRepositoryImpl(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory,
                                          @NonNull AppExecutors appExecutors, @Nullable String url) {
        super(appExecutors);
        this.api = api;
        this.mobileKeysEndpointDao = daoFactory.getMobileKeysEndpointDao();
        this.url = url;
    }

    @Override
    protected MobileKeysInviteMeEntity loadData() throws IOException {
        UnitOfWorkSingleEntity<MobileKeysInviteMeEntity> unitOfWork = new StandardUnitOfWork<MobileKeysInviteMeEntity>(api, mobileKeysEndpointDao, null) {

            @Nullable
            @Override
            protected Response<MobileKeysInviteMeEntity> getApiResponse(IxtaLinApi api) throws IOException {
                // If the URL given to the constructor is null, no request is sent and null is
                // returned.
                if (url == null) {
                    return null;
                }
                return api.requestInvite(url, new MobileKeysInviteMeRequest(deviceId)).execute();
            }
        };

        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull MobileKeysInviteMeEntity entity) {
        return entity.isValid();
    }

    @VisibleForTesting
    protected void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    @Override
    public MobileKeysInviteMeEntity retrieveInvitation(final Strategy strategy, String deviceId) throws IOException {
        // The device id and strategy are stored first so that both are set before load runs; the
        // request reads the deviceId field rather than this parameter.
        setDeviceId(deviceId);
        setStrategy(strategy);
        return load();
    }

    @Override
    public void removeInvitation() {
        mobileKeysEndpointDao.delete();
    }
}
