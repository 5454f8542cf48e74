/*
 * Wraps one LinkButtonModel as a bindable list row that can open either a native link or a
 * website. getFrom copies the links, analytics id and tap delegate, then derives the title. The
 * has-checks decide which links count as usable, and the URL getters return null for links that
 * fail them.
 */
package se.ixtalin.capp.viewmodels.linkbuttons;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.adapters.linkbuttons.LinkButtonsTabListAdapter;
import se.ixtalin.data.api.entity.response.Link;
import se.ixtalin.data.api.entity.response.tabs.LinkButtonModel;
import se.ixtalin.capp.BR;

public class LinkButtonViewModel extends BaseObservable implements BookTripItemInterface {
    private Link websiteLink;
    private Link nativeLink;
    private Link imageLink;
    private String title;
    private OnItemSelected delegate;
	private String analyticsId;

    public static LinkButtonViewModel getFrom(@NonNull LinkButtonModel linkButtonModel, @Nullable OnItemSelected delegate) {
        LinkButtonViewModel viewModel = new LinkButtonViewModel();
        viewModel.websiteLink = linkButtonModel.getWebsiteLink();
        viewModel.nativeLink = linkButtonModel.getNativeLink();
        viewModel.imageLink = linkButtonModel.getImageLink();
        viewModel.analyticsId = linkButtonModel.getAnalyticsScreenId();
        viewModel.delegate = delegate;
        viewModel.setTitleFromLinks();
        return viewModel;
    }

    /**
     * A website link counts only when its href is an http or https URL, so a relative path or
     * another scheme yields false.
     */
    public boolean hasWebsiteLink() {
        return websiteLink != null && URLUtil.isNetworkUrl(websiteLink.getHref());
    }

    /**
     * Any non-empty href qualifies here; the scheme is not checked, so custom app schemes are
     * accepted.
     */
    public boolean hasNativeLink() {
        return nativeLink != null && !TextUtils.isEmpty(nativeLink.getHref());
    }

    public String getTitle() {
        return title;
    }

    private void setTitleFromLinks() {
        // The native link's title wins when both links are usable; if neither is usable, title
        // stays null.
        if (hasNativeLink()) {
            setTitle(nativeLink.getTitle());
        } else if (hasWebsiteLink()) {
            setTitle(websiteLink.getTitle());
        }
    }

    @Bindable
    public void setTitle(String title) {
        this.title = title;
        notifyPropertyChanged(BR.title);
    }

    /**
     * Unlike the website and native URLs, the image href is returned without any validation.
     */
    public String getImageUrl() {
        return imageLink != null ? imageLink.getHref() : null;
    }

    public String getWebsiteUrl() {
        if (hasWebsiteLink()) {
            return websiteLink.getHref();
        } else {
            return null;
        }
    }

    public Uri getNativeUri() {
        if (hasNativeLink()) {
            return Uri.parse(nativeLink.getHref());
        } else {
            return null;
        }
    }

    /**
     * Forwards this model, not the tapped view, to the delegate; with no delegate the tap does
     * nothing.
     */
    public void onItemSelected(View view) {
        if (delegate != null) {
            delegate.onItemSelected(this);
        }
    }

	public String getAnalyticsId() {
		return analyticsId;
	}

	@Override
	public int getType() {
		return LinkButtonsTabListAdapter.LinkButtonItemType.LINK_BUTTON;
	}

	public interface OnItemSelected {
        void onItemSelected(LinkButtonViewModel model);
    }
}
