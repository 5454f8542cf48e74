package se.ixtalin.data.api.interceptor;

import android.text.TextUtils;

/**
 * The API key header sent with every request: its header name and its value.
 */
public class ApiKey {

    public final String name;

    public final String value;

    public ApiKey(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Needs a non-empty name and value.
     */
    public boolean isValid() {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value);
    }
}
