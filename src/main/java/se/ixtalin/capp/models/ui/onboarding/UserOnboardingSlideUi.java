/*
 * Holds the text and image address shown on one onboarding slide. The five strings are set only
 * through the constructor and exposed by getters, with no setters. The Parceler annotations make
 * the wrapper rebuild instances by passing the five parceled strings to this constructor.
 */
package se.ixtalin.capp.models.ui.onboarding;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel(Parcel.Serialization.BEAN)
public class UserOnboardingSlideUi
{
    private String slideId;
    private String titleLine;
    private String titlePlaceholder;
    private String body;
    private String imageUrl;

    @ParcelConstructor
    public UserOnboardingSlideUi(String slideId, String titleLine, String titlePlaceholder, String body, String imageUrl)
    {
        this.slideId = slideId;
        this.titleLine = titleLine;
        this.titlePlaceholder = titlePlaceholder;
        this.body = body;
        this.imageUrl = imageUrl;
    }

    public String getTitleLine()
    {
        return titleLine;
    }

    public String getTitlePlaceholder()
    {
        return titlePlaceholder;
    }

    public String getBody()
    {
        return body;
    }

    public String getSlideId()
    {
        return slideId;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }
}
