/*
 * Searches destinations at a fixed URL for a fixed set of airport codes, with the query text set
 * separately. Callers call setupSearchString before load, since the request reads the current
 * searchString when it is built. The unit of work gets no DAO or cache, and the base load drops
 * null or invalid results.
 */
package se.ixtalin.data.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

import se.ixtalin.data.api.IxtaLinApi;
import se.ixtalin.data.api.entity.response.bookingpanel.search.DestinationsSearchResult;
import se.ixtalin.data.repository.strategy.util.StandardUnitOfWork;

public class DestinationsSearchRepository extends NetworkBasedRepository<DestinationsSearchResult> {

    /**
     * Null until setupSearchString is called; it changes per search while the URL and airport
     * codes stay fixed.
     */
    private String searchString;
    private IxtaLinApi api;
    private String url;
    private List<String> airportCodes;

    public DestinationsSearchRepository(@NonNull IxtaLinApi api,
                                        @NonNull String url,
                                        @NonNull List<String> airportCodes,
                                        @Nullable AppExecutors appExecutors) {
        super(appExecutors);
        this.api = api;
        this.url = url;
        this.airportCodes = airportCodes;
    }

    @Override
    protected DestinationsSearchResult loadData() throws IOException {
        return getStrategy().doWork(new StandardUnitOfWork<DestinationsSearchResult>(api, null, null) {
            @Nullable
            @Override
            protected Response<DestinationsSearchResult> getApiResponse(IxtaLinApi api) throws IOException {
                // Reads searchString at request time, so a new string set before the next load
                // changes only the query.
                return api.searchForDestinations(url, airportCodes, searchString).execute();
            }
        });
    }

    @Override
    protected boolean isDataValid(@NonNull DestinationsSearchResult data) {
        return data.isValid();
    }

    public void setupSearchString(@NonNull String searchString) {
        this.searchString = searchString;
    }
}
