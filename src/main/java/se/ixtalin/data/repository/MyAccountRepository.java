/*
 * Contract for the my-account page model: choose a strategy, load the model, insert or delete it,
 * plus a listener interface that reports authentication errors with a message.
 */
package se.ixtalin.data.repository;

import java.io.IOException;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.data.repository.strategy.Strategy;

public interface MyAccountRepository  {

    void setStrategy(Strategy strategy);

    MyAccountPageModel load() throws IOException;

    void insert(MyAccountPageModel myAccountPageModel);

    void delete();

    interface MyAccountRepositoryListener {
        void onAuthenticationError(String message);
    }
}
