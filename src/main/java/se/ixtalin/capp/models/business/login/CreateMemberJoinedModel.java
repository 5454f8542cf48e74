/*
 * Bundles a CreateMemberModel with a LocalizationsModel so both travel as one value. Either part
 * may be null, and the constructor stores both exactly as given.
 */
package se.ixtalin.capp.models.business.login;

import androidx.annotation.Nullable;

import se.ixtalin.capi.models.LocalizationsModel;

public class CreateMemberJoinedModel {

  @Nullable
  private CreateMemberModel createMemberModel;
  @Nullable
  private LocalizationsModel localizationsModel;

  public CreateMemberJoinedModel(@Nullable CreateMemberModel model, @Nullable LocalizationsModel localizationsModel) {
    this.createMemberModel = model;
    this.localizationsModel = localizationsModel;
  }

  @Nullable
  public CreateMemberModel getCreateMemberModel() {
    return createMemberModel;
  }

  @Nullable
  public LocalizationsModel getLocalizationsModel() {
    return localizationsModel;
  }
}
