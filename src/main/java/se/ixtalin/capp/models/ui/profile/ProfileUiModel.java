/*
 * Snapshot of the user's profile for display, plus the links used for editing, privacy and logout.
 * Most values come in through the constructor; only toolbarTitle, dateOfBirthString and
 * emailSwitchChecked can be set afterwards. toolbarTitle and dateOfBirthString stay null until
 * their setters run, and dateOfBirthString is never derived from dateOfBirth here. isEditable
 * decides from the edit links and the native-edit flag whether any edit path exists.
 */
package se.ixtalin.capp.models.ui.profile;

import java.util.Date;

import se.ixtalin.capp.util.LocalizationUtil;

/**
 * Profile information class.
 */
public class ProfileUiModel
{
    /**
     * Token in the toolbar title template that setToolbarTitle fills with name.
     */
    private static final String TOOLBAR_TITLE_PLACEHOLDER = "{{userName}}";

    private String fullName;
    private String toolbarTitle;
    /**
     * Has no getter; it is read only when building the toolbar title.
     */
    private String name;
    private String email;
    private Date dateOfBirth;
    private String dateOfBirthString;
    private String phoneNumber;

    private boolean emailSwitchChecked;
    private String profileImageUrl;

    private boolean isNativeEdit;
    private String editAccountHref;
    private String webEditAccountHref;
    private String privacyPolicyHref;
    private String logoutHref;

    public ProfileUiModel(String fullName, String name, String email, Date dateOfBirth, String phoneNumber,
                          boolean emailSwitchChecked, String profileImageUrl, boolean isNativeEdit,
                          String editAccountHref,
                          String webEditAccountHref, String privacyPolicyHref, String logoutHref)
    {
        this.fullName = fullName;
        this.name = name;
        this.email = email;
        this.dateOfBirth = dateOfBirth;
        this.phoneNumber = phoneNumber;
        this.emailSwitchChecked = emailSwitchChecked;
        this.profileImageUrl = profileImageUrl;
        this.isNativeEdit = isNativeEdit;
        this.editAccountHref = editAccountHref;
        this.webEditAccountHref = webEditAccountHref;
        this.privacyPolicyHref = privacyPolicyHref;
        this.logoutHref = logoutHref;
    }

    public String getToolbarTitle()
    {
        return toolbarTitle;
    }

    public void setToolbarTitle(String toolbarTitle, String defaultTitle)
    {
        // Passes the template, the placeholder, the name given to the constructor and defaultTitle
        // to LocalizationUtil.replacePlaceHolder and keeps the result as the toolbar title.
        this.toolbarTitle = LocalizationUtil.replacePlaceHolder(toolbarTitle, TOOLBAR_TITLE_PLACEHOLDER, name, defaultTitle);
    }

    public String getFullName()
    {
        return fullName;
    }

    public String getEmail()
    {
        return email;
    }

    public Date getDateOfBirth()
    {
        return dateOfBirth;
    }

    public String getDateOfBirthString()
    {
        return dateOfBirthString;
    }

    public void setDateOfBirthString(String dateOfBirthString)
    {
        this.dateOfBirthString = dateOfBirthString;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setEmailSwitchChecked(boolean emailSwitchChecked)
    {
        this.emailSwitchChecked = emailSwitchChecked;
    }

    public boolean getEmailSwitchChecked()
    {
        return emailSwitchChecked;
    }

    public String getProfileImageUrl()
    {
        return profileImageUrl;
    }

    public boolean isNativeEdit()
    {
        return isNativeEdit;
    }

    public String getEditAccountHref()
    {
        return editAccountHref;
    }

    public String getWebEditAccountHref()
    {
        return webEditAccountHref;
    }

    public String getPrivacyPolicyHref()
    {
        return privacyPolicyHref;
    }

    public String getLogoutHref()
    {
        return logoutHref;
    }

    public boolean isEditable()
    {
        // A native edit link with native edit on, or any web edit link, makes the profile
        // editable. Example: editAccountHref set, isNativeEdit false and webEditAccountHref null
        // gives false.
        return (getEditAccountHref() != null && isNativeEdit()) || getWebEditAccountHref() != null;
    }
}
