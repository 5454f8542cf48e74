/*
 * Runs one profile update per start request. The edit link and field values arrive as intent
 * extras, are mapped into a ProfileUpdateModel and sent through a ProfileUpdateInteractor that
 * reports back to this service. A client that binds through LocalBinder and calls setCallback
 * hears whether the update completed or failed, and the service then stops itself. A newer start
 * request cancels any interactor still in flight, so only the latest update is sent.
 */
package se.ixtalin.capp.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.helpers.LoginHelper;
import se.ixtalin.capp.interactor.ProfileUpdateInteractor;
import se.ixtalin.capp.models.business.mapper.profile.ProfileUpdateMapper;
import se.ixtalin.capp.models.business.profile.ProfileUpdateModel;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;

public class ProfileUpdateService extends Service implements ProfileUpdateInteractor.Callback {

    /**
     * Both extras must be present, or onStartCommand throws.
     */
    private static final String KEY_EDIT_PROFILE_HREF = "edit_profile_href";
    private static final String KEY_PROFILE_FIELD_VALUES = "profile_field_values";

    private static Intent getIntent(Context context) {
        return new Intent(context, ProfileUpdateService.class);
    }

    /**
     * The values are copied into an ArrayList because putParcelableArrayListExtra only accepts
     * ArrayList.
     */
    private static Intent getStartIntent(Context context, String editProfileHref, List<ProfileFieldValue> fieldValues) {
        Intent intent = getIntent(context);
        intent.putExtra(KEY_EDIT_PROFILE_HREF, editProfileHref);
        intent.putParcelableArrayListExtra(KEY_PROFILE_FIELD_VALUES, new ArrayList<>(fieldValues));
        return intent;
    }

    public static void startService(Context context, String editProfileHref, List<ProfileFieldValue> fieldValues) {
        context.startService(getStartIntent(context, editProfileHref, fieldValues));
    }

    public static void bindService(Context context, ServiceConnection connection) {
        // Flag 0 leaves out BIND_AUTO_CREATE, so binding never creates the service. The connection
        // only succeeds while a startService call has it running.
        context.bindService(getIntent(context), connection, BIND_ONLY);
    }

    public static void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }

    private static final int BIND_ONLY = 0;

    public class LocalBinder extends Binder {
        public ProfileUpdateService getService() {
            return ProfileUpdateService.this;
        }
    }

    private final LocalBinder binder = new LocalBinder();
    /**
     * Held weakly so a bound client such as a screen is not kept alive by the service. It starts
     * empty, so results that arrive before setCallback are reported to no one.
     */
    private WeakReference<Callback> weakCallback = new WeakReference<>(null);

    private ProfileUpdateInteractor profileUpdateInteractor;

    @Override
    public IBinder onBind(Intent intent) {
        // Only called for bound services
        return binder;
    }

    public void setCallback(Callback callback) {
        weakCallback = new WeakReference<>(callback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent.hasExtra(KEY_EDIT_PROFILE_HREF) && intent.hasExtra(KEY_PROFILE_FIELD_VALUES)) {
            String editProfileHref = intent.getStringExtra(KEY_EDIT_PROFILE_HREF);
            ArrayList<ProfileFieldValue> fieldValues = intent.getParcelableArrayListExtra(KEY_PROFILE_FIELD_VALUES);
            ProfileUpdateModel model = new ProfileUpdateMapper().map(fieldValues);
            sendProfileUpdateToServer(editProfileHref, model);
            // START_REDELIVER_INTENT makes the system redeliver this same intent if the process
            // dies before stopSelf, so the update is sent again.
            return START_REDELIVER_INTENT;
        } else {
            throw new IllegalArgumentException("Cannot start service without required extras.");
        }
    }

    private void sendProfileUpdateToServer(String editProfileHref, ProfileUpdateModel model) {
        // Cancelling the earlier interactor means two updates never race, and the last start
        // request wins.
        if (profileUpdateInteractor != null) {
            profileUpdateInteractor.cancel();
        }

        profileUpdateInteractor = TcApplication.getApp().getInteractorFactory().getProfileUpdateInteractor(editProfileHref, this);
        profileUpdateInteractor.execute(model);
    }

    @Override
    public void onProfileUpdateCompleted() {
        Callback callback = weakCallback.get();
        if (callback != null) {
            callback.onProfileUpdateCompleted();
        }
        // The client is told the result before the service stops.
        stopSelf();
    }

    @Override
    public void onProfileUpdateFailed() {
        Callback callback = weakCallback.get();
        if (callback != null) {
            callback.onProfileUpdateFailed();
        }
        stopSelf();
    }

    @Override
    public void onEmailChanged() {
        // An email change logs the user out and restarts the app instead of reporting to the
        // callback.
        LoginHelper.logoutUserAndRestart(TcApplication.getApp());
    }

    /**
     * Implemented by the bound client and registered with setCallback.
     */
    public interface Callback {
        void onProfileUpdateCompleted();

        void onProfileUpdateFailed();
    }
}
