/*
 * Loads the my-account page by following the my-account link stored in the root model and parsing
 * the raw JSON body into a MyAccountPageModel. loadData builds a JsonReaderUnitOfWork that is
 * given the MyAccountDao, and passes it to the repository's current strategy. Any IOException is
 * first offered to onException, which forwards authentication errors to the optional listener, and
 * is then rethrown. insert and delete go straight to the same DAO.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.github.kevinsawicki.halligan.Link;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Response;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.dao.DaoFactory;
import se.ixtalin.data.dao.MyAccountDao;
import se.ixtalin.data.dao.RootModelDao;
import se.ixtalin.data.exception.NetworkException;
import se.ixtalin.data.repository.strategy.util.JsonReaderUnitOfWork;

/**
 * An implementation of MyAccount repository
 */
public class MyAccountRepositoryImpl extends BaseRepository<MyAccountPageModel> implements MyAccountRepository {
  private final IxtaLinApi api;
  private final MyAccountDao myAccountDao;
  private final RootModelDao rootModelDao;
  private final MyAccountRepositoryListener listener;

  /**
   * Both DAOs are taken from the factory once. The listener may be null, in which case
   * authentication errors are only rethrown.
   */
  MyAccountRepositoryImpl(@NonNull IxtaLinApi api, @NonNull DaoFactory daoFactory,
                          @Nullable MyAccountRepositoryListener listener, @Nullable AppExecutors appExecutors) {
    super(appExecutors);
    this.api = api;
    this.myAccountDao = daoFactory.getMyAccountDao();
    this.rootModelDao = daoFactory.getRootModelDao();
    this.listener = listener;
  }

  @Override
  protected MyAccountPageModel loadData() throws IOException {
    try {
      JsonReaderUnitOfWork<MyAccountPageModel> unitOfWork = new JsonReaderUnitOfWork<MyAccountPageModel>(api, myAccountDao, null) {

        @Nullable
        @Override
        protected Response<ResponseBody> getApiResponse(IxtaLinApi api) throws IOException {
          // rootModelDao.load() is dereferenced without a null check, so a root model must already
          // be stored. A missing my-account link returns null without any request.
          Link link = rootModelDao.load().getMyAccountLink();
          return (link == null) ? null : api.getMyAccount(link.href).execute();
        }

        @Override
        protected MyAccountPageModel parseResponse(JsonReader reader) throws IOException {
          // A fresh model is filled from the reader on each call, so no parsed state carries over
          // between loads.
          final MyAccountPageModel model = new MyAccountPageModel();
          model.parse(reader);
          return model;
        }
      };
      return getStrategy().doWork(unitOfWork);
    } catch (IOException e) {
      // The exception is reported first and then rethrown unchanged, so callers of load still see
      // the failure.
      onException(e);
      throw e;
    }
  }

  @VisibleForTesting
  protected void onException(IOException e) {
    if (e instanceof NetworkException) {
      NetworkException ne = (NetworkException) e;
      if (ne.isAuthenticationError() && listener != null) {
        listener.onAuthenticationError(ne.getMessage());
      }
    }
  }

  @Override
  protected boolean isDataValid(@NonNull MyAccountPageModel data) {
    return data.isValid();
  }

  @Override
  public void insert(MyAccountPageModel data) {
    myAccountDao.insert(data);
  }

  @Override
  public void delete() {
    myAccountDao.delete();
  }
}
