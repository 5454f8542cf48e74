/*
 * Wraps a BookingDisplayBlockViewModel and mostly forwards its getters. The wrapped model is built
 * from the booking's display model for the given theme date, a trip countdown helper and a fresh
 * CurrentDateProvider. On top of it this class adds a trip duration text, a share-symbol flag and
 * a weather icon made of a tinted shadow layer under a white layer. onCleared passes through to
 * the wrapped model.
 */
package se.ixtalin.capp.viewmodels.booking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.booking.TravelLengthModel;
import se.ixtalin.capp.R;
import se.ixtalin.capp.features.FeaturesManager;
import se.ixtalin.capp.helpers.CurrentDateProvider;
import se.ixtalin.capp.helpers.SocialSharingHelper;
import se.ixtalin.capp.interactor.InteractorFactory;
import se.ixtalin.capp.localization.LocalizationManager;
import se.ixtalin.capp.presentation.common.extensions.LocalizationExtentionsKt;
import se.ixtalin.capp.presentation.common.helper.trip.CountdownFactory;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.viewmodels.base.ArchViewModel;

/**
 * Holds references to model objects for binding values to the booking header views.
 */
public class BookingHeaderViewModel implements ArchViewModel {

	private BookingDisplayBlockViewModel mDisplayViewModel;
	private String mTripDurationText;
	private boolean mShowShareSymbol;
	public SocialSharingHelper.OnShareStateListener mOnShareStateListener;

	/**
	 * Uses the BookingDisplayModel overload, so the slideshow is set up even when the booking has
	 * no current display model.
	 */
	public static BookingHeaderViewModel fromBookingModel(BookingModel bookingModel, @NonNull LocalizationManager localizationManager, @Nullable FeaturesManager featuresManager, @NonNull InteractorFactory factory, SocialSharingHelper.OnShareStateListener shareStateListener, Date lastUsedThemeVersionDate) {
		BookingHeaderViewModel vm = new BookingHeaderViewModel();
		vm.mDisplayViewModel = BookingDisplayBlockViewModel.getFrom(bookingModel,
																	localizationManager.getAllLocalizations(),
																	bookingModel.getCurrentBookingDisplayModel(lastUsedThemeVersionDate),
																	factory,
																	CountdownFactory.INSTANCE.createTripCountdownHelper(bookingModel, LocalizationExtentionsKt.toLocalizationProvider(localizationManager)),
																	new CurrentDateProvider());
		// A null featuresManager hides the share symbol.
		vm.mShowShareSymbol = featuresManager != null && featuresManager.showTripImageSharing();
		vm.mOnShareStateListener = shareStateListener;

		vm.setupTripDuration(bookingModel, localizationManager);
		return vm;
	}

	private void setupTripDuration(BookingModel bookingModel, LocalizationManager localizationManager) {
		TravelLengthModel length = bookingModel.getTravelLengthModel();
		// The text stays null without a travel length or localization manager. Value 7 with
		// localized unit U gives "7 U".
		if (length != null && localizationManager != null) {
			String localizedDurationText = localizationManager.getStringForKey(length.localizationKey);
			mTripDurationText = length.value + " " + localizedDurationText;
		}
	}

	public @Nullable CharSequence getDaysLeftText() {
		return mDisplayViewModel.getDaysLeftText();
	}

	public boolean hasUpToDateWeather() {
		return mDisplayViewModel.hasUpToDateWeather();
	}

	public @Nullable String getWeatherRightNowText() {
		return mDisplayViewModel.getWeatherRightNowText();
	}

	/**
	 * Returns null without a context or when the symbol or temperature is missing.
	 */
	public Drawable getWeatherSymbolDrawable(Context context) {
		if (context == null || !hasUpToDateWeather()) {
			return null;
		}

		// The image is fetched twice to get one drawable for each layer.
		Drawable shadowDrawable = mDisplayViewModel.getWeatherForecastImage(context);
		Drawable drawable = mDisplayViewModel.getWeatherForecastImage(context);
		Drawable[] layers = new Drawable[] {
				ColorUtil.getColoredDrawable(context, shadowDrawable, R.color.tc_djuret_color_app_custom_black_35_percent_opacity),
				ColorUtil.getColoredDrawable(context, drawable, R.color.tc_djuret_color_white)
										   };
		LayerDrawable layerDrawable = new LayerDrawable(layers);
		int shadowOffset = context.getResources().getInteger(R.integer.tc_shadowDy_px);
		// The shadow layer gets the offset as its top inset and the negated offset as its bottom
		// inset. It keeps its size but moves down, so an offset of 2 shifts it 2 px.
		layerDrawable.setLayerInset(0, 0, shadowOffset, 0, -shadowOffset);
		return layerDrawable;
	}

	public String getWeatherForecastTemperature() {
		return mDisplayViewModel.getWeatherForecastTemperature();
	}

	public String getLocationTitle() {
		return mDisplayViewModel.getLocationTitle();
	}

	public String getSubtitle() {
		return mDisplayViewModel.getSubtitle();
	}

	public String getTitle(){
		return mDisplayViewModel.getTitle();
	}

	public String getTripDurationText() {
		return mTripDurationText;
	}

	public boolean showShareSymbol(){
		return mShowShareSymbol;
	}

	@Override
	public void onCleared() {
		// Releases the wrapped model, which cancels its image interactor.
		mDisplayViewModel.onCleared();
	}
}
