/*
 * Backs the login start screen, which offers email login, member creation and Facebook login. The
 * constructor starts a load: its localization result sets the title, and its full result maps a
 * LoginModel into loginUiModel. The button and Facebook bindings read that model and stay disabled
 * or hidden while it is null. A Facebook SDK login is then exchanged for an app authentication and
 * the account page is fetched, with a progress overlay shown across both requests. setOnline
 * refreshes the offline banner and retries the load when nothing has been loaded yet.
 */
package se.ixtalin.capp.viewmodels.login;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.Bindable;

import com.facebook.login.LoginResult;

import java.util.List;
import java.util.Map;

import se.ixtalin.capi.models.AuthenticationResponseModel;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capi.models.MyAccountPageModel;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.features.FeaturesModel;
import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.analytics.AnalyticsWrapper;
import se.ixtalin.capp.interactor.AuthenticateWithFacebookInteractor;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.interactor.LoginModelInteractor;
import se.ixtalin.capp.interactor.MyAccountInteractor;
import se.ixtalin.capp.models.business.login.LoginModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.login.LoginUiModel;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.mapper.common.LinkUiMapper;
import se.ixtalin.capp.models.ui.mapper.login.LoginModelUiMapper;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.data.api.entity.request.authenticate.FacebookAuthEntity;

import timber.log.Timber;

