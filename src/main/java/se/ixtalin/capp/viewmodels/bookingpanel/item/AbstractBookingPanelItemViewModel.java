/*
 * Shared base for booking panel rows that show a title, a summary value and an optional info
 * message built from a list of selected models of type T, whose codes are of type C. The
 * constructor copies the selected and choice lists and flattens the selected items' codes into
 * selectedCodes through the overridable prepareSelectedCodes. Subclasses fill value after super
 * returns, report their own getType, and in onClick hand choices and selected to the delegate. The
 * shimmer field is an observable that startShimmerAnimation and stopShimmerAnimation flip for a
 * bound view.
 */
package se.ixtalin.capp.viewmodels.bookingpanel.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.AnimationState;
import se.ixtalin.capp.interfaces.BookingPanelViewModelDelegate;
import se.ixtalin.capp.interfaces.ItemViewHolderInterface;
import se.ixtalin.capp.models.bookingpanel.BaseBookingPanelModel;

abstract class AbstractBookingPanelItemViewModel<T extends BaseBookingPanelModel<C>, C> implements BaseBookingPanelItemViewModel {

    private String title;
    /**
     * Left null here; each subclass assigns it in its own constructor after super returns, so
     * getValue is null only if a subclass never does.
     */
    protected String value;
    private String infoMessage;
    private int order;
    protected ArrayList<T> selected = new ArrayList<>();
    protected ArrayList<T> choices = new ArrayList<>();
    private List<C> selectedCodes = new ArrayList<>();
    private String analyticsScreenId;
    protected BookingPanelViewModelDelegate delegate;

    /**
     * Created without an initial value, so it holds null until start or stop is first called,
     * unlike the dummy row, which starts at STOP.
     */
    private ObservableField<AnimationState> shimmerAnimationState = new ObservableField<>();

    public AbstractBookingPanelItemViewModel(List<T> selectedList, List<T> choices, int order, String title,
                                             String infoMessage, @NonNull BookingPanelViewModelDelegate delegate, @NonNull String analyticsScreenId) {
        this.order = order;
        // selectedList must not be null, since addAll on null throws; choices may be null and then
        // stay an empty list.
        this.selected.addAll(selectedList);
        if (choices != null) {
            this.choices.addAll(choices);
        }
        this.title = title;
        this.infoMessage = infoMessage;
        this.delegate = delegate;
        // prepareSelectedCodes runs inside this constructor, so a subclass override sees its own
        // fields still at their default values and may rely only on its argument.
        this.selectedCodes.addAll(
                prepareSelectedCodes(selectedList)
        );

        this.analyticsScreenId = analyticsScreenId;
    }

    /**
     * Concatenates every item's code list in order and skips items whose getCode is null, so items
     * with codes [A, B], then null, then [C] give [A, B, C]. The capacity is only a starting size.
     */
    protected List<C> prepareSelectedCodes(List<T> selectedList) {
        List<C> selectedCodes = new ArrayList<>(selectedList.size());
        for (T item : selectedList) {
            if (item.getCode() != null) {
                selectedCodes.addAll(item.getCode());
            }
        }
        return selectedCodes;
    }

    @Override
    public Drawable getTitleItemBackground() {
        return null;
    }

    @Override
    public Drawable getTextItemBackground() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String getInfoMessage() {
        return infoMessage;
    }

    @Override
    public int getValueVisibility() {
        return View.VISIBLE;
    }

    @Override
    public int getInfoMessageVisibility() {
        // Only null hides the message; an empty string still leaves it visible.
        return infoMessage == null ? View.GONE : View.VISIBLE;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public List<C> getSelectedCodes() {
        return selectedCodes;
    }

    @Override
    public ObservableField<AnimationState> getShimmerAnimationState() {
        return this.shimmerAnimationState;
    }

    @Override
    public void startShimmerAnimation() {
        shimmerAnimationState.set(AnimationState.START);
    }

    @Override
    public void stopShimmerAnimation() {
        shimmerAnimationState.set(AnimationState.STOP);
    }

    @Override
    public String getAnalyticsScreenId() {
        return analyticsScreenId;
    }

    @Override
    public int getIcon() {
        return R.drawable.tc_ic_arrow_down;
    }

    @Override
    public int getIconTint() {
        return R.color.tc_djuret_color_black_l3;
    }

    @Override
    public int getInfoMessageTextColor() {
        return R.color.tc_djuret_color_mirtillo;
    }

    @Override
    public boolean isSameItemAs(@Nullable ItemViewHolderInterface other) {
        // Any row built on this class, or the dummy, counts as the same item whatever its type, so
        // a placeholder and a loaded row occupy one slot when lists are compared.
        return other instanceof AbstractBookingPanelItemViewModel ||
                other instanceof DummyBookingPanelItemViewModel;
    }

    @Override
    public boolean hasSameContentAsItem(@Nullable ItemViewHolderInterface other) {
        if (this == other) {
            return true;
        }
        // Content can match only between rows of the exact same class, and only title, value and
        // info message are compared; order and selected codes are ignored.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        AbstractBookingPanelItemViewModel<?, ?> that = (AbstractBookingPanelItemViewModel<?, ?>) other;
        return TextUtils.equals(title, that.title) &&
                TextUtils.equals(value, that.value) &&
                TextUtils.equals(infoMessage, that.infoMessage);
    }
}
