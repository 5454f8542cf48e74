/*
 * Moves a request-side Guests between an object and an Android Parcel. It uses the
 * IdentityCollection the caller passes in, so it can be nested inside the booking form wrapper.
 * Each Guests is written as an identity key; the first time it is written, the adults count and
 * the children list follow. Each child is handed to the Child wrapper with the same collection.
 */
package se.ixtalin.data.api.entity.request.bookingpanel.form;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Guests$$Parcelable implements Parcelable, ParcelWrapper<se.ixtalin.data.api.entity.request.bookingpanel.form.Guests>
{

  public static final Parcelable.Creator<Guests$$Parcelable> CREATOR = new Parcelable.Creator<Guests$$Parcelable>() {
    @Override
    public Guests$$Parcelable createFromParcel(Parcel parcel) {
      return new Guests$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public Guests$$Parcelable[] newArray(int size) {
      return new Guests$$Parcelable[size];
    }
  };

  private se.ixtalin.data.api.entity.request.bookingpanel.form.Guests guests$$0;

  public Guests$$Parcelable(se.ixtalin.data.api.entity.request.bookingpanel.form.Guests guests$$2) {
    guests$$0 = guests$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    write(guests$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Adults use a presence marker: -1 for null, or 1 followed by the value. Children use a length
   * prefix: -1 for null, or the size followed by each child. For example, 2 adults and one child
   * aged 5 write the Guests key, 1, 2, 1, then the child's key, 1, 5.
   */
  public static void write(Guests guests$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(guests$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(guests$$1));
      if (guests$$1.getAdults() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(guests$$1.getAdults().intValue());
      }
      if (guests$$1.getChildren() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(guests$$1.getChildren().size());
        for (se.ixtalin.data.api.entity.request.bookingpanel.form.Child child$$0 : guests$$1.getChildren()) {
          se.ixtalin.data.api.entity.request.bookingpanel.form.Child$$Parcelable.write(child$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public se.ixtalin.data.api.entity.request.bookingpanel.form.Guests getParcel() {
    return guests$$0;
  }

  /**
   * Reads the fields in the order write wrote them. A negative marker gives a null adults value or
   * a null children list, so null and empty children stay distinct. A known key returns the
   * registered instance and a reserved key throws. A new Guests is registered under both its
   * reserved slot and the parcel key.
   */
  public static se.ixtalin.data.api.entity.request.bookingpanel.form.Guests read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int int$$0 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(int$$0)) {
      if (identityCollection$$1.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (se.ixtalin.data.api.entity.request.bookingpanel.form.Guests) identityCollection$$1.get(int$$0);
    }
    int identity$$2 = identityCollection$$1.reserve();
    int int$$1 = parcel$$2.readInt();
    java.lang.Integer integer = null;
    if (int$$1 < 0) {
      integer = null;
    } else {
      integer = Integer.valueOf(parcel$$2.readInt());
    }
    int int$$4 = parcel$$2.readInt();
    ArrayList<se.ixtalin.data.api.entity.request.bookingpanel.form.Child> list = null;
    if (int$$4 < 0) {
      list = null;
    } else {
      list = new ArrayList<se.ixtalin.data.api.entity.request.bookingpanel.form.Child>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        // Children are read through the Child wrapper with the shared collection, so a child
        // written earlier as a bare key resolves to the same instance.
        list.add(se.ixtalin.data.api.entity.request.bookingpanel.form.Child$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    se.ixtalin.data.api.entity.request.bookingpanel.form.Guests guests$$6 = null;
    guests$$6 = new se.ixtalin.data.api.entity.request.bookingpanel.form.Guests(integer, list);
    identityCollection$$1.put(identity$$2, guests$$6);
    identityCollection$$1.put(int$$0, guests$$6);
    return guests$$6;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