public class LoginStartViewModel extends LocalizationViewModel implements LoginModelInteractor.Callback,
        AuthenticateWithFacebookInteractor.Callback, MyAccountInteractor.Callback {

    /**
     * Provider id sent alongside the Facebook access token in the authentication request.
     */
    private static final String PROVIDER_ID = "1";

    private final Delegate delegate;
    private final InteractorFactory interactorFactory;
    private final AnalyticsWrapper analytics;
    private final LoginModelInteractor loginModelInteractor;
    private final String analyticsScreenId;
    /**
     * Null until onAllDataLoadCompleted; the binding getters check for that.
     */
    private LoginUiModel loginUiModel;
    private AuthenticateWithFacebookInteractor authenticateWithFacebookInteractor;
    private boolean showProgressOverlay;
    private boolean isOnline;
    private MyAccountInteractor myAccountInteractor;
    /**
     * Maps the loaded LoginModel and its links into the ui model.
     */
    private UiMapper<LoginModel, LoginUiModel> mapper = new LoginModelUiMapper(new LinkUiMapper());
    private final Map<String, Object> loginData;

    public LoginStartViewModel(InteractorFactory interactorFactory, Resources resources,
                               AnalyticsWrapper analytics, String analyticsScreenId, Map<String, Object> loginData, Delegate delegate) {
        super(resources);
        this.analyticsScreenId = analyticsScreenId;
        this.delegate = delegate;
        this.analytics = analytics;
        this.loginData = loginData;
        this.interactorFactory = interactorFactory;
        loginModelInteractor = interactorFactory.getLoginModelInteractor(this);
        // Results arrive through onLocalizationLoadCompleted, onAllDataLoadCompleted or onFail.
        loginModelInteractor.execute();
    }

    public void onDestroy() {
        // Cancels the load and any request started; the Facebook and account interactors exist
        // only after a Facebook login.
        loginModelInteractor.cancel();
        if(myAccountInteractor != null) {
            myAccountInteractor.cancel();
        }
        if(authenticateWithFacebookInteractor != null) {
            authenticateWithFacebookInteractor.cancel();
        }
    }

    @Override
    public void onLocalizationLoadCompleted(LocalizationsModel localizations) {
        // Localizations are stored before getString reads the title from them, and bindings
        // refresh even if loginUiModel is still null.
        super.setLocalizations(localizations.getLocalizations());

        delegate.setTitle(getString(R.string.tc_localized_login_email_header));
        notifyChange();
    }

    @Override
    public void onAllDataLoadCompleted(LocalizationsModel localizationsModel, FeaturesModel featuresModel, LoginModel loginModel) {
        // Only the LoginModel is used; notifyChange re-evaluates every button and visibility
        // binding.
        loginUiModel = mapper.map(loginModel);
        notifyChange();
    }

    @Override
    public void onFail(Exception exception) {
        // Failure is only logged and loginUiModel stays null, so a later setOnline(true) retries
        // the load.
        Timber.w(exception);
    }

    @Bindable
    public boolean isLoginBtnEnabled() {
        return loginUiModel != null && loginUiModel.getAuthenticateLink() != null;
    }

    @Bindable
    public boolean isRegisterBtnEnabled() {
        return isCreateMemberLink();
    }

    @Bindable
    public int getNoInternetMessageVisibility() {
        // INVISIBLE rather than GONE keeps the message's space in the layout while online.
        return isOnline ? View.INVISIBLE : View.VISIBLE;
    }

    private boolean isCreateMemberLink() {
        return loginUiModel != null && loginUiModel.getCreateMemberLink() != null;
    }

    public void setOnline(boolean online) {
        // On coming online, reloads only when no model is loaded and no load is running, so
        // repeated calls don't start parallel loads.
        isOnline = online;
        notifyPropertyChanged(BR.noInternetMessageVisibility);
        if (online && shouldFetch()) {
            loginModelInteractor.execute();
        }
    }

    public void showProgressOverlay() {
        showProgressOverlay = true;
        notifyPropertyChanged(BR.progressOverlayVisibility);
    }

    public void hideProgressOverlay() {
        showProgressOverlay = false;
        notifyPropertyChanged(BR.progressOverlayVisibility);
    }

    @Bindable
    public int getProgressOverlayVisibility() {
        return showProgressOverlay ? View.VISIBLE : View.GONE;
    }

    private boolean shouldFetch() {
        return loginUiModel == null && !loginModelInteractor.isRunning();
    }

    private String getFacebookUrl() {
        if (loginUiModel == null) {
            return null;
        }
        LinkUiModel fbLink = loginUiModel.getFacebookLink();
        return fbLink != null ? fbLink.getHref() : null;
    }

    public String getAnalyticsScreenId() {
        return analyticsScreenId;
    }

    public void onLoginBtnClick(View v) {
        delegate.openLoginScreen(loginUiModel);
    }

    @Bindable
    public int getFacebookBtnVisibility() {
        // Visible only when there is both a Facebook href and a permissions list. The
        // getFacebookUrl null check also covers a null loginUiModel.
        return getFacebookUrl() != null && loginUiModel.getFacebookPermissions() != null ?
                View.VISIBLE : View.GONE;
    }

    public void onFacebookBtnClick(View v) {
        List<String> permissions = loginUiModel.getFacebookPermissions();
        // The delegate runs the Facebook SDK login with the permissions from the loaded model.
        delegate.facebookLogin(permissions);
    }

    public void onRegisterBtnClick(View v) {
        if (!isCreateMemberLink()) {
            return;
        }
        delegate.openCreateMemberScreen(loginUiModel.getCreateMemberLink());
    }

    public void onFacebookLoginSuccess(LoginResult loginResult) {
        // Exchanges the SDK access token, tagged with PROVIDER_ID, for an app login at the
        // Facebook link's href. The overlay shows until a callback hides it.
        authenticateWithFacebookInteractor = interactorFactory.getAuthenticateWithFacebookInteractor(getFacebookUrl(), this);
        FacebookAuthEntity authModel = new FacebookAuthEntity(loginResult.getAccessToken().getToken(), PROVIDER_ID);
        authenticateWithFacebookInteractor.executeAuthenticateWithFacebook(authModel);
        showProgressOverlay();
    }

    @Override
    public void onAuthenticationWithFacebookCompleted(AuthenticationResponseModel authModel) {
        // Logs the login, passes the response on, then fetches the account page. The overlay stays
        // up until onMyAccountRetrieved or onMyAccountRetrievalFailed hides it.
        analytics.logLoginWithFacebook(loginData);
        delegate.onUserAuthenticate(authModel);

        myAccountInteractor = interactorFactory.getMyAccountInteractor(analytics, this);
        myAccountInteractor.execute();
        showProgressOverlay();
    }

    @Override
    public void onAuthenticationWithFacebookFailed(TcApiError error) {
        hideProgressOverlay();
        delegate.showErrorDialog(error);
    }

    @Override
    public void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel) {
        hideProgressOverlay();
        delegate.onMyAccountRetrieved(myAccountPageModel);
    }

    @Override
    public void onMyAccountRetrievalFailed(TcApiError error) {
        hideProgressOverlay();
        delegate.onFailedInitialMyAccount(error);
    }

    /**
     * Implemented by the hosting screen to navigate, run the Facebook SDK login, show errors and
     * take login results.
     */
    public interface Delegate {
        void openCreateMemberScreen(LinkUiModel linkUiModel);

        void openLoginScreen(LoginUiModel loginUiModel);

        void facebookLogin(List<String> permissions);

        void onUserAuthenticate(AuthenticationResponseModel authModel);

        void onMyAccountRetrieved(MyAccountPageModel myAccountPageModel);

        void showErrorDialog(TcApiError error);

        void onFailedInitialMyAccount(TcApiError error);

        void setTitle(String title);
    }
}
