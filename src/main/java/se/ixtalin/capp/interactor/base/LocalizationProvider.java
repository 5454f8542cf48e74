/*
 * Contract for looking up localized text: setupLocalizations supplies a LocalizationsModel, then
 * strings are fetched by key or Android string resource id, with fallback key or id variants, and
 * plural forms chosen by a count.
 */
package se.ixtalin.capp.interactor.base;

import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import se.ixtalin.capi.models.LocalizationsModel;

public interface LocalizationProvider {

    void setupLocalizations(LocalizationsModel localizations);

    @Nullable String getLocalization(@Nullable String key);

    String getLocalization(@StringRes int resId, @StringRes int fallbackResId);

    @Nullable
    String getLocalization(@StringRes int resId);

    String getPluralizedStringForKey(@PluralsRes int resId, int count);

    String getPluralizedStringForKey(@StringRes final int resIdStringFormat, @PluralsRes final int resIdCount, final int count);

    @Nullable
    String getLocalization(@Nullable String key, @Nullable String fallbackKey);

}
