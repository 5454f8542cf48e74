/*
 * Bindable contract for a contact card: the view reads its texts, an image resource or an image
 * URL with its loader, and visibility, and forwards clicks. By default a card is enabled and
 * ignores going online or offline.
 */
package se.ixtalin.capp.viewmodels.common;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

public interface ContactCardViewModel extends Observable, ArchViewModel {

    void onContactClick(View view);

    String getTitle();

    String getSubtitle();

    @DrawableRes
    int getImageRes();

    TcImageLoader getImageLoader();

    String getImageUrl();

    boolean isVisible();

    @Bindable
    default boolean isEnabled() { return true; }

    default void goOnline() {
    }

    default void goOffline() {
    }
}
