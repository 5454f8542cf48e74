/*
 * Static data binding adapters that the generated binding classes call to push attribute values
 * from layout expressions onto views. No method keeps state between calls. Each one changes only
 * the views and listeners passed to it, or the child views it builds in place (error cards, icon
 * rows, guest counters, date tabs). Several int attributes are treated as resource ids and
 * resolved through the view's Context or Resources. For adapters that list several attributes, the
 * binding framework uses them only when every listed attribute is bound, because requireAll
 * defaults to true.
 */
package se.ixtalin.capp.adapters.databinding;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.transition.TransitionInflater;
import android.transition.TransitionManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.FontRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.boldchat.sdk.BoldChatView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.AnimationState;
import se.ixtalin.capp.databinding.TcWidgetGuestsCounterBinding;
import se.ixtalin.capp.helpers.TcImageLoader;
import se.ixtalin.capp.map.MarkerFactory;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.capp.util.ColorUtil;
import se.ixtalin.capp.util.MonthViewModel;
import se.ixtalin.capp.util.SpannableUtil;
import se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterRoomViewModel;
import se.ixtalin.capp.viewmodels.bookingpanel.guests.CounterWithIndexesRoomViewModel;
import se.ixtalin.capp.viewmodels.common.ContactCardViewModel;
import se.ixtalin.capp.viewmodels.widget.DatePickerViewModel;
import se.ixtalin.capp.widget.ContactCardView;
import se.ixtalin.capp.widget.DatePickerItemView;
import se.ixtalin.capp.widget.RatingView;
import se.ixtalin.capp.widget.TcShimmerLayout;
import se.ixtalin.capp.widget.TcSwipeUpView;
import se.ixtalin.capp.widget.TcTextInputLayout;
import se.ixtalin.capp.widget.TcTextView;
import se.ixtalin.capp.widget.booking.BookingCardExpandToggle;
import se.ixtalin.capp.widget.calendar.TcBaseMonthView;
import se.ixtalin.capp.widget.calendar.TcInlineLabelsLayout;
import se.ixtalin.capp.widget.expandable.ExpandableView;
import se.ixtalin.capp.widget.map.TcMapView;

@SuppressWarnings("unused")
public class TcBindingAdapters {

    /**
     * Hands the RecyclerView to the helper, which then snaps scrolling to item positions; a null
     * helper would throw here.
     */
    @BindingAdapter(value = "snapHelper")
    public static void setSnapHelper(RecyclerView recyclerView, SnapHelper snapHelper) {
        snapHelper.attachToRecyclerView(recyclerView);
    }

