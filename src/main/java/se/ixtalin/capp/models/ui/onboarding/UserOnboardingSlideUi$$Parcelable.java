/*
 * Wraps a UserOnboardingSlideUi so it can travel through an Android Parcel, using Parceler's
 * IdentityCollection to track instances. writeToParcel and CREATOR.createFromParcel each start a
 * fresh IdentityCollection and delegate to the static write and read methods. Those methods are
 * public static, so a caller can share one map across several objects. write emits an identity int
 * and, only the first time an instance is seen, its five strings; read consumes the same sequence.
 * The string order in write and read must stay identical, or values land in the wrong properties.
 */
package se.ixtalin.capp.models.ui.onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class UserOnboardingSlideUi$$Parcelable
    implements Parcelable, ParcelWrapper<UserOnboardingSlideUi>
{

    /**
     * The wrapped instance, returned unchanged by getParcel.
     */
    private UserOnboardingSlideUi userOnboardingSlideUi$$0;

    public static final Parcelable.Creator<UserOnboardingSlideUi$$Parcelable> CREATOR = new Parcelable.Creator<UserOnboardingSlideUi$$Parcelable>() {

    @Override
    public se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi$$Parcelable createFromParcel(Parcel parcel) {
        return new se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi$$Parcelable(read(parcel, new IdentityCollection()));
    }
    
    @Override
    public se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi$$Parcelable[] newArray(int size) {
        return new se.ixtalin.capp.models.ui.onboarding.UserOnboardingSlideUi$$Parcelable[size];
    }

    };

    public UserOnboardingSlideUi$$Parcelable(UserOnboardingSlideUi userOnboardingSlideUi) {
        userOnboardingSlideUi$$0 = userOnboardingSlideUi;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(userOnboardingSlideUi$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * An instance already in identityMap is written as just its existing identity, so a repeated
     * reference costs one int. Otherwise it is registered and its slideId, titleLine,
     * titlePlaceholder, body and imageUrl follow in that order.
     */
    public static void write(UserOnboardingSlideUi userOnboardingSlideUi, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(userOnboardingSlideUi);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            identity = identityMap.put(userOnboardingSlideUi);
            parcel.writeInt(identity);
            parcel.writeString(userOnboardingSlideUi.getSlideId());
            parcel.writeString(userOnboardingSlideUi.getTitleLine());
            parcel.writeString(userOnboardingSlideUi.getTitlePlaceholder());
            parcel.writeString(userOnboardingSlideUi.getBody());
            parcel.writeString(userOnboardingSlideUi.getImageUrl());
        }
    }

    @Override
    public UserOnboardingSlideUi getParcel() {
        return userOnboardingSlideUi$$0;
    }

    public static UserOnboardingSlideUi read(Parcel parcel, IdentityCollection identityMap) {
        UserOnboardingSlideUi userOnboardingSlideUi;
        int identity = parcel.readInt();
        int key = identity;
        // A known key is either a finished object, returned as is, or one still reserved while
        // being built, which means a reference cycle and stops deserialization with an exception.
        if (identityMap.containsKey(key)) {
            if (identityMap.isReserved(key)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (UserOnboardingSlideUi) identityMap.get(key);
        } else {
            // Reserving before reading marks this identity as in progress; once built, the object
            // is stored under both the reserved identity and the key read from the parcel.
            identity = identityMap.reserve();
            String slideId = parcel.readString();
            String titleLine = parcel.readString();
            String titlePlaceholder = parcel.readString();
            String body = parcel.readString();
            String imageUrl = parcel.readString();
            userOnboardingSlideUi = new UserOnboardingSlideUi(slideId, titleLine, titlePlaceholder, body, imageUrl);
            identityMap.put(identity, userOnboardingSlideUi);
            identityMap.put(key, userOnboardingSlideUi);
            return userOnboardingSlideUi;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
