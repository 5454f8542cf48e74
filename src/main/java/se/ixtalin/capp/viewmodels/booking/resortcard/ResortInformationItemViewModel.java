/*
 * View model for one page of resort information. It exposes the entry's HTML content as linkified
 * text, plus the main image URL, the loader and the image's visibility. It also serves as the
 * image loader's callback, hiding the image when loading yields no bitmap and notifying the
 * binding. The delegate receives clicks on links in the content.
 */
package se.ixtalin.capp.viewmodels.booking.resortcard;

import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.models.ui.booking.resort.InformationUiModel;
import se.ixtalin.capp.util.SpannableUtil;

public class ResortInformationItemViewModel extends BaseObservable implements TcImageLoader.Callback {

    private final InformationUiModel information;
    private final TcImageLoader imageLoader;
    private boolean isImageVisible;
    private ResortInformationItemViewModelDelegate delegate;

    public ResortInformationItemViewModel(@NonNull InformationUiModel information, @NonNull TcImageLoader imageLoader,
                                          ResortInformationItemViewModelDelegate delegate) {

        this.information = information;
        this.imageLoader = imageLoader;
        // The image starts visible and stays so until onLoaded reports a missing bitmap.
        this.isImageVisible = true;
        this.delegate = delegate;
    }

    public Spanned getContentText() {
        // The delegate is passed as the link click listener, so it receives taps on links in the
        // content.
        return SpannableUtil.linkifyHtml(information.getContent().getText(), delegate);
    }

    public TcImageLoader getImageLoader() {
        return imageLoader;
    }

    public String getImageUrl() {
        InformationUiModel.ImageUiLinkModel mainImage = information.getMainImage();

        // Null when the entry has no main image.
        return mainImage != null ? mainImage.getHref() : null;
    }

    @Bindable
    public int getImageVisibility() {
        return isImageVisible ? View.VISIBLE : View.GONE;
    }

    @Override
    public void onLoaded(@Nullable Bitmap bitmap) {
        // A null bitmap hides the image, and a later non-null one shows it again.
        isImageVisible = bitmap != null;
        notifyPropertyChanged(BR.imageVisibility);
    }

    public MovementMethod getLinkMovementMethod() {
        // Set on the text view so that links in the spanned text respond to taps.
        return LinkMovementMethod.getInstance();
    }

    public interface ResortInformationItemViewModelDelegate extends SpannableUtil.OnLinkClickListener {
    }
}
