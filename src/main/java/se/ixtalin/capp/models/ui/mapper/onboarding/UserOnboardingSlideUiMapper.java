/*
 * Maps an onboarding slide from the business layer to its UI form, flattening the image link
 * object into its href string.
 */
package se.ixtalin.capp.models.ui.mapper.onboarding;

import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlide;
import se.ixtalin.capp.models.ui.mapper.UiMapper;
import se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi;

public class UserOnboardingSlideUiMapper implements UiMapper<UserOnboardingSlide, UserOnboardingSlideUi> {

    @Override
    public UserOnboardingSlideUi map(UserOnboardingSlide userOnboardingSlide) {
        // A slide with no image link is dropped as null, because the href is read from that link
        // below.
        if (userOnboardingSlide == null || userOnboardingSlide.getImageLink() == null) {
            return null;
        }

        // The constructor takes its values by position; the inline labels mark which argument is
        // which.
        return new UserOnboardingSlideUi(
                /* slideId */ userOnboardingSlide.getSlideId(),
                /* titleLine */ userOnboardingSlide.getTitleLine(),
                /* titlePlaceHolder */ userOnboardingSlide.getTitlePlaceHolder(),
                /* body */ userOnboardingSlide.getBody(),
                /* imageLink */ userOnboardingSlide.getImageLink().getHref()
        );
    }
}
