package se.ixtalin.capp.fragments.wishlist;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * View contract the wish-list view model uses to drive navigation and its title.
 */
public interface WishListView {

    /**
     * Open the web view.
     * @param url The url to load.
     */
    void openWebView(@Nullable String url);

    /**
     * @return Returns if the app is online.
     */
    boolean isOnline();

    /**
     * Open a deeplink.
     * @param deepLink The deeplink url as a string.
     * @return Returns true if a compatible and safe deeplink handler was found, else false.
     */
    boolean openDeepLink(String deepLink);

    /**
     * Display a generic offline message as a dialog to the user.
     */
    void showOfflineMessage();

    /**
     * @return Returns the Context.
     */
    Context getContext();

    /**
     * Set title on parent activity.
     * @param title The title to display.
     */
    void setTitle(CharSequence title);
}
