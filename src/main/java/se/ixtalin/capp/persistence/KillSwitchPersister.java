/*
 * Keeps kill-switch state in its own SharedPreferences file: one boolean dismissed flag per
 * message id, plus the popup model list stored as Gson JSON. getKillSwitchModel rebuilds a
 * KillSwitchModel from that JSON, and deleteKillSwitchPopups clears it.
 */
package se.ixtalin.capp.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchModel;
import se.ixtalin.data.api.entity.response.killswitch.KillSwitchPopupModel;

public class KillSwitchPersister extends SharedPreferencesPersister {

    private static final String TEMPLATE_MESSAGE_ID = "{{MESSAGE_ID}}";
    /**
     * The placeholder is replaced by the message id, so id "42" gives the key
     * "companion-app.kill-switch-dismissed-42".
     */
    private static final String KEY_KILL_SWITCH_DISMISSED = "companion-app.kill-switch-dismissed-" + TEMPLATE_MESSAGE_ID;
    private static final String KEY_KILL_SWITCH_POPUPS = "companion-app.kill-switch-popup-models";
    private static final String KEY_KILL_SWITCH_PREFERENCES = "companion-app-kill-switch";

    public KillSwitchPersister(Context context)
    {
        super(context, KEY_KILL_SWITCH_PREFERENCES);
    }


    public void setDismissed(final String messageId, final boolean dismissed)
    {
        final String key = keyFromId(messageId);

        //guard against null keys
        if(key != null){
            final SharedPreferences sp = getSharedPreferences();
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, dismissed);
            editor.apply();
        }
    }

    public boolean hasBeenDismissed(final String messageId) {
        // A null id counts as not dismissed, and a missing key defaults to false.
        if(messageId == null) return false;
        return getSharedPreferences().getBoolean(keyFromId(messageId), false);
    }

    private String keyFromId(final String messageId){
        return messageId != null ? KEY_KILL_SWITCH_DISMISSED.replace(TEMPLATE_MESSAGE_ID, messageId) : null;
    }

    public void storeKillSwitchPopups(List<KillSwitchPopupModel> killSwitchPopupModel)
    {
        final SharedPreferences pm = getSharedPreferences();

        final SharedPreferences.Editor editor = pm.edit();

        // A null or empty list removes the stored JSON, so getKillSwitchModel then returns null
        // instead of a model with an empty list.
        if(killSwitchPopupModel!= null && !killSwitchPopupModel.isEmpty()){
            editor.putString(KEY_KILL_SWITCH_POPUPS, TCGsonFactory.GSON_FACTORY.getGson().toJson(killSwitchPopupModel));
            editor.apply();
        } else {
            editor.remove(KEY_KILL_SWITCH_POPUPS).apply();
        }
    }

    public void deleteKillSwitchPopups() {
        getSharedPreferences().edit().remove(KEY_KILL_SWITCH_POPUPS).apply();
    }

    public KillSwitchModel getKillSwitchModel()
    {
        final SharedPreferences pm = getSharedPreferences();
        final String popupModelString = pm.getString(KEY_KILL_SWITCH_POPUPS, null);

        // Returns null when no popups are stored.
        if(popupModelString == null) return null;

        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();

        // The TypeToken keeps the generic element type, so Gson builds KillSwitchPopupModel
        // elements instead of generic maps.
        Type listType = new TypeToken<List<KillSwitchPopupModel>>(){}.getType();

        return new KillSwitchModel((List) gson.fromJson(popupModelString, listType));
    }

}
