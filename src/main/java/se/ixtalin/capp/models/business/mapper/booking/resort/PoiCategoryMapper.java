/*
 * Maps a point-of-interest category to the app model, keeping its id and description.
 */
package se.ixtalin.capp.models.business.mapper.booking.resort;

import se.ixtalin.capi.models.booking.resort.CategoryModel;
import se.ixtalin.capp.models.business.booking.resort.PoiCategory;
import se.ixtalin.capp.models.business.mapper.Mapper;

public class PoiCategoryMapper implements Mapper<CategoryModel, PoiCategory> {

    @Override
    public PoiCategory map(CategoryModel categoryModel) {
        // A null category yields null rather than an empty category.
        return categoryModel != null ? new PoiCategory(categoryModel.id, categoryModel.description) : null;
    }

}
