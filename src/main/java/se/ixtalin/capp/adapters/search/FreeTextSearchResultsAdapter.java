/*
 * Drives the search results RecyclerView by handing view types, holder creation and binding to a
 * delegate manager. The manager chooses a delegate by the item's class, and
 * SimpleImageTitleDelegate is the fallback. Every delegate shares one SearchItemAnimationDelegate,
 * so they all use the same animation mark. New lists are applied through DiffUtil using the
 * delegates' identity and content checks. Binding a row near the end asks the listener for the
 * next page.
 */
package se.ixtalin.capp.adapters.search;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.delegates.AdapterDelegateDiffCalc;
import se.ixtalin.capp.adapters.delegates.AdapterDelegatesManager;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;

public class FreeTextSearchResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows at positions below this count use the initial fade-in animation, and later rows use the
     * paged one.
     */
    private final static int NUM_ITEMS_INITIAL = 16;
    /**
     * The next page is requested once a bound position is within this many rows of the end.
     */
    private final static int NEXT_PAGE_OFFSET = 5;

    private final AdapterDelegatesManager<List<SearchTabResultItem>> delegatesManager;
    private final LoadNextPageListener loadNextPageListener;

    private List<SearchTabResultItem> items;

    public FreeTextSearchResultsAdapter(LoadNextPageListener loadNextPageListener) {
        this.loadNextPageListener = loadNextPageListener;
        items = new ArrayList<>();
        // One shared instance, so the highest animated position is tracked across all row types.
        SearchItemAnimationDelegate animationDelegate = new SearchItemAnimationDelegate(R.anim.tc_simple_fade_in, NUM_ITEMS_INITIAL, R.anim.tc_slide_zoom_from_bottom);
        delegatesManager = new AdapterDelegatesManager<>();
        delegatesManager.addDelegate(new CategoryHeaderDelegate(animationDelegate));
        delegatesManager.addDelegate(new FaqDelegate(animationDelegate));
        delegatesManager.addDelegate(new SimpleFaqDelegate(animationDelegate));
        delegatesManager.addDelegate(new ArticleDelegate(animationDelegate));
        delegatesManager.addDelegate(new SimpleArticleDelegate(animationDelegate));
        delegatesManager.addDelegate(new ResortDelegate(animationDelegate));
        delegatesManager.addDelegate(new HotelDelegate(animationDelegate));
        delegatesManager.addDelegate(new ShowMoreDelegate(animationDelegate));
        delegatesManager.addDelegate(new NoResultsDelegate(animationDelegate));
        delegatesManager.addDelegate(new AllUKDelegate(animationDelegate));
        delegatesManager.addDelegate(new SimpleImageTitleDelegate(animationDelegate));
        delegatesManager.addDelegate(new NoInternetItemDelegate(animationDelegate));
        // Used for items that no registered delegate claims.
        delegatesManager.setFallbackDelegate(new SimpleImageTitleDelegate(animationDelegate));
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Checked before binding, on every bind. It can fire once for each bound row inside the
        // window, so the listener has to ignore repeated requests while a page is loading.
        checkFetchNextPage(position);
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Example: with 20 items the threshold is 15, so binding positions 15 to 19 each call
     * loadNextPage.
     */
    private void checkFetchNextPage(int position) {
        // Check if we need to fetch more results
        if (loadNextPageListener != null && position >= items.size() - NEXT_PAGE_OFFSET) {
            loadNextPageListener.loadNextPage();
        }
    }

    public void updateAdapter(@Nullable List<SearchTabResultItem> items) {
        if (items == null) {
            // A null list is treated as empty, so the diff removes every row.
            items = Collections.emptyList();
        }

        // The diff must run while this.items still holds the old rows. It runs on the calling
        // thread.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(AdapterDelegateDiffCalc.createListCallback(delegatesManager, this.items, items));
        // The list is replaced in place before the updates are dispatched, so the notified
        // positions match the new contents.
        this.items.clear();
        this.items.addAll(items);
        result.dispatchUpdatesTo(this);
    }

    public interface LoadNextPageListener {

        void loadNextPage();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Forwarded so that delegates can react when a row appears or leaves the screen.
        delegatesManager.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        delegatesManager.onViewDetachedFromWindow(holder);
    }
}
