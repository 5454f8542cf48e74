/*
 * A header for a booking card that fills its text, weather and share views from a
 * BookingHeaderViewModel and fades its detail views with the card's expansion.
 * setBookingHeaderViewModel must run before the header shows any data; it also hooks up the share
 * symbol, which hides itself on click and returns through onFinishShare. A hand print hint runs as
 * a loop on a Handler. showHandPrintWithDelay schedules the first show, each show schedules a hide
 * 3000 ms later, and each hide schedules the next show 10000 ms later. The loop continues until
 * hideHandPrint removes both pending runnables.
 */
package se.ixtalin.capp.widget.booking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import se.ixtalin.capp.R;
import se.ixtalin.capp.viewmodels.booking.BookingHeaderViewModel;
import se.ixtalin.capp.widget.HandPrintView;
import se.ixtalin.capp.widget.cardstack.OnCardExpansionChangeListener;
import se.ixtalin.capp.widget.cardstack.StackedCardHeader;

public class BookingHeaderView extends FrameLayout implements OnCardExpansionChangeListener, StackedCardHeader {
    // How long the hand print stays visible, in ms
    public static final int HAND_PRINT_VISIBILITY_DURATION = 3000;
    // Pause before the hand print is shown again, in ms
    public static final int HAND_PRINT_REPEAT_DELAY = 10000;


    private TextView mDaysLeftText;
    private TextView mTitleText;
    private TextView mSubtitleText;
    private TextView mLocationText;
    private TextView mDurationWeeksText;
    private TextView mWeatherRightNowText;
    private TextView mWeatherForecastTemperatureText;
    private ImageView mWeatherForecastSymbolImage;
    private HandPrintView mHandPrintView;
    private ImageView mShareSymbol;
    /**
     * Created in init with the no-argument constructor, so the hand print runnables run on the
     * looper of the thread that built the view.
     */
    private Handler mHandler;

    public BookingHeaderView(Context context) {
        super(context);
        init();
    }

