/*
 * Flattens a sparse array of typed field values into a list of profile field values, one entry per
 * stored item, in ascending key order.
 */
package se.ixtalin.capp.models.ui.mapper;

import androidx.collection.SparseArrayCompat;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.models.ui.profile.FieldValue;
import se.ixtalin.capp.models.ui.profile.ProfileFieldValue;

public class ProfileFieldValuesMapper implements UiMapper<SparseArrayCompat<? extends FieldValue<Integer, String>>, List<ProfileFieldValue>> {

    @Override
    public List<ProfileFieldValue> map(SparseArrayCompat<? extends FieldValue<Integer, String>> in) {
        List<ProfileFieldValue> result = new ArrayList<>();

        // Walking by position with valueAt visits only occupied slots, so unused keys produce no
        // entries.
        for (int i = 0, n = in.size(); i < n; i++) {
            FieldValue<Integer, String> item = in.valueAt(i);
            result.add(new ProfileFieldValue(item.getType(), item.getValue()));
        }
        return result;
    }
}
