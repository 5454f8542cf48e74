package se.ixtalin.capp.models.business.mapper.onboarding;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.MappingFilter;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlides;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;

/**
 * Maps the slides container. A null or invalid container gives null, not an empty slides object.
 */
public class UserOnboardingSlidesMapper implements Mapper<UserOnboardingSlidesEntity, UserOnboardingSlides> {

    private final UserOnboardingSlideMapper singleSlideMapper;

    public UserOnboardingSlidesMapper(UserOnboardingSlideMapper singleSlideMapper) {
        this.singleSlideMapper = singleSlideMapper;
    }

    @Override
    public UserOnboardingSlides map(UserOnboardingSlidesEntity output) {
        UserOnboardingSlides slides = null;
        if (output != null && output.isValid()) {
            // Every slide goes through safeMapListItems without any filter.
            slides = new UserOnboardingSlides(
                    singleSlideMapper.safeMapListItems(output.getSlides())
            );
        }
        return slides;
    }

    /**
     * Same as map(output), but only slides accepted by the filter are mapped, via mapToList. A
     * null or invalid container still gives null.
     */
    public UserOnboardingSlides map(UserOnboardingSlidesEntity output, MappingFilter<UserOnboardingSlidesEntity.OnboardingSlideEntity> filter) {
        UserOnboardingSlides slides = null;
        if (output != null && output.isValid()) {
            slides = new UserOnboardingSlides(
                    singleSlideMapper.mapToList(output.getSlides(), filter)
            );
        }
        return slides;
    }
}