    @BindingAdapter("scrollListener")
    public static void setScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener scrollListener) {
        // A null listener is skipped so that clearing the binding value leaves the RecyclerView
        // untouched.
        if (scrollListener == null) {
            return;
        }

        /* Remove previous attached listener */
        recyclerView.removeOnScrollListener(scrollListener);
        // The same instance was removed just before, so rebinding the same listener leaves one
        // registration rather than two.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @BindingAdapter("fixedSize")
    public static void setHasFixedSize(RecyclerView recyclerView, boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    @BindingAdapter("tc_rating")
    public static void setRating(RatingView ratingView, float rating) {
        ratingView.setRating(rating);
    }

    @BindingAdapter("itemDecoration")
    public static void setItemDecoration(RecyclerView recyclerView, RecyclerView.ItemDecoration itemDecoration) {
        // Removing this decoration first means rebinding the same instance does not draw it twice.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
    }

    @BindingAdapter("itemDecorationResource")
    public static void setItemDecorationResource(RecyclerView recyclerView, @DrawableRes int drawableRes) {
        // The divider's orientation follows the layout manager; any manager that is not a
        // LinearLayoutManager gets vertical dividers.
        boolean isHorizontal = recyclerView.getLayoutManager() instanceof LinearLayoutManager &&
                ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(),
                isHorizontal ? DividerItemDecoration.HORIZONTAL : DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(recyclerView.getContext(), drawableRes));
        recyclerView.addItemDecoration(decoration);
    }

    /**
     * With two parameters of the same type for one attribute, data binding passes the previous
     * value first and the new one second, so the old listener can be taken off before the new one
     * goes on.
     */
    @BindingAdapter(value = {"tabSelectedListener"})
    public static void setTabSelectedListener(TabLayout tabLayout, TabLayout.OnTabSelectedListener oldListener, TabLayout.OnTabSelectedListener onTabSelectedListener) {
        if (oldListener != null) {
            tabLayout.removeOnTabSelectedListener(oldListener);
        }

        if (onTabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        }
    }

    @BindingAdapter(value = {"onPageChangeListener"})
    public static void setOnPageChangeListener(ViewPager viewPager, @Nullable ViewPager.OnPageChangeListener listener) {
        if (listener == null) return;
        viewPager.addOnPageChangeListener(listener);
    }

    @BindingAdapter("viewPager")
    public static void setupTablayoutWithViewPager(TabLayout tabLayout, ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }

    @BindingAdapter(value = {"holidayPlannerViewPager"})
    public static void setViewPagerForTabLayout(final TabLayout view, @Nullable final ViewPager viewPager) {
        if (viewPager == null) return;
        view.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reads the position from the layout rather than from the callback's tab, and
                // animates the page change.
                viewPager.setCurrentItem(view.getSelectedTabPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator straight to the page with no offset, then selects the tab;
                // that fires the tab listener above, which asks the pager for the page it is
                // already on.
                view.setScrollPosition(position, 0f, true);
                TabLayout.Tab selectedTab = view.getTabAt(position);
                if (selectedTab != null) selectedTab.select();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @BindingAdapter("currentItem")
    public static void setCurrentItem(ViewPager viewPager, int position) {
        // Jumps without smooth scrolling, so a bound start position shows at once.
        viewPager.setCurrentItem(position, false);
    }

    @BindingAdapter("shimmerAnimation")
    public static void shimmerAnimation(TcShimmerLayout shimmerLayout, AnimationState state) {
        // A null state leaves the shimmer as it is; any constant other than START and STOP also
        // does nothing.
        if (state == null) return;

        switch (state) {
            case START:
                shimmerLayout.startShimmer();
                break;

            case STOP:
                shimmerLayout.stopShimmer();
                break;
        }
    }

    @BindingAdapter("viewPagerAdapter")
    public static void setViewPagerAdapter(ViewPager view, PagerAdapter adapter) {
        view.setAdapter(adapter);
    }

    @BindingAdapter("layout_alignParentLeft")
    public static void setAlignParentLeft(View v, boolean alignParentLeft) {
        // A fresh RelativeLayout params object is built from the view's current params each call
        // and then replaces them, so the rule is added to or cleared on that new object.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(v.getLayoutParams());
        if (alignParentLeft) {
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        v.setLayoutParams(params);
    }

    @BindingAdapter("layout_centerHorizontal")
    public static void setCenterHorizontal(View v, boolean centerHorizontal) {
        // Same rebuild-and-replace pattern as the left alignment adapter, here for horizontal
        // centring.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(v.getLayoutParams());
        if (centerHorizontal) {
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            params.removeRule(RelativeLayout.CENTER_HORIZONTAL);
        }

        v.setLayoutParams(params);
    }

    @BindingAdapter("queryListener")
    public static void setOnQueryTextListener(SearchView searchView, SearchView.OnQueryTextListener listener) {
        searchView.setOnQueryTextListener(listener);
    }

    @BindingAdapter("textColor")
    public static void setTextColor(TcTextView textView, @ColorRes int color) {
        // The int is a color resource id, resolved against the view's Context, not a raw ARGB
        // value.
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), color));
    }

    @BindingAdapter({"queryHint", "queryHintStyle"})
    public static void setSearchViewHintStyle(SearchView searchView, String placeholder, @StyleRes int style) {
        // The placeholder is passed both as the text and as the second string argument, and the
        // styled result becomes the hint.
        searchView.setQueryHint(SpannableUtil.applyStyleToString(searchView.getContext(), style, placeholder, placeholder, null));
    }

    @BindingAdapter("textAppearance")
    public static void setSearchViewTextAppearance(@NonNull SearchView view, @StyleRes int style) {
        // search_src_text is the appcompat SearchView's inner text field; if it cannot be found,
        // the style is not applied.
        android.widget.AutoCompleteTextView searchText = view.findViewById(R.id.search_src_text);

        if (searchText == null) return;
        // The single-argument setTextAppearance exists from API 23; older devices need the Context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            searchText.setTextAppearance(style);
        } else {
            searchText.setTextAppearance(searchText.getContext(), style);
        }
    }

    @BindingAdapter({"privacyPolicyPlaceholder", "privacyPolicyLink", "linkStyle"})
    public static void setPrivacyPolicyLink(@NonNull TcTextView textView, String text, String link, @StyleRes int style) {
        // The text is expected to contain the {{privacy-policy}} token, which is passed to the
        // span helper along with the link and style.
        textView.setText(SpannableUtil.applyStyleToString(textView.getContext(), style, text, "{{privacy-policy}}", link, null));
    }

    @BindingAdapter("android:indeterminateTint")
    public static void setIndeterminateTint(ProgressBar view, @ColorInt int tint) {
        // SRC_IN keeps the drawable's alpha shape and replaces its colour, so the spinner takes
        // the tint's colour.
        view.getIndeterminateDrawable().setColorFilter(tint, android.graphics.PorterDuff.Mode.SRC_IN);
    }

    @BindingAdapter("android:progress")
    public static void setProgress(ProgressBar progressBar, int progress) {
        progressBar.setProgress(progress);
    }

    @BindingAdapter(value = {"helperText", "helperTextAppearance"})
    public static void setError(TcTextInputLayout inputLayout, String errorText, @StyleRes int errorStyle) {
        // The error appearance is applied only when there is text to show and a non-zero style id.
        // setError then always runs, so null or empty text is passed on as well.
        if (!TextUtils.isEmpty(errorText) && errorStyle != 0) {
            inputLayout.setErrorTextAppearance(errorStyle);
        }

        inputLayout.setError(errorText);
    }

    @BindingAdapter("contentDescription")
    public static void setInternalEditTextContentDescription(TcTextInputLayout inputLayout, @StringRes int contentDescription) {
        // Zero means no string resource was bound, so nothing changes.
        if (contentDescription == 0) return;

        // getEditText can be null until the input child is added, in which case the description is
        // not set.
        EditText editText = inputLayout.getEditText();

        if (editText != null) {
            editText.setContentDescription(inputLayout.getContext().getString(contentDescription));
        }
    }

    @BindingAdapter("drawableRight")
    public static void setDrawableRight(TcTextInputLayout inputLayout, @DrawableRes int drawable) {
        // A zero id clears all compound drawables; any other id puts that drawable on the right
        // only.
        if (drawable == 0) {
            inputLayout.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            inputLayout.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(inputLayout.getContext(), drawable), null);
        }
    }

    @BindingAdapter("drawablePadding")
    public static void setDrawablePadding(TcTextInputLayout inputLayout, int drawablePadding) {
        // The int is a dimension resource id, and zero skips it. getDimension returns float pixels
        // and the cast truncates, so 8.7 px becomes 8.
        if (drawablePadding == 0) return;
        inputLayout.setDrawablePadding((int) inputLayout.getContext().getResources().getDimension(drawablePadding));
    }

    @BindingAdapter("enabled")
    public static void setSpinner(Spinner spinner, boolean enabled) {
        spinner.setEnabled(enabled);
    }

    @BindingAdapter(value = {"animate", "animationEndView"})
    public static void fadeInView(View view, boolean animate, View animationEndView) {
        if (animate) {
            view.setVisibility(View.GONE);
            animationEndView.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
            alphaAnimation.setDuration(view.getResources().getInteger(R.integer.tc_card_fade_time));
            // Fill-after keeps the final alpha of 1 once the animation ends, so the view stays
            // fully visible.
            alphaAnimation.setFillAfter(true);
            animationEndView.startAnimation(alphaAnimation);
        }
    }

    @BindingAdapter(value = {"animatedVisibility"})
    public static void setEnterAnimationForView(View view, int animatedVisibility) {
        // The transition starts on the root before the visibility changes, so the fade can capture
        // the start state. If the root is not a ViewGroup, the visibility is not changed at all.
        if (view.getRootView() instanceof ViewGroup) {
            TransitionManager.beginDelayedTransition((ViewGroup) view.getRootView(),
                    TransitionInflater.from(view.getContext()).inflateTransition(R.transition.tc_enter_fade));

            view.setVisibility(animatedVisibility);
        }
    }

    @BindingAdapter(value = "errors")
    public static void populateErrorCards(LinearLayout view, List<ContactCardViewModel> cardViewModels) {
        // Views are cleared before the null check, so a null or empty list leaves the layout
        // empty.
        view.removeAllViews();

        if (cardViewModels == null || cardViewModels.size() == 0) {
            return;
        }

        // Each view model gets its own ContactCardView, added in list order.
        for (ContactCardViewModel viewModel : cardViewModels) {
            ContactCardView contactCardView = new ContactCardView(view.getContext());
            contactCardView.setViewModel(viewModel);
            view.addView(contactCardView);
        }
    }

    @BindingAdapter(value = {"adapter", "selectedItemPosition"})
    public static void setSelectedItemPosition(AppCompatSpinner spinner, SpinnerAdapter adapter, int selectedItemPosition) {
        // The adapter must be set before the selection, and the position must fall within that
        // adapter's item count.
        spinner.setAdapter(adapter);
        spinner.setSelection(selectedItemPosition);
    }

    /**
     * Shares the attribute name with the TcTextInputLayout adapter above; data binding picks the
     * adapter whose view type fits the bound view most closely. The value must be a valid string
     * resource id.
     */
    @BindingAdapter("contentDescription")
    public static void setContentDescription(View view, @StringRes int contentDescription) {
        view.setContentDescription(view.getResources().getString(contentDescription));
    }

    @BindingAdapter("style")
    public static void setStyle(TcTextView textView, @StyleRes int style) {
        textView.setTextViewStyle(style);
    }

    @BindingAdapter(value = {"outside_touch", "cancelable_view"})
    public static void setOutsideTapListener(View background, View.OnTouchListener listener, View cancelableView) {
        // The touch listener is attached to cancelableView; if that view is null, nothing is set.
        if (cancelableView != null) {
            cancelableView.setOnTouchListener(listener);
        }
    }

    @BindingAdapter("movement_method")
    public static void setMovementMethod(TextView textView, MovementMethod method) {
        textView.setMovementMethod(method);
    }

    @BindingAdapter(value = {"state", "cancelable"})
    public static void setState(TcSwipeUpView tcSwipeUpView, boolean showView, boolean cancelable) {
        // Both the show flag and the cancelable flag go to the swipe-up view in one call.
        tcSwipeUpView.showView(showView, cancelable);
    }

    @BindingAdapter("scrollTo")
    public static void scroll(ScrollView view, Integer focus) {
        // The boxed value lets a null binding skip scrolling; otherwise it is used as the
        // fullScroll direction, such as View.FOCUS_DOWN.
        if (focus != null) {
            view.fullScroll(focus);
        }
    }

    @BindingAdapter(value = {"constraint", "transitionListener"})
    public static void applyConstraint(ConstraintLayout constraintLayout, @LayoutRes Integer constraintRes, Transition.TransitionListener onExpandAnimationEnd) {

        // The id is a layout resource whose constraints are cloned into a ConstraintSet; a null id
        // leaves the layout as it is.
        if (constraintRes == null) return;
        ConstraintSet tc_expand = new ConstraintSet();

        tc_expand.clone(constraintLayout.getContext(), constraintRes);

        Transition toggleExpandTransition = new ChangeBounds();
        // Tension 1.0 gives a slight pull-back before the move and a matching overshoot at the
        // end, over 300 ms.
        toggleExpandTransition.setInterpolator(new AnticipateOvershootInterpolator(1.0f));
        toggleExpandTransition.setDuration(300L);
        toggleExpandTransition.addListener(onExpandAnimationEnd);
        // The delayed transition must begin before applyTo so ChangeBounds can record the current
        // bounds and animate toward the new constraints. The androidx TransitionManager is used
        // because the transition is an androidx type.
        androidx.transition.TransitionManager.beginDelayedTransition(constraintLayout, toggleExpandTransition);
        tc_expand.applyTo(constraintLayout);
    }

    @BindingAdapter(value = {"itemLabels", "menuListeners", "menuId"})
    public static void menuItemLabels(Toolbar toolbar, @Nullable Map<Integer, String> textKeyMap, @Nullable Map<Integer, MenuItem.OnMenuItemClickListener> menuListeners, int menuId) {
        // Needs a non-zero menu id and both maps; any missing value skips the whole adapter.
        if (menuId == 0 || textKeyMap == null || menuListeners == null) return;
        toolbar.inflateMenu(menuId);

        // Titles are driven by the label map's keys. Ids not found in the inflated menu are
        // skipped, and a key missing from the listener map sets a null click listener on that
        // item.
        for (Integer itemId : textKeyMap.keySet()) {
            MenuItem item = toolbar.getMenu().findItem(itemId);
            if (item == null) continue;

            String title = textKeyMap.get(itemId);
            item.setTitle(title);
            item.setOnMenuItemClickListener(menuListeners.get(itemId));
        }
    }

    @BindingAdapter("boldChatSession")
    public static void setBoldChatSession(BoldChatView chatView, @Nullable BoldChatViewModel viewModel) {
        // Setup is handed to the view model only when one is bound.
        if (viewModel != null) {
            viewModel.setupChat(chatView);
        }
    }

    @BindingAdapter(value = {"imgUrls", "imgLoader"})
    public static void createImageViews(LinearLayout linlayout, Collection<String> urls, TcImageLoader imageLoader) {
        Context context = linlayout.getContext();
        int iconSize = context.getResources().getDimensionPixelSize(R.dimen.tc_icon_size_default);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.tc_margin_small);
        linlayout.removeAllViews();

        // A zero-width spacer with weight 1 takes all spare width, pushing the fixed-size icons to
        // the end of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        linlayout.addView(new View(context), layoutParams);

        for (String url : urls) {
            ImageView imageView = new ImageView(context);
            // Each icon is a square of the default icon size with a small left margin; loading the
            // image from its URL is left to the loader.
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            imageParams.leftMargin = margin;
            linlayout.addView(imageView, imageParams);
            imageLoader.loadInto(imageView, url);
        }
    }

    @BindingAdapter("dataSet")
    public static void setWeekDays(TcInlineLabelsLayout inlineLabelsLayout, String[] weekDays) {
        inlineLabelsLayout.setDataSet(weekDays);
    }


    @BindingAdapter("setupPosition")
    public static void setupAdapterStartPosition(RecyclerView recyclerView, int position) {
        // Position 0 is skipped, since a new list already starts there. A positive position needs
        // a layout manager to be set already.
        if (position > 0) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            manager.scrollToPosition(position);
        }
    }

    @BindingAdapter("expand_action")
    public static void setExpanded(ExpandableView expandableView, boolean expand) {
        // Posting delays the expand or collapse until after the current binding pass, running it
        // later on the view's message queue.
        expandableView.post(() -> {
            if (expand) {
                expandableView.expand();
            } else {
                expandableView.collapse();
            }
        });
    }

    @BindingAdapter(value = {"adults", "children"})
    public static void setGuests(LinearLayout linLayout, CounterRoomViewModel adults, CounterRoomViewModel childRooms) {
        // Always rebuilds exactly two counter rows: adults first, then children.
        linLayout.removeAllViews();
        LayoutInflater inflaterService = (LayoutInflater) linLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 79 is the generated data binding id of the counter model variable
        TcWidgetGuestsCounterBinding guestCounterBinding = DataBindingUtil.inflate(inflaterService, R.layout.tc_widget_guests_counter, linLayout, true);
        guestCounterBinding.setVariable(79, adults);
        // The binding variable is reused for the second row; the first row stays attached because
        // inflation adds it to linLayout.
        guestCounterBinding = DataBindingUtil.inflate(inflaterService, R.layout.tc_widget_guests_counter, linLayout, true);
        guestCounterBinding.setVariable(79, childRooms);
    }

    @BindingAdapter("child_ages")
    public static void setChildAges(LinearLayout linLayout, List<CounterWithIndexesRoomViewModel> childAges) {
        // The list must be non-null; after clearing, an empty list leaves the layout empty.
        linLayout.removeAllViews();
        if(childAges.size() == 0){
            return;
        }
        LayoutInflater inflaterService = (LayoutInflater) linLayout.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // One counter row per model in list order. The loop variable's wider type compiles because
        // each element is assignable to CounterRoomViewModel.
        for(CounterRoomViewModel room: childAges ) {
            TcWidgetGuestsCounterBinding guestCounterBinding = DataBindingUtil.inflate(inflaterService, R.layout.tc_widget_guests_counter, linLayout, true);
            guestCounterBinding.setVariable(79, room);
        }
    }

    @BindingAdapter("selectionListener")
    public static void setSelectionListener(TcBaseMonthView calendarView, MonthViewModel.DaySelectionListener selectionListener) {
        calendarView.setDaySelectionListener(selectionListener);
    }

    @BindingAdapter("month")
    public static void setMonth(TcBaseMonthView calendarView, MonthDataModel month) {
        calendarView.setCurrentMonth(month);
    }

    @BindingAdapter(value = {"pageTransformer"})
    public static void setPageTransformer(ViewPager viewPager, ViewPager.PageTransformer transformer) {
        // Passing true makes the pager draw pages in reverse order while the transformer is
        // applied.
        viewPager.setPageTransformer(true, transformer);
    }

    @BindingAdapter(value = {"pager"})
    public static void bindViewPagerTabs(TabLayout tabLayout, ViewPager viewPager) {
        // Does the same as the viewPager adapter above, under a different attribute name.
        tabLayout.setupWithViewPager(viewPager);
    }

    @BindingAdapter(value = {"collapsingTitleTextFont"})
    public static void setCollapsingTitleTextFont(CollapsingToolbarLayout collapsingToolbar, @FontRes int fontRes) {
        // A zero font id leaves both typefaces unchanged; otherwise one loaded typeface is used
        // for both the collapsed and the expanded title.
        if (fontRes != 0) {
            Typeface typeface = ResourcesCompat.getFont(collapsingToolbar.getContext(), fontRes);
            collapsingToolbar.setCollapsedTitleTypeface(typeface);
            collapsingToolbar.setExpandedTitleTypeface(typeface);
        }
    }

    @BindingAdapter(value = {"drawableRight", "drawableTint"})
    public static void setDrawableRight(TcTextView textView, Drawable drawable, @ColorInt int tintColor) {
        // With no drawable, the text view's existing compound drawables stay in place.
        if (drawable == null) {
            return;
        }

        // The tinted result replaces the local reference and is placed on the right side only.
        drawable = ColorUtil.tintDrawable(drawable, tintColor);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @BindingAdapter(value = "typeface")
    public static void handleHintTypeface(TcTextInputLayout textInputLayout, Typeface typeface) {
        textInputLayout.setTypeface(typeface);
    }

    @BindingAdapter(value = {"android:paddingTop", "android:paddingBottom"})
    public static void setImageViewPaddings(View view, int paddingTop, int paddingBottom) {
        // Both values are dimension resource ids converted to whole pixels. Left and right padding
        // are set to 0, replacing whatever padding the view had.
        view.setPadding(0, view.getContext().getResources().getDimensionPixelOffset(paddingTop), 0, view.getContext().getResources().getDimensionPixelOffset(paddingBottom));
    }

    @BindingAdapter("datePickerTabs")
    public static void setDatePickerTabs(TabLayout tabLayout, @Nullable DatePickerViewModel datePickerViewModel) {
        // Tabs are removed before the null check, so a null view model leaves the layout without
        // tabs.
        tabLayout.removeAllTabs();
        if (datePickerViewModel == null) return;

        // Each date item becomes a tab with a custom item view, and the item view model is stored
        // as the tab's tag for later lookup.
        for (int i = 0; i < datePickerViewModel.getDateItemCount(); i++) {
            DatePickerViewModel.DatePickerItemViewModel itemVm = datePickerViewModel.getDateItem(i);
            DatePickerItemView datePickerItemView = new DatePickerItemView(tabLayout.getContext());
            datePickerItemView.updateView(itemVm, datePickerViewModel.getDateFormatManager());
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setCustomView(datePickerItemView);
            tabItem.setTag(itemVm);
            tabLayout.addTab(tabItem);
        }
    }

    @BindingAdapter("datePickerDivider")
    public static void setDatePickerDivider(TabLayout tabLayout, @Nullable Drawable divider) {
        // The tab strip is expected as the first child and must be a LinearLayout; otherwise
        // nothing is changed.
        if (tabLayout.getChildCount() <= 0 || !(tabLayout.getChildAt(0) instanceof LinearLayout)) return;
        LinearLayout tabLayoutStrip = (LinearLayout) tabLayout.getChildAt(0);
        // Middle-only dividers draw between tabs but not at either end; a null drawable is passed
        // straight to the strip.
        tabLayoutStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabLayoutStrip.setDividerPadding(0);
        tabLayoutStrip.setDividerDrawable(divider);
    }

    @BindingAdapter("datePickerHighlightSelected")
    public static void setDatePickerHighlightSelected(TabLayout tabLayout, boolean highlightSelected) {
        // The highlight flag is captured in the listener, so when it is false every callback does
        // nothing.
        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (highlightSelected && customView instanceof DatePickerItemView) {
                    ((DatePickerItemView) customView).setHighlighted(true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (highlightSelected && customView instanceof DatePickerItemView) {
                    ((DatePickerItemView) customView).setHighlighted(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                if (highlightSelected && customView instanceof DatePickerItemView) {
                    ((DatePickerItemView) customView).setHighlighted(true);
                }
            }
        };

        // Listeners hear only later selection changes, so the tab that is already selected is
        // highlighted right away through the reselect callback. A position of -1 means no tab is
        // selected yet.
        int selectedTabIndex = tabLayout.getSelectedTabPosition();
        if (selectedTabIndex >= 0) {
            listener.onTabReselected(tabLayout.getTabAt(selectedTabIndex));
        }

        tabLayout.addOnTabSelectedListener(listener);
    }

    @BindingAdapter("expandToggle")
    public static void setExpandToggle(ExpandableView view, BookingCardExpandToggle expandToggle) {
        view.setExpandToggle(expandToggle);
    }

    @BindingAdapter("hotelMarker")
    public static void setHotelMarker(TcMapView mapView, @Nullable LatLng location) {
        // A null location adds no marker; each non-null value adds one more hotel marker to the
        // map.
        if (location != null) {
            mapView.addMarker(MarkerFactory.createHotelMarker(mapView.getContext(), location));
        }
    }

    @BindingAdapter("android:layout_gravity")
    public static void setLayoutGravity(View view, int gravity) {
        // The view's params are replaced by new FrameLayout params, so width and height become
        // WRAP_CONTENT and earlier margins are dropped.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        view.setLayoutParams(params);
    }

    @BindingAdapter({"textSize"})
    public static void setTextSize(TextView textView, Integer textSizeDimen) {
        // The value is used directly as scaled pixels, not as a resource id. A null binding falls
        // back to 28 sp, while 16 gives 16 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeDimen != null ? textSizeDimen : 28);
    }
}
