package se.ixtalin.capp.fragments;

import java.util.Map;

import se.ixtalin.capp.analytics.GALoginData;

/**
 * Base class for all fragments that are logged in analytics as login with reason
 */

public abstract class LoginLoggableFragment extends BaseFragment {

    public final static String ARG_FROM = "from";

    @Override
    public Map<String, Object> getAnalyticsScreenData() {
        // Used only when the fragment has no arguments at all. With arguments, whatever "from"
        // holds is passed on as the reason.
        String reason = "login";
        if (getArguments() != null) {
            String from = getArguments().getString(LoginLoggableFragment.ARG_FROM);
            reason = from;
        }
        return GALoginData.builder().setReason(reason).build();
    }
}
