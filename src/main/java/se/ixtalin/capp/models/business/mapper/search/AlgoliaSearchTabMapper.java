/*
 * Maps a search tab entity to a SearchTab holding only its id and title. It is a FilteredMapper so
 * that AlgoliaSearchRootMapper can filter tabs while mapping a list.
 */
package se.ixtalin.capp.models.business.mapper.search;

import se.ixtalin.capp.models.business.mapper.FilteredMapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.search.SearchTab;
import se.ixtalin.data.api.entity.response.search.SearchTabEntity;

public class AlgoliaSearchTabMapper implements FilteredMapper<SearchTabEntity, SearchTab> {

    public final ResponseLinkMapper linkMapper = new ResponseLinkMapper();

    @Override
    public SearchTab map(final SearchTabEntity from) {
        // Null or invalid tabs give null.
        return from == null || !from.isValid() ? null : new SearchTab(from.getId(), from.getTitle());
    }
}
