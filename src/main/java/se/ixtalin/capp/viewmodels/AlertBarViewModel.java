/*
 * Bindable view model for an alert bar that holds at most one message. showAlert stores the
 * message and refreshes every binding, and hideAlert clears it. While no message is held, the
 * getters that read it return null, zero or GONE. Title clicks toggle an ExpandableView when the
 * message has an expandable part; this updates a local expanded flag, notifies registered
 * listeners and refreshes the arrow icon. A touch listener dismisses cancelable alerts, and a
 * custom link movement method handles links in the text.
 */
package se.ixtalin.capp.viewmodels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StyleRes;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.helpers.collection.ListUtils;
import se.ixtalin.capp.messages.AlertBarMessage;
import se.ixtalin.capp.models.ui.common.DisplayableItem;
import se.ixtalin.capp.viewmodels.base.BaseViewModel;
import se.ixtalin.capp.widget.expandable.ExpandableView;

public class AlertBarViewModel extends BaseViewModel implements DisplayableItem {

    private static final String ARROW_UP_CHAR   = "\ue04c";
    private static final String ARROW_DOWN_CHAR = "_";

    private AlertBarMessage     alertBarMessage;
    /**
     * Only onTitleClick changes this flag; showing a new message leaves it as it was.
     */
    private boolean             expanded = false;
    private List<ExpansionListener> expansionListeners = new ArrayList<>();

    public interface ExpansionListener {
        void onCollapse();
        void onExpand();
    }

    /**
     * notifyChange refreshes every bindable property, since title, colors, icon and expansion can
     * all differ for the new message.
     */
    public void showAlert(AlertBarMessage message) {
        alertBarMessage = message;
        notifyChange();
    }

    public void hideAlert() {
        alertBarMessage = null;
        notifyPropertyChanged(BR.shown);
    }

    @Bindable
    public boolean isShown() {
        return alertBarMessage != null;
    }

    /**
     * Both conditions are needed: with no message this is false, and a message that is not
     * cancelable cannot be swiped away.
     */
    public boolean isSwipeUpEnabled() {
        return alertBarMessage != null && alertBarMessage.isCancelable();
    }

    @SuppressLint("ClickableViewAccessibility")
    public View.OnTouchListener getOutsideTouchListener() {
        // Returning false leaves the touch unconsumed, so the view still receives it; hiding the
        // alert is only a side effect, and only for cancelable alerts.
        return (view, motionEvent) -> {
            if(isSwipeUpEnabled()) {
                hideAlert();
            }
            return false;
        };
    }

    /**
     * Removing the selection before each touch stops a tapped link from leaving highlighted text
     * in the spannable buffer.
     */
    private LinkMovementMethod linkMovementMethod = new LinkMovementMethod() {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            Selection.removeSelection(buffer);
            return super.onTouchEvent(widget, buffer, event);
        }
    };

    public MovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    public void onTitleClick(ExpandableView expandableView) {

        // Messages without an expandable part ignore clicks, so the arrow, the flag and the
        // listeners stay untouched.
        if (!isExpandable()) {
            return;
        }

        // When the details are expanding or are being animated, we do not want to
        // commit any other changes.
        if (expandableView.isExpanding() ||
            expandableView.isAnimating()) {

            return;
        }

        // Update the expanded/collapsed state.
        if (expandableView.isExpanded()) {

            expandableView.collapse();

            // The flag is updated after the listeners run, so a listener that calls isExpanded
            // still sees the previous state.
            notifyCollapseListeners();
            expanded = false;
        } else {

            expandableView.expand();

            notifyExpandListeners();
            expanded = true;
        }

        // Only the arrow binding is refreshed; getArrowIcon reads the flag that was just set.
        notifyPropertyChanged(BR.arrowIcon);
    }

    public boolean isExpandable() {
        return getExpandedMessage() != null;
    }

    public SpannableString getExpandedMessage() {
        return alertBarMessage != null ? alertBarMessage.getExpandableMessage() : null;
    }

    @Bindable
    public String getArrowIcon() {

        if (!isExpandable()) {
            return null;
        }

        // Example: on a collapsed expandable message, one click gives ARROW_UP_CHAR and a second
        // click gives ARROW_DOWN_CHAR.
        return isExpanded() ? ARROW_UP_CHAR : ARROW_DOWN_CHAR;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getArrowIconVisibility() {
        // GONE whenever getArrowIcon returns null, that is, when there is no message or no
        // expandable part.
        return getArrowIcon() == null ? View.GONE : View.VISIBLE;
    }

    public SpannableString getColoredTitle(Context context) {
        return alertBarMessage != null ? alertBarMessage.getColoredTitle(context) : null;
    }

    public SpannableString getColoredSubTitle(Context context) {
        return alertBarMessage != null ? alertBarMessage.getColoredSubTitle(context) : null;
    }

    public String getIcon() {
        return alertBarMessage != null ? alertBarMessage.getStyle().getIconChar() : null;
    }

    @StyleRes
    public int getTitleStyle() {
        // A non-empty subtitle switches the title to the bold style. A null or empty subtitle
        // keeps the normal style, and no message gives 0.
        if(alertBarMessage == null) {
            return 0;
        } else if(alertBarMessage.getSubTitle() != null && alertBarMessage.getSubTitle().length() != 0) {
            return alertBarMessage.getStyle().getTextStyleBold();
        } else {
            return alertBarMessage.getStyle().getTextStyleNormal();
        }
    }

    @StyleRes public int getSubtitleStyle() {
        return alertBarMessage != null ? alertBarMessage.getStyle().getTextStyleNormal() : 0;
    }

    @Override
    public int getSpanSize(int totalSpanSize) {
        // The span size equals the total passed in, so the alert bar fills a whole row of a
        // span-based grid.
        return totalSpanSize;
    }

    public int getSubTitleVisibility() {
        // Only a null subtitle hides the view; an empty subtitle stays VISIBLE.
        return alertBarMessage != null && alertBarMessage.getSubTitle() != null ? View.VISIBLE : View.GONE;
    }

    public int getAccentColor(Context context) {
        return alertBarMessage != null ? alertBarMessage.getAccentColor(context) : 0;
    }

    public int getBackgroundColor(Context context) {
        return alertBarMessage != null ? alertBarMessage.getBackgroundColor(context) : 0;
    }

    /**
     * Listeners are kept for the life of this object, and one registered twice is notified twice.
     */
    public void addExpansionListener(ExpansionListener listener) {
        expansionListeners.add(listener);
    }

    private void notifyCollapseListeners() {
        ListUtils.forEach(expansionListeners, ExpansionListener::onCollapse);
    }

    private void notifyExpandListeners() {
        ListUtils.forEach(expansionListeners, ExpansionListener::onExpand);
    }
}
