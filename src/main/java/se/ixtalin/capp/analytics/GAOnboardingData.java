package se.ixtalin.capp.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Onboarding slide screen view payload as a plain map, holding the id of the slide shown.
 */
public class GAOnboardingData extends HashMap<String, Object> {

    public static final String KEY_SLIDE_ID = "slideId";

    private GAOnboardingData(final Map<String, Object> map) {
        super(map);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final Map<String, Object> map;

        private Builder() {
            map = new HashMap<>();
        }

        public Builder setSlideId(final String slideId) {
            map.put(KEY_SLIDE_ID, slideId);

            return this;
        }

        public GAOnboardingData build() {
            return new GAOnboardingData(map);
        }

    }

}
