/*
 * Parses the user profile from a streaming JsonReader and exposes it through typed getters. The
 * email, address and phone lists, the name and the gender are decoded with the shared Gson from
 * TCGsonFactory. The _links and _embedded keys go to the inherited parsers, and every other key
 * goes to parseProperty. Values such as displayName and memberId are then read by key through the
 * inherited getString and getBoolean. parse does not fill the logout page model; it is set
 * separately through setLogoutPageModel. Links are looked up by their tc: relation names.
 */
package se.ixtalin.capi.models.profile;

import android.text.TextUtils;

import com.github.kevinsawicki.halligan.Link;
import com.github.kevinsawicki.halligan.Resource;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.halligan.TcResource;
import se.ixtalin.capi.models.LogoutPageModel;
import se.ixtalin.capi.util.DateUtil;
import se.ixtalin.capi.util.Util;

/**
 * Model for the User profile.
 */
public class ProfileModel extends TcResource {

    public static String MALE_KEY_DEFAULT_VALUE = "male";
    public static String FEMALE_KEY_DEFAULT_VALUE = "female";

    /**
     * parse and the annotations below both use these key names, so the hand-written parser and
     * Gson agree on the JSON names.
     */
    private static final String KEY_EMAILS = "emails";
    private static final String KEY_ADDRESSES = "addresses";
    private static final String KEY_PHONES = "phoneNumbers";
    private static final String KEY_LOGOUT = "tc:logout";
    private static final String KEY_GENDER = "gender";
    private static final String KEY_NAME = "name";
    private static final String KEY_PRIVACY_POLICY = "tc:privacyPolicy";
    private static final String KEY_PROFILE_IMAGE = "tc:profileImage";
    private static final String KEY_UPDATE = "tc:update";
    private static final String KEY_WEB_UPDATE = "tc:updateWeb";
    private static final String KEY_WISHLIST = "tc:wishlist";
    private static final String KEY_ACCOUNTS = "accounts";

    private static final long serialVersionUID = 8114201019066531858L;

    /**
     * When reading these fields, Gson accepts either the annotation value or the field-style
     * alternate name.
     */
    @SerializedName(alternate = "mEmailModels", value = KEY_EMAILS)
    private List<EmailModel> mEmailModels;

    @SerializedName(alternate = "mAddressModels", value = KEY_ADDRESSES)
    private List<AddressModel> mAddressModels;

    @SerializedName(alternate = "mPhoneModels", value = KEY_PHONES)
    private List<PhoneModel> mPhoneModels;

    /**
     * parse has no branch for the key logout, so this field is set only through the setter or when
     * Gson reads the whole model.
     */
    @SerializedName(alternate = "mLogoutPageModel", value = "logout")
    private LogoutPageModel mLogoutPageModel;

    @SerializedName(alternate = "mGender", value = KEY_GENDER)
    private ProfileModel.Gender mGender;

    @SerializedName(alternate = "mNameModel", value = KEY_NAME)
    private NameModel mNameModel;

    @Override
    public Resource parse(final JsonReader reader) throws IOException {

        reader.beginObject();

        // The factory's Gson reads each nested value straight from the same reader and consumes
        // all of it, so the loop carries on at the next name.
        final Gson gson = TCGsonFactory.GSON_FACTORY.getGson();

        while (reader.hasNext() && reader.peek() == JsonToken.NAME) {
            final String key = reader.nextName();
            if (KEY_EMAILS.equals(key)) {
                mEmailModels = gson.fromJson(reader, new TypeToken<List<EmailModel>>() {
                }.getType());
            } else if (KEY_ADDRESSES.equals(key)) {
                mAddressModels = gson.fromJson(reader, new TypeToken<List<AddressModel>>() {
                }.getType());
            } else if (KEY_PHONES.equals(key)) {
                mPhoneModels = gson.fromJson(reader, new TypeToken<List<PhoneModel>>() {
                }.getType());
            } else if (KEY_ACCOUNTS.equals(key)) {
                // Accounts are skipped whole, so they are neither stored in a field nor passed to
                // parseProperty.
                reader.skipValue();
            } else if (KEY_NAME.equals(key)) {
                mNameModel = gson.fromJson(reader, NameModel.class);
            } else if (KEY_GENDER.equals(key)) {
                mGender = gson.fromJson(reader, ProfileModel.Gender.class);
            } else if ("_links".equals(key)) {
                parseLinks(reader);
            } else if ("_embedded".equals(key)) {
                parseResources(reader);
            } else {
                // Parse all the remaining properties dynamically
                parseProperty(reader, key);
            }
        }

        reader.endObject();
        return this;
    }

