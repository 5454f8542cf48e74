/*
 * Defines the shared contract for one button in the trips icon bar. Each concrete subclass
 * supplies its text, icon, style and subtitle visibility and forwards clicks, and list identity is
 * decided by button type alone.
 */
package se.ixtalin.capp.viewmodels.mytrips.iconbar;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import se.ixtalin.capp.interfaces.ItemViewHolderInterface;

public abstract class AbstractIconBarButtonViewModel implements ItemViewHolderInterface {

    public abstract void onClicked();

    public abstract String getTitle();

    public abstract String getSubtitle();

    @StringRes
    public abstract int getContentDescription();

    @DrawableRes
    public abstract int getIcon();

    @StyleRes
    public abstract int getSubtitleStyle();

    public abstract int getSubtitleVisibility();

    @Override
    public boolean isSameItemAs(@Nullable final ItemViewHolderInterface item) {
        return item != null && getType() == item.getType();
    }

}
