package se.ixtalin.capp.models.business.profile.edit;

/**
 * A selectable option of the edit-profile form: the label shown and the value sent.
 */
public class UserInfoOption {

    private final String title;
    private final String value;

    public UserInfoOption(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
