/*
 * Holds the search toolbar's bindable state: a query hint that is pushed to the binding when set,
 * fixed hint and text styles, and the delegate, which is also the SearchView query listener, so
 * typed text goes straight to it.
 */
package se.ixtalin.capp.viewmodels.search;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public class FreeTextSearchToolbarViewModel extends BaseViewModel {

    private final FreeTextSearchToolbarViewModelDelegate delegate;
    /**
     * Stays null until setQueryHint is called.
     */
    private String queryHint;

    public FreeTextSearchToolbarViewModel(@NonNull FreeTextSearchToolbarViewModelDelegate delegate) {
        this.delegate = delegate;
    }

    @Bindable
    public String getQueryHint() {
        return queryHint;
    }

    public void setQueryHint(String queryHint) {
        this.queryHint = queryHint;
        notifyPropertyChanged(BR.queryHint);
    }

    @Bindable
    public FreeTextSearchToolbarViewModelDelegate getOnQueryTextListener() {
        return delegate;
    }

    public int getSearchHintAppearance() {
        return R.style.tc_Text_Primary_Search_Hint;
    }

    public int getSearchTextAppearance() {
        return R.style.tc_Text_Primary_Search_Text;
    }

    /**
     * Adds nothing to SearchView.OnQueryTextListener; it only names the role that
     * FreeTextSearchViewModel fills.
     */
    public interface FreeTextSearchToolbarViewModelDelegate extends SearchView.OnQueryTextListener {
    }
}
