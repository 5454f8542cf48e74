/*
 * Holds the list of onboarding slides, each with an id, image link, title line, title placeholder
 * and body. The outer entity always reports itself valid. Each slide checks itself, requiring an
 * id and a valid image.
 */
package se.ixtalin.data.api.entity.response;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class UserOnboardingSlidesEntity implements ConsistencyInterface {

    @SerializedName("slides")
    private List<OnboardingSlideEntity> slides;

    public UserOnboardingSlidesEntity(@Nullable List<OnboardingSlideEntity> slidesEntity) {
        // Stores the given list as is, without copying, and accepts null.
        this.slides = slidesEntity;
    }

    public List<OnboardingSlideEntity> getSlides() {
        // Substitutes an immutable empty list for null, so callers can iterate without a null
        // check but must not add to the result.
        return slides == null ? Collections.emptyList() : slides;
    }

    @Override
    public boolean isValid() {
        // Always true, even with no slides; slide validity is left to each
        // OnboardingSlideEntity.isValid.
        return true;
    }

    public static class OnboardingSlideEntity implements ConsistencyInterface {

        @SerializedName("id")
        private String id;
        @SerializedName("tc:image")
        private Link image;
        @SerializedName("titleLine")
        private String titleLine;
        @SerializedName("titlePlaceholder")
        private String titlePlaceholder;
        @SerializedName("body")
        private String body;

        /**
         * Parameter order puts the image last, unlike the field order: callers pass id, titleLine,
         * titlePlaceholder, body, then image.
         */
        public OnboardingSlideEntity(String id, String titleLine, String titlePlaceholder,
                                     String body, Link image) {
            this.id = id;
            this.image = image;
            this.titleLine = titleLine;
            this.titlePlaceholder = titlePlaceholder;
            this.body = body;
        }

        @Override
        public boolean isValid() {
            // Text fields may be empty. Only the id must be non-empty, and the image must be
            // present and pass Link.isValid, that is, have both href and type.
            return !TextUtils.isEmpty(id) && image != null && image.isValid();
        }

        public String getId() {
            return id;
        }

        public Link getImageLink() {
            return image;
        }

        public String getTitleLine() {
            return titleLine;
        }

        public String getTitlePlaceholder() {
            return titlePlaceholder;
        }

        public String getBody() {
            return body;
        }
    }
}
