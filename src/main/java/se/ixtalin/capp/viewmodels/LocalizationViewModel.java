/*
 * Abstract base view model that resolves text through a list of localizations, with Android string
 * resources serving only as lookup keys and defaults. Every getString overload ends in
 * getString(String, String). That method returns the default until a list is set, and otherwise
 * returns the value of the matching entry. Subclasses can pass the same list on to a
 * LocalizationProvider.
 */
package se.ixtalin.capp.viewmodels;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capi.models.LocalizationsModel;
import se.ixtalin.capp.helpers.LocalizationProviderImpl;
import se.ixtalin.capp.interactor.base.LocalizationProvider;
import se.ixtalin.capp.util.LocalizationUtil;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;

public abstract class LocalizationViewModel extends BaseViewModel {

	private final Resources resources;
	private List<Localization> localizations;

	public LocalizationViewModel(Resources resources) {
		this.resources = resources;
	}

	public LocalizationViewModel(Resources resources, List<Localization> localizations) {
		this(resources);
		// Storing the list here means lookups can match entries from the very first call.
		setLocalizations(localizations);
	}

	@Override
	public void onCleared() {
		super.onCleared();
	}

	protected Resources getResources() {
		return resources;
	}

	protected void setLocalizations(@NonNull List<Localization> localizations) {
		this.localizations = localizations;
	}

	protected List<Localization> getLocalizations() {
		return localizations;
	}

	/**
	 * Tries the quantity-string key first; a thrown exception or a missing entry falls back to
	 * choosing a key by amount. Example: amount 2 uses the plural key and pluralsDefaultString,
	 * while amount 1, 0 or a negative amount uses the singular key and singularDefaultString.
	 */
	public String getPluralizedStringForKey(@StringRes int singularKeyResourceId,
	                                        @StringRes int pluralKeyResourceId,
	                                        int amount,
	                                        String pluralsDefaultString,
	                                        String singularDefaultString) {

		String result = null;

		try {
		 	// Resources throws for an unknown plural id; ignoring the exception lets the fallback
		 	// below run.
		 	result = getPluralizedStringForKey(pluralKeyResourceId, amount);
		} catch(Exception ignored) {}

		if(result != null) {
			return result;
		} else if(amount > 1) {
			return getString(pluralKeyResourceId, pluralsDefaultString);
		} else {
			return getString(singularKeyResourceId, singularDefaultString);
		}
	}

	public String getPluralizedStringForKey(@StringRes int singularKeyResourceId, @StringRes int pluralKeyResourceId, int amount) {
		return getPluralizedStringForKey(singularKeyResourceId, pluralKeyResourceId, amount, null, null);
	}

	public String getPluralizedStringForKey(int pluralKeyResourceId, int amount) {
		// The quantity string Android picks for this amount is used as a localization key, not
		// shown directly; if no entry matches, the result is null.
		return getString(resources.getQuantityString(pluralKeyResourceId, amount));
	}

	protected String getString(int resourceId) {
		return getString(resources.getString(resourceId));
	}

	public String getString(String key) {
		return getString(key, null);
	}

	public String getString(int key, String defaultValue) {
		return getString(resources.getString(key), defaultValue);
	}

	protected String getString(int key, int defaultKey) {
		return getString(resources.getString(key), resources.getString(defaultKey));
	}

	public String getString(String key, @Nullable String defaultValue) {
		// This will always return a default value if there is no localizations set
		if(localizations == null) {
			return defaultValue;
		} else {
			// LocalizationUtil decides how the key matches. A missing entry also yields the
			// default, which may be null.
			Localization loc = LocalizationUtil.findLocalization(localizations, key);
			return loc != null ? loc.value : defaultValue;
		}
	}

	protected LocalizationProvider createLocalizationProvider() {
		// Builds a new model on each call from the list held at that moment, which may be null.
		LocalizationsModel localizationsModel = new LocalizationsModel();
		localizationsModel.setLocalizations(localizations);

		LocalizationProviderImpl provider = new LocalizationProviderImpl(resources);
		provider.setupLocalizations(localizationsModel);

		return provider;
	}
}
