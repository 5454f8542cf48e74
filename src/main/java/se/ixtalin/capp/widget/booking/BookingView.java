/*
 * A stacked card view that shows one booking: a sharp and a blurred copy of the destination image
 * behind a BookingHeaderView, and a scrolling list of BookingCardView children built from the view
 * model's cards. setBookingViewModel must be called first, since most other methods read
 * mBookingViewModel. Card views exist only while the stack is expanded: they are removed when a
 * collapse starts and added, through a post, after an expansion completes. The scroll position is
 * kept in the view model, restored once the cards are laid out, and reset to 0 after a collapse.
 * Listeners are told when the content height stops changing between layout passes.
 */
package se.ixtalin.capp.widget.booking;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import se.ixtalin.capp.R;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.helpers.ViewTreeObserverHelper;
import se.ixtalin.capp.interfaces.PeriodicUpdateListener;
import se.ixtalin.capp.util.Blur;
import se.ixtalin.capp.viewmodels.booking.BookingCard;
import se.ixtalin.capp.viewmodels.booking.BookingCardType;
import se.ixtalin.capp.viewmodels.booking.BookingDisplayBlockViewModel;
import se.ixtalin.capp.viewmodels.booking.BookingViewModel;
import se.ixtalin.capp.viewmodels.booking.delegates.BookingHeaderDelegate;
import se.ixtalin.capp.widget.BookingCardView;
import se.ixtalin.capp.widget.cardstack.StackedCardView;

public class BookingView extends StackedCardView implements PeriodicUpdateListener {
    private static final int ANALYTICS_GALLERY_SCREEN_ID = R.string.tc_screen_my_trips_trip_view_hotel_image_viewer;
    private ImageView mDisplayImageView;
    private ImageView mBlurredDisplayImageView;
    private BookingHeaderView mBookingHeaderView;
    private LayoutInflater mInflater;
    private BookingViewModel mBookingViewModel;

    // Scroll view needs to be laid out before the listeners can be notified.
    // We keep track of the scroll view content height to determine when it has
    // settled, so we won't notify the listeners before the booking cards have
    // been laid out
    private int mPreviousScrollViewContentHeight = 0;
    /**
     * Copy-on-write, so notifyBookingCardsAddedListener iterates a snapshot and a listener may
     * remove itself from inside its callback.
     */
    private CopyOnWriteArrayList<OnBookingCardsAddedListener> mOnBookingCardsAddedListener = new CopyOnWriteArrayList<>();

    public BookingView(Context context) {
        super(context);
        init();
    }

