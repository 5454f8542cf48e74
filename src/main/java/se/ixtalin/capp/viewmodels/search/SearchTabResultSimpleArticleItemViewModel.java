/*
 * Reuses the simple image-and-title result item unchanged, except that the title may wrap to two
 * lines. Its taps reach a SimpleImageTitleDelegate that receives the base class type.
 */
package se.ixtalin.capp.viewmodels.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

/**
 * Simple article search result item.
 * Title max number of lines is overridden to two.
 */
public class SearchTabResultSimpleArticleItemViewModel extends SearchTabResultSimpleImageTitleItemViewModel
        implements SearchTabResultItem {

    SearchTabResultSimpleArticleItemViewModel(
            @NonNull TcImageLoader loader,
            @NonNull SearchTabResultItemUiModel model,
            @Nullable SimpleImageTitleDelegate delegate) {
        super(loader, model, delegate);
    }

    /**
     * Raises the base class limit of one title line.
     */
    @Override
    public int getTitleMaxLines() {
        return 2;
    }
}
