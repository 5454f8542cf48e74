/*
 * Holds one account page model as a persistable object. It is valid only when the model given to
 * the constructor is non-null, since nothing can replace it later.
 */
package se.ixtalin.capp.helpers.persistence;

import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capp.interfaces.Persistable;

public class MyAccountManager implements Persistable {

    private MyAccountPageModel myAccount;

    public MyAccountManager(MyAccountPageModel myAccount) {
        this.myAccount = myAccount;
    }

    public MyAccountPageModel getMyAccount() {
        return myAccount;
    }

    @Override
    public boolean isValid() {
        return myAccount != null;
    }
}