    public NameModel getName() {
        return mNameModel;
    }

    public String getGivenName() {
        return getName() == null ? null : getName().givenName;
    }

    public String getFamilyName() {
        return getName() == null ? null : getName().familyName;
    }

    public String getFullName() {
        String givenName = getGivenName();
        String familyName = getFamilyName();
        // Both parts are needed: a given name of Anna with no family name gives null, not Anna.
        return givenName != null && familyName != null ? givenName + " " + familyName : null;
    }

    /**
     * @return Display Name value from CAPI
     */
    public String getDisplayName() {
        return getString("displayName");
    }

    public Date getBirthday() {
        String birthdayString = getString("birthday");
        // The string 0001-01-01 counts as no birthday and gives null, as a missing value does. Any
        // other string goes to DateUtil.parseDate.
        return (birthdayString != null && !"0001-01-01".equals(birthdayString)) ? DateUtil.parseDate(birthdayString) : null;
    }

    public ProfileModel.Gender getGender() {
        return mGender;
    }

    public boolean getWantsEmail() {
        return getBoolean("wantEmail");
    }

    public boolean getHasStoragePermission() {
        return getBoolean("storagePermission");
    }

    public String getMemberId() {
        return getString("memberId");
    }

    public String getCustomerId() {
        return getString("customerId");
    }

    public String getMembershipId() {
        return getString("membershipId");
    }

    public List<EmailModel> getEmailModels() {
        return mEmailModels;
    }

    public List<AddressModel> getAddressModels() {
        return mAddressModels;
    }

    public List<PhoneModel> getPhoneModels() {
        return mPhoneModels;
    }

    public PhoneModel getFirstMobilePhoneModel() {
        for (final PhoneModel phoneModel : Util.nullSafe(mPhoneModels)) {
            // Matching ignores case, so Mobile and MOBILE both count. Entries with a null or empty
            // type are skipped, and the first match in list order wins.
            if (!TextUtils.isEmpty(phoneModel.phoneType) && phoneModel.phoneType.equalsIgnoreCase(PhoneModel.PHONE_TYPE_MOBILE)) {
                return phoneModel;
            }
        }

        // Null when no phone has the mobile type.
        return null;
    }

    public Link getLogoutPageLink() {
        return getLink(KEY_LOGOUT);
    }

    public LogoutPageModel getLogoutPageModel() {
        return mLogoutPageModel;
    }

    public void setLogoutPageModel(final LogoutPageModel logoutPageModel) {
        mLogoutPageModel = logoutPageModel;
    }

    public Link getUpdateLink() {
        return getLink(KEY_UPDATE);
    }

    public Link getWebUpdateLink() {
        return getLink(KEY_WEB_UPDATE);
    }

    public Link getPrivacyPolicyLink() {
        return getLink(KEY_PRIVACY_POLICY);
    }

    public Link getProfileImageLink() {
        return getLink(KEY_PROFILE_IMAGE);
    }

    public Link getWishlistLink() {
        return getLink(KEY_WISHLIST);
    }

    /**
     * Gson maps the JSON strings Male and Female to these constants. The lowercase
     * MALE_KEY_DEFAULT_VALUE and FEMALE_KEY_DEFAULT_VALUE are separate strings, not these names.
     */
    public enum Gender {
        @SerializedName("Male")
        Male,
        @SerializedName("Female")
        Female
    }
}
