/*
 * A simple image-title result row used for the "all-uk" item type. It behaves like its parent,
 * including the click delegate, except that getSubtitle always returns null.
 */
package se.ixtalin.capp.viewmodels.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.search.SearchTabResultItemUiModel;

public class SearchTabResultAllUKViewModel extends SearchTabResultSimpleImageTitleItemViewModel {
    SearchTabResultAllUKViewModel(@NonNull TcImageLoader imageLoader,
                                  @NonNull SearchTabResultItemUiModel uiModel,
                                  @Nullable SimpleImageTitleDelegate delegate) {
        super(imageLoader, uiModel, delegate);
    }

    @Override
    public String getSubtitle() {
        return null;
    }
}