    public BookingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        mInflater = LayoutInflater.from(getContext());
        // Every scroll change is written to the view model; addAllCardViews reads it back to
        // restore the position after rebuilding the cards.
        mScrollView.addOnScrollChangedListener((x, y) -> {
            mBookingViewModel.setScrollOffset(y);
        });
    }

    public BookingViewModel getViewModel() {
        return mBookingViewModel;
    }

    public void setBookingViewModel(final BookingViewModel bookingViewModel, final TcImageLoader imageLoader) {
        mBookingViewModel = bookingViewModel;
        // Each call makes new image views, and loadDisplayImage captures the current one so that
        // results for an older view model are dropped. The views must exist before
        // loadDisplayImage runs and before setViews hands them to the blur view.
        mDisplayImageView = createImageView();
        mDisplayImageView.setContentDescription("TRIP_BACKGROUND_IMAGE");

        mBlurredDisplayImageView = createImageView();

        final BookingDisplayBlockViewModel display = bookingViewModel.getDisplayViewModel();
        setupHeaderListeners(mBookingViewModel.getBookingHeaderListener(), display);
        loadDisplayImage(display, imageLoader);
        mVariableBlurView.setViews(mDisplayImageView, mBlurredDisplayImageView);

        // The header is created and attached once and then reused for later view models.
        if(mBookingHeaderView == null) {
            mBookingHeaderView = new BookingHeaderView(getContext());
            mBookingHeaderView.setLayoutParams(createDefaultLayoutParams());
            setHeaderView(mBookingHeaderView);
        }

        mBookingHeaderView.setBookingHeaderViewModel(bookingViewModel.getBookingHeaderViewModel());

        mScrollInstructionOverlayView.setText(bookingViewModel.getScrollInstructionText());
    }

    public void refreshDisplayImage(@NonNull TcImageLoader imageLoader) {
        if (mBookingViewModel != null) {
            loadDisplayImage(mBookingViewModel.getDisplayViewModel(), imageLoader);
        }
    }

    private void loadDisplayImage(@NonNull BookingDisplayBlockViewModel displayViewModel,
                                  @NonNull TcImageLoader imageLoader) {
        // Captured so that a bitmap arriving after setBookingViewModel has replaced the image
        // views is ignored rather than shown for the new booking.
        final ImageView displayView = mDisplayImageView;
        displayViewModel.reloadImageUrl(url -> {
            imageLoader.load(url, bitmap -> {
                if (displayView != mDisplayImageView) {
                    return;
                }
                if (bitmap != null) {
                    setDisplayImage(bitmap);
                } else {
                    setFallbackImage(displayViewModel);
                }
            });
        });
    }

    private void setFallbackImage(@NonNull BookingDisplayBlockViewModel display) {
        // If the resource cannot be decoded, BitmapFactory returns null and setDisplayImage keeps
        // the current image.
        setDisplayImage(BitmapFactory.decodeResource(getResources(),
                display.getLocalFallbackImageRes()));
    }

    private void setupHeaderListeners(@Nullable final BookingHeaderDelegate bookingHeaderListener,
                                      final BookingDisplayBlockViewModel display) {
        setOnHeaderPaddingViewClickListener(v -> {
            // With no header delegate, taps on the header padding do nothing.
            if (bookingHeaderListener != null) {
                bookingHeaderListener.onClickedDisplay(display, ANALYTICS_GALLERY_SCREEN_ID);
            }
        });

        // Enable zoom on the display image on booking screen header
        setOnHeaderPaddingViewOnGestureScale(bookingHeaderListener);
    }

    private void setDisplayImage(@Nullable final Bitmap image) {

        if (image == null) {
            return;
        }

        // Both layers get the same picture, with the blurred one computed from it, so the variable
        // blur view blends matching images.
        mBlurredDisplayImageView.setImageBitmap(Blur.blur(getContext(), image));
        mDisplayImageView.setImageBitmap(image);
    }

    @Nullable
    public Bitmap getDisplayedImage() {
        if (mDisplayImageView != null && mBookingViewModel != null) {
            final Drawable displayImageDrawable = mDisplayImageView.getDrawable();
            // The cast holds for images set through setImageBitmap, which wraps them in a
            // BitmapDrawable. Returns null before a view model is set or before any image has
            // loaded.
            return (displayImageDrawable == null ? null : ((BitmapDrawable) mDisplayImageView.getDrawable()).getBitmap());
        } else {
            return null;
        }
    }

    /**
     * Return a view that can be used as an overlay when sharing. This is the booking header.
     *
     * @return the booking header view, or null if no view model has been set yet
     */
    @Nullable
    public View getShareOverlayView() {
        return mBookingHeaderView;
    }

    private ImageView createImageView() {
        final ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    private BookingCardView newBookingCardView() {
        // Inflating against the content view without attaching gives the card layout params of
        // that parent's type. The cast below relies on these being margin params, and only the
        // bottom margin is replaced.
        final BookingCardView view = (BookingCardView) mInflater.inflate(R.layout.tc_booking_card_view, getContentView(), false);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, getResources().getDimensionPixelOffset(R.dimen.tc_booking_card_margin_bottom));
        view.setLayoutParams(layoutParams);
        return view;
    }

    private ViewGroup.LayoutParams createDefaultLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void smoothScrollBy(final int y) {
        mScrollView.smoothScrollBy(0, y);
    }

    public void scrollToCardType(final BookingCardType type) {
        final int childCount = mScrollViewContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mScrollViewContent.getChildAt(i);
            // The content also holds children that are not booking cards; these are skipped.
            if (!(child instanceof BookingCardView)) {
                continue;
            }

            final BookingCardView bookingCard = (BookingCardView) child;
            if (bookingCard.getBookingCardType() == type) {
                final TypedArray actionBarHeightAttr = getContext().getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
                final int actionBarHeight = (int) actionBarHeightAttr.getDimension(0, 0);
                actionBarHeightAttr.recycle();

                // Add a little more margin on top of the action bar height
                final int dividerSize = getResources().getDimensionPixelSize(R.dimen.tc_margin_xsmall);
                // Scrolls only to the first card of the type, leaving its top just below the
                // action bar. For example, a card top of 1200 with an action bar of 168 and a
                // margin of 12 scrolls to 1020.
                mScrollView.smoothScrollTo(0, bookingCard.getTop() - (actionBarHeight + dividerSize));

                disableScrollHinting(false);
                break;
            }
        }
    }

    public void onFinishShare() {
        if (mBookingHeaderView == null) {
            return;
        }
        mBookingHeaderView.onFinishShare();
    }

    //--------------------------------------------------------------------------
    //-----------------------CARD EXPANSION CHANGE LISTENER---------------------
    //--------------------------------------------------------------------------
    @Override
    public void onExpansionStarted(final boolean expansionTarget) {
        super.onExpansionStarted(expansionTarget);
        // Cards are dropped as soon as a collapse starts, whereas on expansion they are only added
        // once it completes.
        if (!expansionTarget) {
            removeAllCardViews();
        }
    }

    @Override
    public void onExpansionCompleted(final boolean expansionTarget) {
        super.onExpansionCompleted(expansionTarget);
        if (expansionTarget) {
            // Posted so that the cards are added in a later message instead of inside this
            // callback.
            post(this::addAllCardViews);
        } else {
            // After a collapse the saved position is cleared, so the next expansion opens at the
            // top.
            mBookingViewModel.setScrollOffset(0);
        }
    }

    public void updateAllCardViews() {
        removeAllCardViews();
        // When collapsed the cards are only removed; the next completed expansion adds them back.
        if (isExpanded()) {
            addAllCardViews();
        }
        refreshBackgroundBlur();
    }

    @Override
    public void runPeriodicUpdate(final long frequencyInMillis) {
        if (mBookingViewModel != null) {
            // The call is forwarded only to cards that implement PeriodicUpdateListener, and
            // nothing happens before a view model is set.
            for (BookingCard card : mBookingViewModel.getBookingCards()) {
                if (card instanceof PeriodicUpdateListener) {
                    ((PeriodicUpdateListener) card).runPeriodicUpdate(frequencyInMillis);
                }
            }
        }
    }

    /**
     * Needs a view model. Existing card views are removed first, so a refresh that rebuilt the
     * cards before this posted call ran leaves one set.
     */
    public void addAllCardViews() {
        removeAllCardViews();
        for (BookingCard card : mBookingViewModel.getBookingCards()) {
            final BookingCardView cardView = newBookingCardView();
            cardView.setCard(card);
            addContent(cardView);
        }
        // Read before layout starts, because the scroll listener from init overwrites the saved
        // offset as the rebuilt content scrolls.
        final int scrollOffset = mBookingViewModel.getScrollOffset();
        mScrollViewContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Notifies only when two consecutive layout passes report the same height.
                        // With heights 0, 800, 1400, 1400, the first three passes are recorded and
                        // the fourth notifies. The last height is kept across rebuilds, so content
                        // as tall as the previous set notifies on its first pass.
                        if (mScrollViewContent.getHeight() != mPreviousScrollViewContentHeight) {
                            mPreviousScrollViewContentHeight = mScrollViewContent.getHeight();
                        } else {
                            ViewTreeObserverHelper.removeOnGlobalLayoutListener(mScrollViewContent, this);

                            notifyBookingCardsAddedListener();
                        }

                        // Only restore the scroll offset if the view is already expanded
                        if (isExpanded() && scrollOffset > 0) {
                            mScrollView.smoothScrollTo(0, scrollOffset);
                        }
                    }
                });
    }

    public synchronized void addOnBookingCardsAddedListener(OnBookingCardsAddedListener listener) {
        mOnBookingCardsAddedListener.add(listener);
    }

    public synchronized void removeOnBookingCardsAddedListener(OnBookingCardsAddedListener listener) {
        mOnBookingCardsAddedListener.remove(listener);
    }

    /**
     * Holds this view's monitor while each listener runs.
     */
    private synchronized void notifyBookingCardsAddedListener() {
        for (OnBookingCardsAddedListener listener : mOnBookingCardsAddedListener) {
            listener.onAllBookingCardsAdded();
        }
    }

    private void removeAllCardViews() {
        // Children are collected first because removing them inside the index loop would shift
        // later children and skip some.
        final List<BookingCardView> views = new ArrayList<>();
        final int childCount = mScrollViewContent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = mScrollViewContent.getChildAt(i);
            if ((child instanceof BookingCardView)) {
                views.add((BookingCardView) child);
            }
        }
        for (BookingCardView view : views) {
            mScrollViewContent.removeView(view);
        }
    }

    public interface OnBookingCardsAddedListener {
        void onAllBookingCardsAdded();
    }
}
