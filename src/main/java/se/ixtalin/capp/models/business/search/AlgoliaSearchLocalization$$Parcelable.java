/*
 * Moves an AlgoliaSearchLocalization into an Android Parcel and back for the Parceler library.
 * write records each instance in an IdentityCollection and emits either an existing key, or a new
 * key followed by the four strings. read mirrors that order and rebuilds the object through its
 * four-argument constructor. CREATOR is the entry point Android uses to unparcel, and getParcel
 * returns the wrapped object.
 */
package se.ixtalin.capp.models.business.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AlgoliaSearchLocalization$$Parcelable
    implements Parcelable, ParcelWrapper<se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization> {

  private se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization localization;

  public AlgoliaSearchLocalization$$Parcelable(
      se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization localization) {
    this.localization = localization;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A fresh IdentityCollection per top-level write means keys only match up within this one
    // parcel.
    write(localization, parcel, flags, new IdentityCollection());
  }

  public static void write(se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization localization, Parcel parcel, int flags, IdentityCollection identityCollection) {
    int key = identityCollection.getKey(localization);
    // The instance was already written into this parcel, so only its key is emitted and the reader
    // returns the same object instead of building a second one.
    if (key != -1) {
      parcel.writeInt(key);
    } else {
      parcel.writeInt(identityCollection.put(localization));

      // These four writes must stay in the same order as the four reads in read; swapping two of
      // them would, for example, deliver the guest rating text as the search hint.
      parcel.writeString(localization.getSearchHint());
      parcel.writeString(localization.getGuestRatingText());
      parcel.writeString(localization.getNumberOfHotelsText());
      parcel.writeString(localization.getNoInternetAccessText());
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization getParcel() {
    return localization;
  }

  public static final Parcelable.Creator<AlgoliaSearchLocalization$$Parcelable> CREATOR = new Creator<AlgoliaSearchLocalization$$Parcelable>() {
    @Override
    public se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization$$Parcelable createFromParcel(Parcel parcel) {
      return new se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization$$Parcelable[] newArray(int size) {
      return new se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization$$Parcelable[size];
    }
  };

  public static se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization read(Parcel parcel, IdentityCollection identityCollection) {
    int key = parcel.readInt();
    if (identityCollection.containsKey(key)) {
      // A reserved key means the object with that key is still being built further up the call
      // stack, so returning it would hand out an unfinished instance.
      if (identityCollection.isReserved(key)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization) identityCollection.get(key);
    }

    // Reserving a slot before the fields are read lets a nested reference back to this object be
    // caught by the reserved check above.
    int tempKey0 = identityCollection.reserve();
    java.lang.String searchHint = parcel.readString();
    java.lang.String guestRatingText = parcel.readString();
    java.lang.String numberOfHotelsText = parcel.readString();
    java.lang.String noInternetAccessText = parcel.readString();
    se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization localization = new se.ixtalin.capp.models.business.search.AlgoliaSearchLocalization(
      searchHint, guestRatingText, numberOfHotelsText, noInternetAccessText);
    // The instance is filed under both the reserved temporary key and the key read from the
    // parcel, so a later lookup by either key returns this same instance.
    identityCollection.put(tempKey0, localization);
    identityCollection.put(key, localization);
    return localization;
  }

}
