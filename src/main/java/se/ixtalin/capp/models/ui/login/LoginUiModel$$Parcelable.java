/*
 * Converts a LoginUiModel to and from an Android Parcel through Parceler's wrapper contract.
 * write() lays out the fields in a fixed order, and read() must consume them in exactly that order
 * before building the model through its parameter constructor. Both share an IdentityCollection
 * that maps objects to integer keys. An instance met again in the same pass is written as its key
 * alone and read back as the same instance.
 */
package se.ixtalin.capp.models.ui.login;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

import se.ixtalin.capp.models.ui.common.LinkUiModel;
import se.ixtalin.capp.models.ui.common.LinkUiModel$$Parcelable;

public class LoginUiModel$$Parcelable
    implements Parcelable, ParcelWrapper<LoginUiModel>
{

  private LoginUiModel loginUiModel;

  public LoginUiModel$$Parcelable(LoginUiModel model) {
    loginUiModel = model;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    write(loginUiModel, parcel, flags, new IdentityCollection());
  }

  public static void write(LoginUiModel model, Parcel parcel, int flags, IdentityCollection identity) {
    // A key other than -1 means this model was already written in this pass. Only that key goes
    // out, and read() resolves it to the earlier instance.
    int identityKey = identity.getKey(model);
    if (identityKey != -1)  {
      parcel.writeInt(identityKey);
    } else {
      int newKey = identity.put(model);
      parcel.writeInt(newKey);
      parcel.writeString(model.getAuthenticateReturnUrl());
      LinkUiModel$$Parcelable.write(model.getAuthenticateLink(), parcel, flags, identity);
      LinkUiModel$$Parcelable.write(model.getResetPasswordLink(), parcel, flags, identity);
      LinkUiModel$$Parcelable.write(model.getCreateMemberLink(), parcel, flags, identity);
      LinkUiModel$$Parcelable.write(model.getFacebookLink(), parcel, flags, identity);
      // A null list is written as size -1 to tell it apart from an empty list, which writes 0. A
      // list of "a" and "b" writes 2, "a", "b".
      if (model.getFacebookPermissions() == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(model.getFacebookPermissions().size());
        for (String permission : model.getFacebookPermissions()) {
          parcel.writeString(permission);
        }
      }
    }
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override public LoginUiModel getParcel() {
    return loginUiModel;
  }

  /**
   * Android calls createFromParcel to rebuild the wrapper. Each top-level read starts with a fresh
   * IdentityCollection, so keys only match within one parcel.
   */
  public static final Parcelable.Creator<LoginUiModel$$Parcelable> CREATOR = new Parcelable.Creator<LoginUiModel$$Parcelable>() {
    @Override public LoginUiModel$$Parcelable createFromParcel(Parcel parcel) {
      return new LoginUiModel$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override public LoginUiModel$$Parcelable[] newArray(int size) {
      return new LoginUiModel$$Parcelable[size];
    }
  };

  public static LoginUiModel read(Parcel parcel, IdentityCollection identity) {
    int identityKey = parcel.readInt();
    if (identity.containsKey(identityKey))  {
      // A reserved key belongs to a model still being built further up this read. The data refers
      // back to itself and cannot be resolved, so reading stops.
      if (identity.isReserved(identityKey)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (LoginUiModel) identity.get(identityKey);
    } else {
      // Reserving a slot before the nested links are read marks this model as in progress, which
      // the loop check above relies on.
      int reservation = identity.reserve();
      String authenticateReturnUrl;
      authenticateReturnUrl = parcel.readString();
      LinkUiModel authenticateLink;
      authenticateLink = LinkUiModel$$Parcelable.read(parcel, identity);
      LinkUiModel resetPasswordLink;
      resetPasswordLink = LinkUiModel$$Parcelable.read(parcel, identity);
      LinkUiModel createMemberLink;
      createMemberLink = LinkUiModel$$Parcelable.read(parcel, identity);
      LinkUiModel facebookLink;
      facebookLink = LinkUiModel$$Parcelable.read(parcel, identity);
      List<String> permissions;
      int size;
      size = parcel.readInt();
      // Any negative size restores null, matching the -1 written for a null list.
      if (size < 0) {
        permissions = null;
      } else {
        permissions = new ArrayList<String>(size);
        for (int index = 0; index < size; index++) {
          String permission;
          permission = parcel.readString();
          permissions.add(permission);
        }
      }
      LoginUiModel model;
      model = new LoginUiModel(authenticateReturnUrl, authenticateLink, resetPasswordLink, createMemberLink, facebookLink, permissions);
      // Stores the finished model under both the reserved slot and the key read from the parcel,
      // so later references to that key return this instance.
      identity.put(reservation, model);
      identity.put(identityKey, model);
      return model;
    }
  }

}
