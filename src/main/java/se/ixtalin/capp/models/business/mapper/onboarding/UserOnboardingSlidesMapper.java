/*
 * Builds the slides container from a slides entity by handing its slide list to
 * UserOnboardingSlideMapper. The two overloads differ only in the list call. One sends every slide
 * through safeMapListItems; the other sends only the slides a filter accepts through mapToList.
 * Both return null, not an empty container, for a null or invalid entity.
 */
package se.ixtalin.capp.models.business.mapper.onboarding;

import se.ixtalin.capp.models.business.mapper.Mapper;
import se.ixtalin.capp.models.business.mapper.MappingFilter;
import se.ixtalin.capp.models.business.onboarding.UserOnboardingSlides;
import se.ixtalin.data.api.entity.response.UserOnboardingSlidesEntity;

public class UserOnboardingSlidesMapper implements Mapper<UserOnboardingSlidesEntity, UserOnboardingSlides> {

    /**
     * This is the per-slide mapper; its list helpers decide how null or invalid single slides are
     * handled.
     */
    private final UserOnboardingSlideMapper singleSlideMapper;

    public UserOnboardingSlidesMapper(UserOnboardingSlideMapper singleSlideMapper) {
        this.singleSlideMapper = singleSlideMapper;
    }

    @Override
    public UserOnboardingSlides map(UserOnboardingSlidesEntity slidesEntity) {
        UserOnboardingSlides slides = null;
        // isValid covers the container only; each slide is still checked on its own by the
        // single-slide mapper.
        if (slidesEntity != null && slidesEntity.isValid()) {
            slides = new UserOnboardingSlides(
                    singleSlideMapper.safeMapListItems(slidesEntity.getSlides())
            );
        }
        // Null here means the whole slides entity was missing or invalid, not that it had no
        // slides.
        return slides;
    }

    /**
     * Same as map(slidesEntity), but only slides accepted by the filter are mapped, via mapToList. A
     * null or invalid container still gives null.
     */
    public UserOnboardingSlides map(UserOnboardingSlidesEntity slidesEntity, MappingFilter<UserOnboardingSlidesEntity.OnboardingSlideEntity> filter) {
        UserOnboardingSlides slides = null;
        if (slidesEntity != null && slidesEntity.isValid()) {
            slides = new UserOnboardingSlides(
                    singleSlideMapper.mapToList(slidesEntity.getSlides(), filter)
            );
        }
        return slides;
    }
}
