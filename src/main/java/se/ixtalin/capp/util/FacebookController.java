/*
 * Wraps the Facebook login SDK behind one lazily created shared instance. Every method first
 * checks that the SDK is initialized. Before initialization the calls do nothing and
 * createCallbackManager returns null, so callers must handle a missing manager. The manager
 * created here is the one passed to registerCallback, onActivityResult and unregisterCallback,
 * which link login results to the registered callback.
 */
package se.ixtalin.capp.util;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.List;

import se.ixtalin.capp.fragments.login.LoginStartFragment;

public class FacebookController
{
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static FacebookController INSTANCE;

    public static FacebookController getInstance()
    {
        if (INSTANCE == null)
        {
            INSTANCE = new FacebookController();
        }

        return INSTANCE;
    }

    public boolean isInitialized()
    {
        return FacebookSdk.isInitialized();
    }

    @Nullable
    public CallbackManager createCallbackManager()
    {
        return isInitialized() ? CallbackManager.Factory.create() : null;
    }

    public void logInWithReadPermissions(LoginStartFragment fragment, List<String> permissions)
    {
        if (isInitialized())
        {
            LoginManager.getInstance().logInWithReadPermissions(fragment, permissions);
        }
    }

    public void registerCallback(@NonNull CallbackManager callbackManager, FacebookCallback<LoginResult> callback)
    {
        if (isInitialized())
        {
            LoginManager.getInstance().registerCallback(callbackManager, callback);
        }
    }

    public void unregisterCallback(@NonNull CallbackManager callbackManager)
    {
        if (isInitialized())
        {
            LoginManager.getInstance().unregisterCallback(callbackManager);
        }
    }

    public void onActivityResult(@NonNull CallbackManager callbackManager, int requestCode, int resultCode, Intent data)
    {
        if (isInitialized())
        {
            // Passes the activity result to the manager, which routes a login result to the
            // callback registered for it.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void clearFacebookSession()
    {
        if (isInitialized())
        {
            LoginManager.getInstance().logOut();
        }
    }
}
