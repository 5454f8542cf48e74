/*
 * Keeps one authentication model as a JSON string under a single key in a private
 * SharedPreferences file, using Gson to convert in both directions. Insert and update write only
 * valid models. Delete clears the whole preference file. Load parses the stored string and returns
 * null when the key is absent or the parsed model is invalid.
 */
package se.ixtalin.capp.dao.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import se.ixtalin.data.api.entity.response.login.AuthenticateModel;
import se.ixtalin.data.dao.AuthenticateModelDao;

public class AuthenticateModelPersisterDao implements AuthenticateModelDao {

    private static final String PREFERENCE_NAME = "authenticate_model";
    private static final String KEY_JSON_VALUE = "key_json_value";

    private final SharedPreferences pref;
    private final Gson gson;

    public AuthenticateModelPersisterDao(Context context, Gson gson) {
        // MODE_PRIVATE limits the preference file to this app.
        this.pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void insert(AuthenticateModel model) {
        if (model != null && model.isValid()) {
            // commit() writes synchronously before returning, unlike apply(); the lint annotation
            // silences the warning about that.
            pref.edit().putString(KEY_JSON_VALUE, gson.toJson(model)).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void delete() {
        // clear() removes every key in this preference file, not only the JSON value.
        pref.edit().clear().commit();
    }

    @Override
    public void update(AuthenticateModel model) {
        insert(model);
    }

    @Override
    public AuthenticateModel load() {
        String json = pref.getString(KEY_JSON_VALUE, null);

        // A missing key means nothing valid was ever written or delete cleared it.
        if (json == null) return null;

        AuthenticateModel authenticateModel = gson.fromJson(json, AuthenticateModel.class);

        // A string that parses but fails isValid is treated as no stored model.
        if (authenticateModel != null && authenticateModel.isValid()) {
            return authenticateModel;
        }
        else {
            return null;
        }
    }

}
