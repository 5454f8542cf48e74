/*
 * Converts a SearchTabNoResultsUiModel to and from an Android Parcel so it can be passed in
 * bundles and intents. writeToParcel and the CREATOR each start a fresh IdentityCollection and
 * hand it to the static write and read. Those pass the same collection down to the analytics, link
 * and fallback-tab writers and readers. Both keep a strict field order: analytics, text, web link,
 * fallback tab, fallback text. Read must consume exactly what write produced, and each object is
 * tagged with an integer id so one already handled in the same pass is referenced instead of
 * copied.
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

public class SearchTabNoResultsUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<SearchTabNoResultsUiModel>
{

  /**
   * The wrapped model; it is set once by the constructor and returned unchanged by getParcel.
   */
  private SearchTabNoResultsUiModel searchtabnoresultsuimodel$$0;

  public static final Parcelable.Creator<SearchTabNoResultsUiModel$$Parcelable> CREATOR = new Creator<SearchTabNoResultsUiModel$$Parcelable>()
  {

    public SearchTabNoResultsUiModel$$Parcelable createFromParcel(Parcel parcel$$6)
    {
      // A new collection per top-level read means ids are resolved only within this one parcel
      // payload.
      return new SearchTabNoResultsUiModel$$Parcelable(read(parcel$$6, new IdentityCollection()));
    }

    public SearchTabNoResultsUiModel$$Parcelable[] newArray(int size)
    {
      return new SearchTabNoResultsUiModel$$Parcelable[size];
    }

  }
  ;

  public SearchTabNoResultsUiModel$$Parcelable(SearchTabNoResultsUiModel searchtabnoresultsuimodel$$2)
  {
    searchtabnoresultsuimodel$$0 = searchtabnoresultsuimodel$$2;
  }

  public void writeToParcel(Parcel parcel$$7, int flags)
  {
    write(searchtabnoresultsuimodel$$0, parcel$$7, flags, new IdentityCollection());
  }

  public static void write(SearchTabNoResultsUiModel searchtabnoresultsuimodel$$3, Parcel parcel$$8, int flags, IdentityCollection identitycollection$$1)
  {
    // getKey gives -1 for an instance not yet recorded in this pass. Any other value means the
    // instance was already written, so only its id goes out and the reader resolves it from its
    // own collection.
    int id$$1 = identitycollection$$1 .getKey(searchtabnoresultsuimodel$$3);
    if (id$$1 != -1)
    {
      parcel$$8 .writeInt(id$$1);
    }
    else
    {
      parcel$$8 .writeInt(identitycollection$$1 .put(searchtabnoresultsuimodel$$3));
      // Nested writers receive the same collection, so identity tracking spans this model and
      // every value it contains.
      AnalyticsUiModel$$Parcelable .write(searchtabnoresultsuimodel$$3 .getAnalytics(), parcel$$8, flags, identitycollection$$1);
      parcel$$8 .writeString(searchtabnoresultsuimodel$$3 .getText());
      LinkUiModel$$Parcelable .write(searchtabnoresultsuimodel$$3 .getWebLink(), parcel$$8, flags, identitycollection$$1);
      SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable .write(searchtabnoresultsuimodel$$3 .getFallbackTab(), parcel$$8, flags, identitycollection$$1);
      parcel$$8 .writeString(searchtabnoresultsuimodel$$3 .getFallbackText());
    }
  }

  public SearchTabNoResultsUiModel getParcel()
  {
    return searchtabnoresultsuimodel$$0;
  }

  public static SearchTabNoResultsUiModel read(Parcel parcel$$9, IdentityCollection identitycollection$$2)
  {
    int id$$2 = parcel$$9 .readInt();
    if (identitycollection$$2 .containsKey(id$$2))
    {
      if (identitycollection$$2 .isReserved(id$$2))
      {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchTabNoResultsUiModel) identitycollection$$2 .get(id$$2);
    }
    // The slot is reserved before any field is read, so a nested reference back to this id hits
    // the isReserved check above and throws instead of recursing.
    int id$$3 = identitycollection$$2 .reserve();
    AnalyticsUiModel analytics$$2$$1 = AnalyticsUiModel$$Parcelable .read(parcel$$9, identitycollection$$2);
    java.lang.String text = parcel$$9 .readString();
    LinkUiModel webLink = LinkUiModel$$Parcelable .read(parcel$$9, identitycollection$$2);
    SearchTabNoResultsUiModel.FallbackTabUiModel fallbackTab = SearchTabNoResultsUiModel$FallbackTabUiModel$$Parcelable .read(parcel$$9, identitycollection$$2);
    java.lang.String fallbackText = parcel$$9 .readString();
    SearchTabNoResultsUiModel searchtabnoresultsuimodel$$1 = new SearchTabNoResultsUiModel(analytics$$2$$1, text, webLink, fallbackTab, fallbackText);
    identitycollection$$2 .put(id$$3, searchtabnoresultsuimodel$$1);
    identitycollection$$2 .put(id$$2, searchtabnoresultsuimodel$$1);
    return searchtabnoresultsuimodel$$1;
  }

  public int describeContents()
  {
    return 0;
  }

}
