/*
 * Maps /tabs/<identifier> links to the main tab menu opened on that tab, and builds such links
 * from an identifier. A tab is routed only if the delegate has it and MainTabMenuType recognises
 * the identifier.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.activities.MainTabMenuActivity;
import se.ixtalin.capp.viewmodels.MainTabMenuViewModel;

public class TabsDeepLinkActionHandler extends DeepLinkActionHandler {

    /**
     * The single capture group takes one or more word characters. So /tabs/home and tabs/home/
     * match, while /tabs/ and /tabs/my-trips do not, since a hyphen is not a word character.
     */
    private static final String TABS_REGEX = "^[/]?tabs/(\\w+)[/]?$";
    private static final String TEMPLATED_TABS_URI = "/tabs/{TAB}";
    private static final String PLACEHOLDER_TAB = "{TAB}";

    private static final int GROUP_TAB_NAME = 1;

    private TabsDeepLinkActionDelegate delegate;

    public TabsDeepLinkActionHandler(@NonNull TabsDeepLinkActionDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(@NonNull Context context, @NonNull Uri uri) {
        if (TextUtils.isEmpty(uri.getPath())) {
            return null;
        }

        Matcher matcher = Pattern.compile(TABS_REGEX).matcher(uri.getPath());

        // matchExistingTabs runs only after a full match, so the group is never read from a failed
        // matcher.
        if (matcher.matches() && matchExistingTabs(matcher.group(GROUP_TAB_NAME))) {
            return performAction(context, matcher.group(GROUP_TAB_NAME));
        }

        return null;
    }

    /**
     * Both checks must pass: the delegate confirms the tab exists, and fromIdentifier must resolve
     * a non-null type. performAction later resolves the same type again for the intent.
     */
    protected boolean matchExistingTabs(String identifier) {
        return delegate.hasTabWithIdentifier(identifier)
                && MainTabMenuViewModel.MainTabMenuType.fromIdentifier(identifier) != null;

    }

    private Intent performAction(Context context, String identifier) {
        return MainTabMenuActivity
                .getIntent(context, MainTabMenuViewModel.MainTabMenuType.fromIdentifier(identifier));
    }

    @Nullable
    public static Uri getTabUri(String identifier) {
        // A null or empty identifier returns null; otherwise home gives /tabs/home. The identifier
        // is inserted as is, without encoding.
        return TextUtils.isEmpty(identifier)
                ? null
                : Uri.parse(TEMPLATED_TABS_URI.replace(PLACEHOLDER_TAB, identifier));
    }

    public interface TabsDeepLinkActionDelegate {

        boolean hasTabWithIdentifier(String identifier);
    }

}
