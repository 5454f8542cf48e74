/*
 * Converts one onboarding slide entity into a UserOnboardingSlide. The id, title line, title
 * placeholder and body are copied as they are, and the image link is converted by the injected
 * ResponseLinkMapper. As a FilteredMapper it serves as the per-item mapper for the list mapping in
 * UserOnboardingSlidesMapper.
 */
package se.ixtalin.capp.models.business.mapper.onboarding;

import se.ixtalin.capp.models.business.mapper.FilteredMapper;
import se.ixtalin.capp.models.business.mapper.ResponseLinkMapper;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlide;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;

public class UserOnboardingSlideMapper implements FilteredMapper<UserOnboardingSlidesEntity.OnboardingSlideEntity, UserOnboardingSlide> {

    private final ResponseLinkMapper linkMapper;

    public UserOnboardingSlideMapper(ResponseLinkMapper linkMapper) {
        this.linkMapper = linkMapper;
    }

    @Override
    public UserOnboardingSlide map(UserOnboardingSlidesEntity.OnboardingSlideEntity item) {
        UserOnboardingSlide slide = null;
        // A null item or one whose isValid is false yields null instead of a slide, so list
        // callers may receive null entries to drop.
        if (item != null && item.isValid()) {
            slide = new UserOnboardingSlide(
                    item.getId(),
                    item.getTitleLine(),
                    item.getTitlePlaceholder(),
                    item.getBody(),
                    linkMapper.map(item.getImageLink())
            );
        }
        // Either a fully built slide or null; a partly filled slide is never returned.
        return slide;
    }
}
