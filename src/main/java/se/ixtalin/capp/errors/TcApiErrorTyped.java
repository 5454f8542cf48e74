/*
 * Pairs a TcApiError with the LoadType of the request that produced it and lets the pair travel in
 * an Android Parcel. writeToParcel and the Parcel constructor must handle fields in the same
 * order: the error as a Serializable first, then the type's ordinal as an int.
 */
package se.ixtalin.capp.errors;

import android.os.Parcel;
import android.os.Parcelable;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capp.sync.LoadType;

/**
 * Wrapper around {@code TcApiError}
 * so that it is possible to have a type information about what kind of request it's coming from
 */
public class TcApiErrorTyped implements Parcelable {
    private static final long serialVersionUID = 6591016989397873291L;
    private TcApiError mError;
    private LoadType mType;

    public TcApiErrorTyped(LoadType type, TcApiError error) {
        mType = type;
        mError = error;
    }

    public TcApiError getError() {
        return mError;
    }

    public void setError(TcApiError mError) {
        this.mError = mError;
    }

    public LoadType getType() {
        return mType;
    }

    public void setType(LoadType type) {
        mType = type;
    }

    /*---------------------------------
    Parcelable implementation
    ---------------------------------*/
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.mError);
        // A null type is written as -1, which no ordinal can equal because ordinals start at 0.
        dest.writeInt(mType == null ? -1 : mType.ordinal());
    }

    protected TcApiErrorTyped(Parcel in) {
        this.mError = (TcApiError) in.readSerializable();
        int tmpMType = in.readInt();
        // -1 restores null; any other value indexes LoadType.values(), so reordering the enum
        // constants changes which type a parcel written earlier decodes to.
        this.mType = tmpMType == -1 ? null : LoadType.values()[tmpMType];
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<TcApiErrorTyped> CREATOR = new Parcelable.Creator<TcApiErrorTyped>() {
        @Override
        public TcApiErrorTyped createFromParcel(Parcel source) {
            return new TcApiErrorTyped(source);
        }

        @Override
        public TcApiErrorTyped[] newArray(int size) {
            return new TcApiErrorTyped[size];
        }
    };
}