    public BookingHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookingHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.tc_widget_booking_header, this, true);
        mHandler = new Handler();
        mShareSymbol = (ImageView) findViewById(R.id.booking_share_symbol);
        mDaysLeftText = (TextView) findViewById(R.id.booking_header_days_left);
        mTitleText = (TextView) findViewById(R.id.booking_header_destination_name);
        mSubtitleText = (TextView) findViewById(R.id.booking_header_image_description);
        mLocationText = (TextView) findViewById(R.id.booking_header_country_and_area);
        mDurationWeeksText = (TextView) findViewById(R.id.booking_header_duration_weeks);
        mWeatherRightNowText = (TextView) findViewById(R.id.booking_header_weather_right_now_text);
        mWeatherForecastTemperatureText = (TextView) findViewById(R.id.booking_header_weather_forecast_temperature);
        mWeatherForecastSymbolImage = (ImageView) findViewById(R.id.booking_header_weather_symbol);
        mHandPrintView = (HandPrintView) findViewById(R.id.booking_header_handprint);
    }

    /**
     * Alpha follows the expansion fraction directly: 0 hides these views, 1 shows them fully and
     * 0.5 makes them half transparent. The days-left and title texts are not faded, so they stay
     * readable on a collapsed card.
     */
    private void setAlphaForExpandedStateTextViews(float alphaValue) {
        mShareSymbol.setAlpha(alphaValue);
        mSubtitleText.setAlpha(alphaValue);
        mLocationText.setAlpha(alphaValue);
        mDurationWeeksText.setAlpha(alphaValue);
        mWeatherRightNowText.setAlpha(alphaValue);
        mWeatherForecastTemperatureText.setAlpha(alphaValue);
        mWeatherForecastSymbolImage.setAlpha(alphaValue);
    }

    public void setBookingHeaderViewModel(final BookingHeaderViewModel headerViewModel) {
        mDaysLeftText.setText(headerViewModel.getDaysLeftText());
        mTitleText.setText(headerViewModel.getTitle());
        mSubtitleText.setText(headerViewModel.getSubtitle());
        mLocationText.setText(headerViewModel.getLocationTitle());
        mDurationWeeksText.setText(headerViewModel.getTripDurationText());

        setupWeather(headerViewModel);
        setupShare(headerViewModel);
    }

    private void setupShare(final BookingHeaderViewModel headerViewModel) {

        if (headerViewModel.showShareSymbol()) {
            mShareSymbol.setVisibility(View.VISIBLE);
            mShareSymbol.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The symbol is hidden before the share starts and stays hidden until
                    // onFinishShare; BookingView returns this header as the share overlay view.
                    mShareSymbol.setVisibility(View.GONE);
                    headerViewModel.mOnShareStateListener.onPrepareForSocialShare();
                    headerViewModel.mOnShareStateListener.onPerformSocialShare();
                }
            });
        } else {
            // Hide share button when social sharing is disabled
            mShareSymbol.setVisibility(View.GONE);
        }
    }

    private void setupWeather(BookingHeaderViewModel headerViewModel) {
        final Drawable weatherSymbolDrawable = headerViewModel.getWeatherSymbolDrawable(getContext());
        if(headerViewModel.hasUpToDateWeather()) {
            mWeatherRightNowText.setText(headerViewModel.getWeatherRightNowText());
            mWeatherRightNowText.setVisibility(View.VISIBLE);
            mWeatherForecastSymbolImage.setImageDrawable(weatherSymbolDrawable);
            mWeatherForecastSymbolImage.setVisibility(View.VISIBLE);
            mWeatherForecastTemperatureText.setText(headerViewModel.getWeatherForecastTemperature());
            mWeatherForecastTemperatureText.setVisibility(View.VISIBLE);
        } else {
            // GONE takes the weather views out of the layout when the view model reports no
            // up-to-date weather.
            mWeatherRightNowText.setVisibility(View.GONE);
            mWeatherForecastSymbolImage.setVisibility(View.GONE);
            mWeatherForecastTemperatureText.setVisibility(View.GONE);
        }
    }

    /**
     * Counterpart of the share click, which hid the symbol.
     */
    public void onFinishShare() {
        mShareSymbol.setVisibility(View.VISIBLE);
    }

    //--------------------------------------------------------------------------
    //-----------------------CARD EXPANSION CHANGE LISTENER---------------------
    //--------------------------------------------------------------------------
    @Override
    public void onExpansionStarted(final boolean expansionTarget) {
    }

    @Override
    public void onExpansionChange(final boolean expansionTarget, final float expansionFraction) {
        // Called for each step of the card animation; the direction is ignored because the
        // fraction alone sets the alpha.
        setAlphaForExpandedStateTextViews(expansionFraction);
    }

    @Override
    public void onExpansionCompleted(final boolean expansionTarget) {
    }

    //--------------------------------------------------------------------------
    //--------------------------------HAND PRINT--------------------------------
    //--------------------------------------------------------------------------
    private final Runnable mShowHandPrintRunnable = new Runnable() {
        @Override
        public void run() {
            mHandPrintView.show();
            // The runnable reads mHideHandPrintRunnable only when it runs, and both fields are
            // initialised by then. This is what lets the two runnables refer to each other.
            mHandler.postDelayed(mHideHandPrintRunnable, HAND_PRINT_VISIBILITY_DURATION);
        }
    };

    private final Runnable mHideHandPrintRunnable = new Runnable() {
        @Override
        public void run() {
            mHandPrintView.hide();
            // Rescheduling here keeps the loop going without further calls; only hideHandPrint
            // stops it.
            mHandler.postDelayed(mShowHandPrintRunnable, HAND_PRINT_REPEAT_DELAY);
        }
    };

    @Override
    public void showHandPrintWithDelay(final int millis) {
        // Clearing first means a repeated call restarts the loop instead of running two at once.
        // With a delay of 500, the print shows at 500 ms, hides at 3500, shows again at 13500 and
        // hides at 16500.
        hideHandPrint();
        mHandler.postDelayed(mShowHandPrintRunnable, millis);
    }

    @Override
    public void hideHandPrint() {
        // Both runnables must be removed, because whichever one is pending would otherwise restart
        // the loop.
        mHandler.removeCallbacks(mShowHandPrintRunnable);
        mHandler.removeCallbacks(mHideHandPrintRunnable);
        mHandPrintView.hide();
    }

}
