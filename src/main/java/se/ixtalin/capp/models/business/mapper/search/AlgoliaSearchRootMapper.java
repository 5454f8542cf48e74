/*
 * Maps the root search response into a model of tabs plus a search link. Tabs are mapped and
 * filtered by injected collaborators, and the search link is copied as is. A root whose filtered
 * tab list comes out empty yields null, the same as a null root.
 */
package se.ixtalin.capp.models.business.mapper.search;

import androidx.annotation.Nullable;

import java.util.List;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.filters.search.AlgoliaSearchTabMappingFilter;
import se.ixtalin.capp.models.business.search.AlgoliaSearchRootModel;
import se.ixtalin.capp.models.business.search.SearchTab;
import se.ixtalin.data.api.entity.response.search.AlgoliaSearchRootEntity;

public class AlgoliaSearchRootMapper implements Mapper<AlgoliaSearchRootEntity, AlgoliaSearchRootModel> {

    private final AlgoliaSearchTabMapper tabMapper;
    private AlgoliaSearchTabMappingFilter tabFilter;

    public AlgoliaSearchRootMapper(final AlgoliaSearchTabMapper mapper,
                                   final AlgoliaSearchTabMappingFilter tabFilter) {
        this.tabMapper = mapper;
        this.tabFilter = tabFilter;
    }

    @Nullable
    @Override
    public AlgoliaSearchRootModel map(final AlgoliaSearchRootEntity from) {
        if (from == null) {
            return null;
        }

        // Filtering happens before the emptiness check. A root whose tabs are all rejected by
        // tabFilter or by the mapper's validity check therefore also gives null.
        final List<SearchTab> tabs = tabMapper.mapToList(from.getTabs(), tabFilter);
        return tabs.isEmpty() ? null : new AlgoliaSearchRootModel(tabs, from.getSearchLink());
    }
}
