/*
 * Base of the form entries, holding the "codes" list that both isValid and getFirstCode rely on.
 */
package se.ixtalin.data.api.entity.response.bookingpanel.form.base;

import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import se.ixtalin.data.api.entity.response.ConsistencyInterface;

public abstract class BookingPanelBaseFormItem implements ConsistencyInterface {

    @Expose
    @SerializedName("codes")
    private List<String> code;

    public List<String> getCode() {
        return code;
    }

    @Nullable
    public String getFirstCode() {
        // Checks isValid first to keep get(0) off a null or empty list; for codes ["A","B"] it
        // returns "A", and for [] it returns null.
        return isValid() ? code.get(0) : null;
    }

    @Override
    public boolean isValid() {
        return code != null && !code.isEmpty();
    }
}
