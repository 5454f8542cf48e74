/*
 * Wraps the ordered list of onboarding slides; the list reference is stored and returned as given,
 * so changes made to it show through here.
 */
package se.ixtalin.capp.models.business.onboarding;

import androidx.annotation.NonNull;

import java.util.List;

public class UserOnboardingSlides {

    private List<UserOnboardingSlide> slides;

    public UserOnboardingSlides(@NonNull List<UserOnboardingSlide> slides) {
        this.slides = slides;
    }

    @NonNull
    public List<UserOnboardingSlide> getSlides() {
        return slides;
    }
}
