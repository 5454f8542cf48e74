/*
 * Row shown when a search tab has no results. Its subtitle and its click follow the same priority:
 * first a link to a fallback tab, when that tab has a non-empty id and text and the delegate
 * reports results there; else a web link, when it has a non-empty href and title; else plain
 * fallback text, for which a click does nothing. The delegate answers the results query and
 * handles both clicks.
 */
package se.ixtalin.capp.viewmodels.search;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabNoResultsUiModel;
import se.ixtalin.capp.models.ui.search.SearchTabResultItem;
import se.ixtalin.capp.util.SpannableUtil;

public class AlgoliaSearchTabNoResultsViewModel implements SearchTabResultItem {

    private final SearchTabNoResultsUiModel noResultsUiModel;
    private final AlgoliaSearchTabNoResultsDelegate delegate;

    public AlgoliaSearchTabNoResultsViewModel(@NonNull SearchTabNoResultsUiModel noResultsUiModel,
                                              @NonNull AlgoliaSearchTabNoResultsDelegate delegate) {
        this.noResultsUiModel = noResultsUiModel;
        this.delegate = delegate;
    }

    @Override
    public AnalyticsUiModel getAnalytics() {
        return noResultsUiModel.getAnalytics();
    }

    @Override
    public String getTitle() {
        return noResultsUiModel.getText();
    }

    /**
     * Example: a fallback tab with id "x" and text, hasOtherResults("x") false, and a web link
     * with href and title gives the styled web link title.
     */
    public CharSequence getSubtitle(Context context) {
        if (hasFallbackTab() &&
                delegate.hasOtherResults(getFallbackId())) {
            return getFallbackLinkText(context);
        } else if (hasWebLink()) {
            return getWebLinkText(context);
        } else {
            return noResultsUiModel.getFallbackText();
        }
    }

    private CharSequence getWebLinkText(Context context) {
        // Repeats the hasWebLink check, so calling it without a usable link returns null.
        return hasWebLink() ? SpannableUtil.applyStyleToString(
                context,
                R.style.tc_Text_Primary_Link,
                noResultsUiModel.getWebLink().getTitle(),
                noResultsUiModel.getWebLink().getTitle(),
                null) : null;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so both href and title must hold text.
     */
    private boolean hasWebLink() {
        return noResultsUiModel.getWebLink() != null &&
                !TextUtils.isEmpty(noResultsUiModel.getWebLink().getHref()) &&
                !TextUtils.isEmpty(noResultsUiModel.getWebLink().getTitle());

    }

    /**
     * Returns the href whenever the link object exists, even if hasWebLink is false; null only
     * when there is no link.
     */
    public String getWeblinkUrl() {
        return noResultsUiModel.getWebLink() != null ?
                noResultsUiModel.getWebLink().getHref() :
                null;
    }

    private CharSequence getFallbackLinkText(Context context) {
        return hasFallbackTab() ? SpannableUtil.applyStyleToString(
                context,
                R.style.tc_Text_Primary_Link,
                noResultsUiModel.getFallbackTab().getText(),
                noResultsUiModel.getFallbackTab().getText(),
                null) : null;
    }

    /**
     * Both the id, needed for the results query, and the text, shown as the link, must be
     * non-empty.
     */
    private boolean hasFallbackTab() {
        return noResultsUiModel.getFallbackTab() != null &&
                !TextUtils.isEmpty(noResultsUiModel.getFallbackTab().getId()) &&
                !TextUtils.isEmpty(noResultsUiModel.getFallbackTab().getText());
    }

    /**
     * Returns the id whenever the fallback tab exists, even if it is empty; null only without a
     * tab.
     */
    public String getFallbackId() {
        return noResultsUiModel.getFallbackTab() != null ?
                noResultsUiModel.getFallbackTab().getId() :
                null;
    }

    @Override
    public String getType() {
        return "noResults";
    }

    /**
     * Keeps the same order as getSubtitle so the action matches the text shown; with only plain
     * fallback text shown, nothing happens.
     */
    public void onClick() {
        if (hasFallbackTab() &&
                delegate.hasOtherResults(getFallbackId())) {
            delegate.onNoResultSwitchTabsClick(this);
        } else if (hasWebLink()) {
            delegate.onNoResultOpenWebViewClick(this);
        }
    }

    @Override
    public boolean isSameItemAs(@Nullable SearchTabResultItem other) {
        // Only the type is compared, so any two no-results rows are the same item and may differ
        // only in content.
        return other != null && getType().equals(other.getType());
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable SearchTabResultItem other) {
        // The cast relies on the type check: a "noResults" type is taken to mean this class.
        if (other == null || !getType().equals(other.getType())) return false;
        AlgoliaSearchTabNoResultsViewModel viewModel = (AlgoliaSearchTabNoResultsViewModel) other;

        // Content covers only the title and fallback text; a change to the links or fallback tab
        // alone is not seen as new content.
        boolean sameTitle = TextUtils.equals(getTitle(), viewModel.getTitle());
        boolean sameFallbackText = TextUtils.equals(noResultsUiModel.getFallbackText(), viewModel.noResultsUiModel.getFallbackText());

        return sameTitle && sameFallbackText;
    }

    /**
     * hasOtherResults is asked on each getSubtitle and onClick call, so its answer may change
     * between calls.
     */
    public interface AlgoliaSearchTabNoResultsDelegate {
        boolean hasOtherResults(String id);

        void onNoResultSwitchTabsClick(AlgoliaSearchTabNoResultsViewModel viewModel);

        void onNoResultOpenWebViewClick(AlgoliaSearchTabNoResultsViewModel viewModel);
    }
}
