/*
 * Wraps the BravirexAPI singleton in a lazily created facade. getInstance must be called before
 * any instance method, because it is the only place that sets the static apiInstance. Event
 * tracking, listener and profile-ID calls pass straight through to that API. The two ID getters
 * read the API's ProfileConfig and return null when the handler or its config is absent.
 */
package se.ixtalin.capp.bravirex.api;

import android.content.Context;

import com.bravirex.android.ApiListener;
import com.bravirex.android.BravirexAPI;
import com.bravirex.android.common.ProfileConfig;

import java.util.Map;

public class BravirexFacade {
    private static BravirexFacade instance;
    private static BravirexAPI apiInstance;

    /**
     * The context is read only on the first call. Later calls return the same facade and ignore
     * their argument.
     */
    public static BravirexFacade getInstance(Context context){
        if(instance == null){
            instance = new BravirexFacade();
            apiInstance = BravirexAPI.getInstance(context);
        }
        return instance;
    }

    public void setTemporaryProfileID(String temporaryProfileID){
        apiInstance.setTemporaryProfileID(temporaryProfileID);
    }

    public void trackEvent(String eventName, Map<String, Object> customMap){
        apiInstance.trackEvent(eventName, customMap);
    }

    public void removeApiListener(ApiListener listener){
        apiInstance.removeApiListener(listener);
    }

    public void addApiListener(ApiListener listener){
        apiInstance.addApiListener(listener);
    }

    public void setCanonicalProfileId(String id){
        apiInstance.setCanonicalProfileId(id);
    }

    public void mergeProfile(){
        apiInstance.mergeProfile();
    }

    /**
     * Reads the public analyticHandler field directly and yields null when it is unset, so both
     * getters below handle a null config.
     */
    private ProfileConfig getConfig(){
        return apiInstance.analyticHandler != null
                ? apiInstance.analyticHandler.getProfileConfig() : null;
    }

    public String getTemporaryProfileId(){
        ProfileConfig config = getConfig();
        return config != null ? config.getTempProfileId(): null;
    }

    public String getCanonicalProfileId(){
        ProfileConfig config = getConfig();
        return config != null ? config.getCanonicalProfileId(): null;
    }
}
