/*
 * Keeps one LoginModel as a Gson JSON string under a single key in a private SharedPreferences
 * file. Writes use commit, so the value is on disk by the time insert or delete returns.
 */
package se.ixtalin.capp.dao.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import se.ixtalin.data.api.entity.response.login.LoginModel;
import se.ixtalin.data.dao.LoginModelDao;

public class LoginModelPersisterDao implements LoginModelDao {

    private static final String KEY_JSON_VALUE = "key_json_value";
    private static final String PREFERENCE_NAME = "login_model";
    private final SharedPreferences pref;
    private final Gson gson;

    public LoginModelPersisterDao(Context context, Gson gson) {
        this.pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    /**
     * The lint suppression covers the synchronous commit. Null or invalid models leave the stored
     * JSON untouched.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public void insert(LoginModel loginModel) {
        if (loginModel == null || !loginModel.isValid()) {
            return;
        }
        pref.edit().putString(KEY_JSON_VALUE, gson.toJson(loginModel)).commit();
    }

    /**
     * Clears every key in the login_model preferences file, not only the JSON entry.
     */
    @SuppressLint("ApplySharedPref")
    @Override
    public void delete() {
        pref.edit().clear().commit();
    }

    @Override
    public void update(LoginModel loginModel) {
        insert(loginModel);
    }

    /**
     * A missing key, JSON that Gson maps to null, or a model that fails isValid all yield null.
     */
    @Override
    public LoginModel load() {
        final String json = pref.getString(KEY_JSON_VALUE, null);
        if (json == null) {
            return null;
        }
        final LoginModel model = gson.fromJson(json, LoginModel.class);
        if (model == null || !model.isValid()) {
            return null;
        }
        return model;
    }
}
