/*
 * Wraps a SearchTabUiModel so Android can carry it through a Parcel, writing and reading its
 * fields in one fixed order. write sends an identity key first, then id, title, next link, count,
 * total hits, the no-results model and the item list. Nested models go through their own wrappers
 * with the same IdentityCollection. read takes that sequence back in the same order and rebuilds
 * the model with its seven-argument constructor. Because the collection is shared, a model that
 * appears twice in one parcel is written once and comes back as one shared instance, so any change
 * to field order must be made in read and write together.
 */
package se.ixtalin.capp.models.ui.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel$$Parcelable;

public class SearchTabUiModel$$Parcelable implements Parcelable, ParcelWrapper<SearchTabUiModel> {

    /**
     * Android calls this to rebuild the wrapper. Each unparcel starts with a fresh
     * IdentityCollection, so identity keys only mean something within one parcel.
     */
    public static final Parcelable.Creator<SearchTabUiModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchTabUiModel$$Parcelable>() {
        @Override
        public SearchTabUiModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchTabUiModel$$Parcelable(SearchTabUiModel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SearchTabUiModel$$Parcelable[] newArray(int size) {
            return new SearchTabUiModel$$Parcelable[size];
        }
    };
    /**
     * The model this wrapper holds; writeToParcel serialises it and getParcel hands it back.
     */
    private SearchTabUiModel searchTabUiModel$$0;

    public SearchTabUiModel$$Parcelable(SearchTabUiModel searchTabUiModel) {
        searchTabUiModel$$0 = searchTabUiModel;
    }

    public static SearchTabUiModel read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // Already seen instance: return the shared reference instead of reading it again
        if (identityMap.containsKey(identity)) {
            // A reserved key that has no object yet means this instance is still being built
            // further up the same read, so the model refers to itself. It cannot be returned
            // half-built, so reading stops.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SearchTabUiModel) identityMap.get(identity);
        }
        // The slot is reserved before the nested models are read, so a nested reference back to
        // this instance is caught as a loop instead of recursing forever.
        int reservation = identityMap.reserve();
        String id = parcel.readString();
        String title = parcel.readString();
        LinkUiModel nextLink = LinkUiModel$$Parcelable.read(parcel, identityMap);
        int count = parcel.readInt();
        int totalHits = parcel.readInt();
        SearchTabNoResultsUiModel noResults = SearchTabNoResultsUiModel$$Parcelable.read(parcel, identityMap);
        int itemCount = parcel.readInt();
        ArrayList<SearchTabResultItemUiModel> items;
        // write sends -1 for a null list, so a negative count brings back null rather than an
        // empty list. For example, -1 gives null, 0 gives an empty list, and 3 reads three items.
        if (itemCount < 0) {
            items = null;
        } else {
            items = new ArrayList<>(itemCount);
            for (int index = 0; index < itemCount; index++) {
                items.add(SearchTabResultItemUiModel$$Parcelable.read(parcel, identityMap));
            }
        }
        SearchTabUiModel searchTabUiModel = new SearchTabUiModel(id, title, nextLink, count, totalHits, noResults, items);
        // The model is stored under both the reservation and the identity read from the parcel.
        // Later references in the same parcel carry that identity and resolve to this same object.
        identityMap.put(reservation, searchTabUiModel);
        identityMap.put(identity, searchTabUiModel);
        return searchTabUiModel;
    }

    public static void write(SearchTabUiModel searchTabUiModel, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an object not yet written with this collection, which selects the
        // full-write branch below.
        int identity = identityMap.getKey(searchTabUiModel);
        // Already written instance: only write its identity key
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put registers the object and returns its new key. That key is written first, so read
            // can register the object under it.
            parcel.writeInt(identityMap.put(searchTabUiModel));
            parcel.writeString(searchTabUiModel.getId());
            parcel.writeString(searchTabUiModel.getTitle());
            LinkUiModel$$Parcelable.write(searchTabUiModel.getNextLink(), parcel, flags, identityMap);
            parcel.writeInt(searchTabUiModel.getCount());
            parcel.writeInt(searchTabUiModel.getTotalHits());
            SearchTabNoResultsUiModel$$Parcelable.write(searchTabUiModel.getNoResults(), parcel, flags, identityMap);
            // A null list is written as -1 so read can tell it apart from an empty list, which is
            // written as 0.
            if (searchTabUiModel.getItems() == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(searchTabUiModel.getItems().size());
                for (SearchTabResultItemUiModel searchTabResultItemUiModel : searchTabUiModel.getItems()) {
                    SearchTabResultItemUiModel$$Parcelable.write(searchTabResultItemUiModel, parcel, flags, identityMap);
                }
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per top-level write means shared references are only collapsed
        // within this one parcel.
        write(searchTabUiModel$$0, parcel, flags, new IdentityCollection());
    }

    @Override
    public SearchTabUiModel getParcel() {
        return searchTabUiModel$$0;
    }
}
