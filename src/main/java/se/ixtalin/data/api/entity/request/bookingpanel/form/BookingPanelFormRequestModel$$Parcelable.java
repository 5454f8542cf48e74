/*
 * Wraps a BookingPanelFormRequestModel so it can travel inside an Android Parcel, writing and
 * reading its six lists field by field. The static write and read methods take a Parceler
 * IdentityCollection that tracks object identity. Nested Guests and Child wrappers receive the
 * same collection, so an object met a second time is written as a bare key instead of in full. The
 * parcel carries no field names, only positions. Write and read must therefore keep the same list
 * order: airports, destinations, dates, flexible, durations, guests. If either side reorders them,
 * every later value is misread.
 */
package se.ixtalin.data.api.entity.request.bookingpanel.form;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class BookingPanelFormRequestModel$$Parcelable
    implements Parcelable, ParcelWrapper<se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel>
{

  /**
   * Android calls this to rebuild the wrapper from a Parcel. Each top-level read starts with a
   * fresh identity collection.
   */
  public static final Parcelable.Creator<BookingPanelFormRequestModel$$Parcelable> CREATOR = new Parcelable.Creator<BookingPanelFormRequestModel$$Parcelable>() {
    @Override
    public BookingPanelFormRequestModel$$Parcelable createFromParcel(Parcel parcel) {
      return new BookingPanelFormRequestModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public BookingPanelFormRequestModel$$Parcelable[] newArray(int size) {
      return new BookingPanelFormRequestModel$$Parcelable[size];
    }
  };

  private se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel bookingPanelFormRequestModel$$0;

  public BookingPanelFormRequestModel$$Parcelable(se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel bookingPanelFormRequestModel$$2) {
    bookingPanelFormRequestModel$$0 = bookingPanelFormRequestModel$$2;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A fresh IdentityCollection for each top-level write means identity sharing covers only this
    // one model and the guests and children nested under it.
    write(bookingPanelFormRequestModel$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * Writes the model's identity key first. If the model is already in the collection, only that
   * key is written and its fields are skipped. Otherwise the model is registered and each list
   * follows as its size and then its elements. A size of -1 marks a null list, so read can tell
   * null apart from empty (size 0).
   */
  public static void write(BookingPanelFormRequestModel bookingPanelFormRequestModel$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityCollection$$0) {
    int identity$$0 = identityCollection$$0.getKey(bookingPanelFormRequestModel$$1);
    if (identity$$0 != -1) {
      parcel$$1.writeInt(identity$$0);
    } else {
      parcel$$1.writeInt(identityCollection$$0.put(bookingPanelFormRequestModel$$1));
      if (bookingPanelFormRequestModel$$1.getAirports() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bookingPanelFormRequestModel$$1.getAirports().size());
        for (String string : bookingPanelFormRequestModel$$1.getAirports()) {
          parcel$$1.writeString(string);
        }
      }
      if (bookingPanelFormRequestModel$$1.getDestinations() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bookingPanelFormRequestModel$$1.getDestinations().size());
        for (String string$$0 : bookingPanelFormRequestModel$$1.getDestinations()) {
          parcel$$1.writeString(string$$0);
        }
      }
      if (bookingPanelFormRequestModel$$1.getDates() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bookingPanelFormRequestModel$$1.getDates().size());
        for (String string$$1 : bookingPanelFormRequestModel$$1.getDates()) {
          parcel$$1.writeString(string$$1);
        }
      }
      if (bookingPanelFormRequestModel$$1.getFlexible() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bookingPanelFormRequestModel$$1.getFlexible().size());
        for (String string$$2 : bookingPanelFormRequestModel$$1.getFlexible()) {
          parcel$$1.writeString(string$$2);
        }
      }
      if (bookingPanelFormRequestModel$$1.getDurations() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bookingPanelFormRequestModel$$1.getDurations().size());
        for (String string$$3 : bookingPanelFormRequestModel$$1.getDurations()) {
          parcel$$1.writeString(string$$3);
        }
      }
      // Guests are handed to the Guests wrapper with the same collection, so a Guests instance
      // that appears twice is written in full once and as a key the second time.
      if (bookingPanelFormRequestModel$$1.getGuests() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(bookingPanelFormRequestModel$$1.getGuests().size());
        for (se.ixtalin.data.api.entity.request.bookingpanel.form.Guests guests$$0 : bookingPanelFormRequestModel$$1.getGuests()) {
          se.ixtalin.data.api.entity.request.bookingpanel.form.Guests$$Parcelable.write(guests$$0, parcel$$1, flags$$0, identityCollection$$0);
        }
      }
    }
  }

  @Override
  public se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel getParcel() {
    return bookingPanelFormRequestModel$$0;
  }

  /**
   * Mirrors write. It reads the identity key and returns the already-built instance if that key is
   * known; otherwise it reads the six lists in write's order and constructs the model. A negative
   * size gives a null list. For example, the int 2 followed by the strings X and Y gives airports
   * [X, Y], and a following int -1 gives null destinations.
   */
  public static BookingPanelFormRequestModel read(android.os.Parcel parcel$$2, IdentityCollection identityCollection$$1) {
    int int$$0 = parcel$$2.readInt();
    if (identityCollection$$1.containsKey(int$$0)) {
      // A key that is reserved but not yet filled means the data refers back to an object whose
      // constructor has not run yet. The model is built only after all its fields are read, so
      // such a cycle cannot be resolved and reading stops with an exception.
      if (identityCollection$$1.isReserved(int$$0)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (BookingPanelFormRequestModel) identityCollection$$1.get(int$$0);
    }
    // A slot is reserved before any field is read, so that nested reads can detect a loop back to
    // this object.
    int identity$$2 = identityCollection$$1.reserve();
    int int$$1 = parcel$$2.readInt();
    ArrayList<String> list = null;
    if (int$$1 < 0) {
      list = null;
    } else {
      list = new ArrayList<String>(int$$1);
      for (int int$$2 = 0; int$$2 < int$$1; int$$2++) {
        list.add(parcel$$2.readString());
      }
    }
    int int$$4 = parcel$$2.readInt();
    ArrayList<String> list$$0 = null;
    if (int$$4 < 0) {
      list$$0 = null;
    } else {
      list$$0 = new ArrayList<String>(int$$4);
      for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
        list$$0.add(parcel$$2.readString());
      }
    }
    int int$$7 = parcel$$2.readInt();
    ArrayList<String> list$$1 = null;
    if (int$$7 < 0) {
      list$$1 = null;
    } else {
      list$$1 = new ArrayList<String>(int$$7);
      for (int int$$8 = 0; int$$8 < int$$7; int$$8++) {
        list$$1.add(parcel$$2.readString());
      }
    }
    int int$$10 = parcel$$2.readInt();
    ArrayList<String> list$$2 = null;
    if (int$$10 < 0) {
      list$$2 = null;
    } else {
      list$$2 = new ArrayList<String>(int$$10);
      for (int int$$11 = 0; int$$11 < int$$10; int$$11++) {
        list$$2.add(parcel$$2.readString());
      }
    }
    int int$$13 = parcel$$2.readInt();
    ArrayList<String> list$$3 = null;
    if (int$$13 < 0) {
      list$$3 = null;
    } else {
      list$$3 = new ArrayList<String>(int$$13);
      for (int int$$14 = 0; int$$14 < int$$13; int$$14++) {
        list$$3.add(parcel$$2.readString());
      }
    }
    int int$$16 = parcel$$2.readInt();
    ArrayList<se.ixtalin.data.api.entity.request.bookingpanel.form.Guests> list$$4 = null;
    if (int$$16 < 0) {
      list$$4 = null;
    } else {
      list$$4 = new ArrayList<se.ixtalin.data.api.entity.request.bookingpanel.form.Guests>(int$$16);
      for (int int$$17 = 0; int$$17 < int$$16; int$$17++) {
        list$$4.add(se.ixtalin.data.api.entity.request.bookingpanel.form.Guests$$Parcelable.read(parcel$$2, identityCollection$$1));
      }
    }
    se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel bookingPanelFormRequestModel$$6 = null;
    bookingPanelFormRequestModel$$6 = new se.ixtalin.data.api.entity.request.bookingpanel.form.BookingPanelFormRequestModel(list, list$$0, list$$1, list$$2, list$$3, list$$4);
    // The finished model is stored under both the reserved slot and the key read from the parcel,
    // so any later reference by key resolves to this same instance.
    identityCollection$$1.put(identity$$2, bookingPanelFormRequestModel$$6);
    identityCollection$$1.put(int$$0, bookingPanelFormRequestModel$$6);
    return bookingPanelFormRequestModel$$6;
  }

  @Override
  public int describeContents() {
    // Returns 0 because no file descriptors or other special objects are written into the parcel.
    return 0;
  }
}
