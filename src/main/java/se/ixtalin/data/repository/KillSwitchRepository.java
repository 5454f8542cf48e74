/*
 * Loads the kill switch model from the link in the stored root model and records which alerts have
 * been dismissed. loadData runs a StandardUnitOfWork over the kill switch DAO through the strategy
 * from getStrategy. The dismissal methods skip the network and go straight to that same DAO, keyed
 * by alert id.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.kevinsawicki.halligan.Link;

import java.io.IOException;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.KillSwitchDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;
import se.ixtalin.data.repository.strategy.util.UnitOfWorkSingleEntity;

public class KillSwitchRepository extends BaseRepository<KillSwitchModel> {

    private final IxtaLinApi api;
    private final RootModelDao rootModelDao;
    private final KillSwitchDao killSwitchDao;

    public KillSwitchRepository(@NonNull IxtaLinApi api,
                                @NonNull DaoFactory daoFactory,
                                @Nullable AppExecutors executors) {
        super(executors);
        this.api = api;
        this.rootModelDao = daoFactory.getRootModelDao();
        this.killSwitchDao = daoFactory.getKillSwitchDao();
    }

    @Override
    protected KillSwitchModel loadData() throws IOException {

        final UnitOfWorkSingleEntity<KillSwitchModel> unitOfWork =
                new StandardUnitOfWork<KillSwitchModel>(api, killSwitchDao) {

                    @Nullable
                    @Override
                    protected Response<KillSwitchModel> getApiResponse(IxtaLinApi api) throws IOException {
                        // The link comes from a fresh root model load each time, and a missing
                        // link yields a null response with no request.
                        Link link = rootModelDao.load().getKillSwitchLink();
                        if (link == null) {
                            return null;
                        } else {
                            return api.getKillSwitch(link.href).execute();
                        }
                    }
                };
        return getStrategy().doWork(unitOfWork);
    }

    @Override
    protected boolean isDataValid(@NonNull KillSwitchModel killSwitchModel) {
        return killSwitchModel.isValid();
    }

    /**
     * Stores the dismissed flag for one alert id in the kill switch DAO; the same id must be
     * passed to hasBeenDismissed to read the flag back.
     */
    public void setDismissed(String alertId, boolean dismissed) {
        killSwitchDao.setDismissed(alertId, dismissed);
    }

    /**
     * Reads the flag written by setDismissed for this alert id, answered entirely from the DAO
     * with no network call.
     */
    public boolean hasBeenDismissed(String alertId) {
        return killSwitchDao.hasBeenDismissed(alertId);
    }
}
