/*
 * Parcel round trip for the fallback-tab value held by SearchTabNoResultsUiModel, using the same
 * id-tagged scheme as the outer model's wrapper. write emits an id and then, only for an instance
 * not yet seen in the collection, its id string and text string. read mirrors that order and
 * rebuilds the object through its two-argument constructor. The outer model's read and write call
 * these static methods with their own collection, so identity tracking covers the whole payload.
 */
package se.ixtalin.capp.models.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchTabNoResultsUiModel.FallbackTabUiModel>
{

  private SearchTabNoResultsUiModel.FallbackTabUiModel fallbacktabuimodel$$0;

  public static final Parcelable.Creator<SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable> CREATOR = new Creator<SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable>()
  {

    public SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable(read(parcel$$0, new IdentityCollection()));
    }

    public SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable[] newArray(int size)
    {
      return new SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable[size];
    }

  }
  ;

  public SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable(SearchTabNoResultsUiModel.FallbackTabUiModel fallbacktabuimodel$$2)
  {
    fallbacktabuimodel$$0 = fallbacktabuimodel$$2;
  }

  public void writeToParcel(Parcel parcel$$1, int flags)
  {
    write(fallbacktabuimodel$$0, parcel$$1, flags, new IdentityCollection());
  }

  public static void write(SearchTabNoResultsUiModel.FallbackTabUiModel fallbacktabuimodel$$3, Parcel parcel$$2, int flags, IdentityCollection identitycollection$$1)
  {
    int id$$1 = identitycollection$$1 .getKey(fallbacktabuimodel$$3);
    if (id$$1 != -1)
    {
      parcel$$2 .writeInt(id$$1);
    }
    else
    {
      parcel$$2 .writeInt(identitycollection$$1 .put(fallbacktabuimodel$$3));
      // These two strings must stay in this order because read takes the first as id and the
      // second as text; swapping either side silently exchanges the values.
      parcel$$2 .writeString(fallbacktabuimodel$$3 .getId());
      parcel$$2 .writeString(fallbacktabuimodel$$3 .getText());
    }
  }

  public SearchTabNoResultsUiModel.FallbackTabUiModel getParcel()
  {
    return fallbacktabuimodel$$0;
  }

  public static SearchTabNoResultsUiModel.FallbackTabUiModel read(Parcel parcel$$3, IdentityCollection identitycollection$$2)
  {
    int id$$2 = parcel$$3 .readInt();
    if (identitycollection$$2 .containsKey(id$$2))
    {
      // A reserved id means this instance's fields are still being read, so the reference points
      // back into an object that does not exist yet and cannot be returned.
      if (identitycollection$$2 .isReserved(id$$2))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchTabNoResultsUiModel.FallbackTabUiModel) identitycollection$$2 .get(id$$2);
    }
    int id$$3 = identitycollection$$2 .reserve();
    java.lang.String id$$4 = parcel$$3 .readString();
    java.lang.String text = parcel$$3 .readString();
    SearchTabNoResultsUiModel.FallbackTabUiModel fallbacktabuimodel$$1 = new SearchTabNoResultsUiModel.FallbackTabUiModel(id$$4, text);
    // Storing under both the reserved slot and the id from the parcel lets later references to
    // either resolve to this one instance.
    identitycollection$$2 .put(id$$3, fallbacktabuimodel$$1);
    identitycollection$$2 .put(id$$2, fallbacktabuimodel$$1);
    return fallbacktabuimodel$$1;
  }

  public int describeContents()
  {
    return 0;
  }

}
