/*
 * Turns one gender option into a radio button model from its title and value; EditProfileUiMapper
 * later sets selection, flags and descriptions.
 */
package se.ixtalin.capp.models.ui.mapper;

import se.ixtalin.capp.models.business.profile.edit.UserInfoOption;
import se.ixtalin.capp.models.ui.profile.RadiobuttonUiModel;

public class GendersUiMapper implements UiMapper<UserInfoOption, RadiobuttonUiModel> {

    @Override
    public RadiobuttonUiModel map(UserInfoOption source) {
        return new RadiobuttonUiModel(source.getTitle(), source.getValue());
    }
}
