/*
 * Keeps one create-member model as a Gson JSON string under a single key in a private
 * SharedPreferences file. Only valid models are written, by insert or update alike. Delete clears
 * the whole file. Load returns null when the key is missing or the parsed model is invalid.
 */
package se.ixtalin.capp.dao.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import se.ixtalin.data.api.entity.response.login.CreateMemberModel;
import se.ixtalin.data.dao.CreateMemberDao;

public class CreateMemberPersisterDao implements CreateMemberDao {

    private static final String PREFERENCE_NAME = "create_member";
    private static final String KEY_JSON_VALUE = "key_json_value";

    private final SharedPreferences pref;
    private final Gson gson;

    public CreateMemberPersisterDao(Context context, Gson gson) {
        // MODE_PRIVATE limits the preference file to this app.
        this.pref = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void insert(CreateMemberModel model) {
        if (model != null && model.isValid()) {
            // commit() blocks until the write finishes, which is why the apply() lint warning is
            // suppressed.
            pref.edit().putString(KEY_JSON_VALUE, gson.toJson(model)).commit();
        }
    }

    @SuppressLint("ApplySharedPref")
    @Override
    public void delete() {
        // Clearing removes every key in this preference file, not only the JSON value.
        pref.edit().clear().commit();
    }

    @Override
    public void update(CreateMemberModel model) {
        insert(model);
    }

    @Override
    public CreateMemberModel load() {
        String json = pref.getString(KEY_JSON_VALUE, null);

        // No stored string means nothing valid was written since the last clear.
        if (json == null) return null;

        CreateMemberModel model = gson.fromJson(json, CreateMemberModel.class);

        // A string that parses but fails isValid is reported as no model.
        if (model != null && model.isValid()) {
            return model;
        }
        else {
            return null;
        }
    }

}
