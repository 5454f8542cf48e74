/*
 * Writes a SearchTabResultItemUiModel into an Android Parcel and rebuilds it, so search result
 * items can be passed in bundles and intents. writeToParcel and CREATOR.createFromParcel each open
 * a fresh IdentityCollection and delegate to the static write and read, which share it with the
 * analytics and link wrappers. For a new instance, write emits an id and then thirteen fields in a
 * fixed order. read consumes that exact sequence and hands the values to the model's protected
 * constructor, so any mismatch in order or type shifts every later read.
 */
package se.ixtalin.capp.models.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import se.ixtalin.capp.models.ui.common.AnalyticsUiModel;
import se.ixtalin.capp.models.ui.common.AnalyticsUiModel$$Parcelable;
import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel$$Parcelable;

public class SearchTabResultItemUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchTabResultItemUiModel>
{

  private SearchTabResultItemUiModel searchtabresultitemuimodel$$0;

  public static final Parcelable.Creator<SearchTabResultItemUiModel$$Parcelable> CREATOR = new Creator<SearchTabResultItemUiModel$$Parcelable>()
  {

    public SearchTabResultItemUiModel$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new SearchTabResultItemUiModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    // Parcelable hook for building typed arrays of the requested size; every entry starts as null.
    public SearchTabResultItemUiModel$$Parcelable[] newArray(int size)
    {
      return new SearchTabResultItemUiModel$$Parcelable[size];
    }

  }
  ;

  public SearchTabResultItemUiModel$$Parcelable(SearchTabResultItemUiModel searchtabresultitemuimodel$$2)
  {
    searchtabresultitemuimodel$$0 = searchtabresultitemuimodel$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    write(searchtabresultitemuimodel$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(SearchTabResultItemUiModel searchtabresultitemuimodel$$3, Parcel parcel$$2, int flags, IdentityCollection identitycollection$$1)
  {
    int id$$1 = identitycollection$$1 .getKey(searchtabresultitemuimodel$$3);
    if (id$$1 != -1)
    {
      parcel$$2 .writeInt(id$$1);
    }
    else
    {
      parcel$$2 .writeInt(identitycollection$$1 .put(searchtabresultitemuimodel$$3));
      parcel$$2 .writeString(searchtabresultitemuimodel$$3 .getType());
      parcel$$2 .writeString(searchtabresultitemuimodel$$3 .getTab());
      parcel$$2 .writeString(searchtabresultitemuimodel$$3 .getTitle());
      parcel$$2 .writeString(searchtabresultitemuimodel$$3 .getSubtitle());
      AnalyticsUiModel$$Parcelable .write(searchtabresultitemuimodel$$3 .getAnalytics(), parcel$$2, flags, identitycollection$$1);
      // Ratings and counts are primitives written raw, so a value the Builder never set travels as
      // 0 or 0.0 and comes back as that same number.
      parcel$$2 .writeFloat(searchtabresultitemuimodel$$3 .getHotelRating());
      parcel$$2 .writeFloat(searchtabresultitemuimodel$$3 .getHotelGuestRating());
      parcel$$2 .writeInt(searchtabresultitemuimodel$$3 .getCount());
      parcel$$2 .writeInt(searchtabresultitemuimodel$$3 .getNumberOfHotels());
      parcel$$2 .writeString(searchtabresultitemuimodel$$3 .getHotelImageLabel());
      // The same collection is passed to each link write and to the analytics write, so identity
      // tracking covers all of these nested values within one payload.
      LinkUiModel$$Parcelable .write(searchtabresultitemuimodel$$3 .getHotelLogoLink(), parcel$$2, flags, identitycollection$$1);
      LinkUiModel$$Parcelable .write(searchtabresultitemuimodel$$3 .getLink(), parcel$$2, flags, identitycollection$$1);
      LinkUiModel$$Parcelable .write(searchtabresultitemuimodel$$3 .getImageLink(), parcel$$2, flags, identitycollection$$1);
    }
  }

  public SearchTabResultItemUiModel getParcel()
  {
    return searchtabresultitemuimodel$$0;
  }

  public static SearchTabResultItemUiModel read(Parcel parcel$$3, IdentityCollection identitycollection$$2)
  {
    int id$$2 = parcel$$3 .readInt();
    if (identitycollection$$2 .containsKey(id$$2))
    {
      if (identitycollection$$2 .isReserved(id$$2))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      // The cached instance is returned as is, so two references to one item within a payload come
      // back as the same object.
      return (SearchTabResultItemUiModel) identitycollection$$2 .get(id$$2);
    }
    // Reserving first marks this id as in progress; if a nested read reaches it again, the
    // isReserved check throws instead of recursing.
    int id$$3 = identitycollection$$2 .reserve();
    java.lang.String type = parcel$$3 .readString();
    java.lang.String tab = parcel$$3 .readString();
    java.lang.String title = parcel$$3 .readString();
    java.lang.String subtitle = parcel$$3 .readString();
    AnalyticsUiModel analytics$$2$$1 = AnalyticsUiModel$$Parcelable .read(parcel$$3, identitycollection$$2);
    float hotelRating = parcel$$3 .readFloat();
    float hotelGuestRating = parcel$$3 .readFloat();
    int count = parcel$$3 .readInt();
    int numberOfHotels = parcel$$3 .readInt();
    java.lang.String hotelImageLabel = parcel$$3 .readString();
    LinkUiModel hotelLogoLink = LinkUiModel$$Parcelable .read(parcel$$3, identitycollection$$2);
    LinkUiModel link = LinkUiModel$$Parcelable .read(parcel$$3, identitycollection$$2);
    LinkUiModel imageLink = LinkUiModel$$Parcelable .read(parcel$$3, identitycollection$$2);
    // Arguments go by position, and hotelRating and hotelGuestRating are both floats, as are count
    // and numberOfHotels both ints. Swapping either pair would still compile and would silently
    // exchange the values.
    SearchTabResultItemUiModel searchtabresultitemuimodel$$1 = new SearchTabResultItemUiModel(type, tab, title, subtitle, analytics$$2$$1, hotelRating, hotelGuestRating, count, numberOfHotels, hotelImageLabel, hotelLogoLink, link, imageLink);
    identitycollection$$2 .put(id$$3, searchtabresultitemuimodel$$1);
    identitycollection$$2 .put(id$$2, searchtabresultitemuimodel$$1);
    return searchtabresultitemuimodel$$1;
  }

  /**
   * Returning 0 flags no special objects such as file descriptors in the parcelled content.
   */
  public int describeContents()
  {
    return 0;
  }

}
