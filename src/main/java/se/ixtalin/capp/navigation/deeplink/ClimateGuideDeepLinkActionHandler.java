/*
 * Maps the deep link path "/modal/climate-guide" to an intent for the climate guide screen, but
 * only while the delegate reports the guide as enabled; an empty path, any other path or a
 * disabled guide gives null. getClimateGuideUri returns the same path as a URI.
 */
package se.ixtalin.capp.navigation.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.activities.ClimateGuideActivity;

public class ClimateGuideDeepLinkActionHandler extends DeepLinkActionHandler {

    private final static String TEMPLATED_CLIMATE_GUIDE_URI = "/modal/climate-guide";
    /**
     * Matches the path with or without a leading and trailing slash, and nothing beyond it.
     */
    private static final String CLIMATE_GUIDE_PATH_REGEX = "^[\\/]?modal\\/climate-guide[\\/]?$";

    private ClimateGuideDeepLinkDelegate delegate;

    public ClimateGuideDeepLinkActionHandler(ClimateGuideDeepLinkDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public Intent findRoute(final Context context, @NonNull final Uri deepLinkUri) {
        if (TextUtils.isEmpty(deepLinkUri.getPath())) {
            return null;
        }

        final Pattern bookingPanelPattern = Pattern.compile(CLIMATE_GUIDE_PATH_REGEX);
        final Matcher bookingPanelMatcher = bookingPanelPattern.matcher(deepLinkUri.getPath());

        // The path is checked first, so the delegate is asked only for matching links.
        return bookingPanelMatcher.matches() && delegate.isClimateGuideEnabled() ? performAction(context) : null;
    }

    private Intent performAction(Context context) {
        final Intent intent = ClimateGuideActivity.getIntent(context);
        intent.putExtra("arg_start_parent_activities", true);
        return intent;
    }

    public static Uri getClimateGuideUri() {
        return Uri.parse(TEMPLATED_CLIMATE_GUIDE_URI);
    }

    public interface ClimateGuideDeepLinkDelegate {
        boolean isClimateGuideEnabled();
    }
}
