/*
 * Resolves display text for Android resource keys and plain string keys by looking them up in a
 * LocalizationsModel supplied at runtime, falling back to a caller-given default when no model has
 * been set or the key is not found. The resource-based overloads first turn the resource id into
 * its string, and that string is then used as the lookup key rather than as the shown text. All
 * lookups go through the private getString, which reads the model stored by setupLocalizations;
 * until that call, every lookup returns its fallback.
 */
package se.ixtalin.capp.helpers;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.util.LocalizationUtil;

import timber.log.Timber;

public class LocalizationProviderImpl implements LocalizationProvider {

    /**
     * Stays null until setupLocalizations is called, and while null getString hands back only the
     * fallback.
     */
    @Nullable
    private LocalizationsModel localizationsModel;

    @NonNull
    private Resources resources;

    public LocalizationProviderImpl(@NonNull Resources resources) {
        this.resources = resources;
    }

    @Override
    public void setupLocalizations(LocalizationsModel localizationsModel) {
        this.localizationsModel = localizationsModel;
    }

    @Override
    public String getLocalization(@StringRes int localizationKeyResId) {
        // No fallback is given, so this returns null when the key is absent or no model is set.
        return getString(this.resources.getString(localizationKeyResId), null);
    }

    @Override
    public String getLocalization(@StringRes int localizationKeyResId, @StringRes int fallbackLocalizationKeyResId) {
        // Both ids are turned into strings through Resources; the second string is returned as-is
        // when the first key is not found, and it is not itself looked up.
        return getString(this.resources.getString(localizationKeyResId),
            this.resources.getString(fallbackLocalizationKeyResId));
    }

    @Override
    public String getPluralizedStringForKey(@PluralsRes int pluralResId, int quantity) {
        // getQuantityString picks the plural form for quantity, and that text becomes the lookup
        // key; an unknown id makes it throw Resources.NotFoundException.
        return getString(this.resources.getQuantityString(pluralResId, quantity), null);
    }

    @Override
    public String getPluralizedStringForKey(int pluralResId, int localizationKeyResId,
        int quantity) {
        String result;
        // A missing plural resource is logged and treated like a missed lookup, so the plain
        // string keys below can still be tried.
        try {
            result = getPluralizedStringForKey(pluralResId, quantity);
        } catch (Resources.NotFoundException e) {
            Timber.w(e);
            result = null;
        }

        if (result == null) {
            // Example: quantity 3 falls back to localizationKeyResId, while quantity 1 or 0 falls
            // back to pluralResId read as a string resource.
            if (quantity > 1) {
                result = getLocalization(localizationKeyResId);
            } else {
                result = getLocalization(pluralResId);
            }
        }
        return result;
    }

    @Nullable
    @Override
    public String getLocalization(@Nullable String localizationKey) {
        // The key doubles as its own fallback, so an unknown key comes back unchanged.
        return getString(localizationKey, localizationKey);
    }

    @Nullable
    @Override
    public String getLocalization(@Nullable String localizationKey, @Nullable String fallbackLocalizationKey) {
        return getString(localizationKey, fallbackLocalizationKey);
    }

    private String getString(String localizationKey, String fallbackDefaultValue) {
        String result = fallbackDefaultValue;
        if (localizationsModel != null && localizationsModel.getLocalizations() != null) {
            // Only a found Localization replaces the fallback, and its value is returned even when
            // that value is null.
            Localization localization = LocalizationUtil.findLocalization(localizationsModel.getLocalizations(), localizationKey);
            if (localization != null) {
                result = localization.value;
            }
        }
        return result;
    }

}
