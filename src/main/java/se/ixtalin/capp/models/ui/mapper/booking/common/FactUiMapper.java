/*
 * Converts booking facts into UI models, copying title, value flag, type and description; a null
 * fact maps to null. The list mapping overrides the default behavior.
 */
package se.ixtalin.capp.models.ui.mapper.booking.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.models.business.booking.common.Fact;
import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.ui.booking.common.FactUiModel;

public class FactUiMapper implements Mapper<Fact, FactUiModel> {
    @Override
    public FactUiModel map(Fact object) {
        return object != null ? new FactUiModel.Builder()
                .title(object.getTitle())
                .value(object.isValue())
                .type(object.getType())
                .description(object.getDescription())
                .build() : null;
    }

    @Override
    public List<FactUiModel> mapList(List<Fact> objects) {
        // The list is created empty up front so that a null input returns an empty list rather
        // than null.
        List<FactUiModel> items = new ArrayList<>(0);
        if (objects == null) return items;

        for (Fact object : objects) {
            items.add(map(object));
        }

        // Removes every null produced by map, so for example three facts with one null give a list
        // of two.
        items.removeAll(Collections.singleton(null));
        return items;
    }
}
