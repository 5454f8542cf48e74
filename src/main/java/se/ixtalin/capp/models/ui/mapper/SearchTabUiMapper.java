/*
 * Turns a search tab business object into its UI model, carrying over only the id and the title; a
 * null tab maps to null.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.search.SearchTab;
import se.ixtalin.capp.models.ui.search.SearchTabUiModel;

public class SearchTabUiMapper implements UiMapper<SearchTab, SearchTabUiModel> {

    @Override
    public SearchTabUiModel map(SearchTab object) {
        return object != null ? new SearchTabUiModel.Builder(object.getId())
                .title(object.getTitle())
                .build() : null;
    }
}
