/*
 * An immutable empty-state row that holds a title, a text, a background resource and an icon
 * resource. It can be built only through the nested builder, which defaults both strings to empty
 * and falls back to a background color and a warning icon. One object serves as a message list
 * item, a no-content source and a booking-tab item. It returns itself as its own no-content model
 * and reports a fixed NO_CONTENT type.
 */
package se.ixtalin.capp.viewmodels;

import androidx.annotation.DrawableRes;

import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.linkbuttons.LinkButtonsTabListAdapter;
import se.ixtalin.capp.adapters.messages.MessagesRecyclerViewAdapter;
import se.ixtalin.capp.viewmodels.linkbuttons.BookTripItemInterface;

public class NoContentViewModel implements MessagesRecyclerViewAdapter.MessageListItemInterface, NoContentInterface, BookTripItemInterface {

    private String mTitle;
    private String mText;
    @DrawableRes private int mBackgroundResource;
    @DrawableRes private int mIconResource;

    /**
     * Private, so the builder below is the only way to create an instance.
     */
    private NoContentViewModel(String title, String text, @DrawableRes int backgroundResource, @DrawableRes int iconResource) {
        this.mTitle = title;
        this.mText = text;
        this.mBackgroundResource = backgroundResource;
        this.mIconResource = iconResource;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    @DrawableRes public int getBackgroundResource() {
        return mBackgroundResource;
    }

    @DrawableRes
    public int getIconResource() {return mIconResource;}

    @Override
    public NoContentViewModel getNoContentViewModel() {
        return this;
    }

    @Override
    public int getType() {
        // Every instance reports the same type, so all no-content rows share one view type.
        return LinkButtonsTabListAdapter.LinkButtonItemType.NO_CONTENT;
    }

    /**
     * This always returns false, even when the argument is this same object, so any comparison
     * through it treats the row as having changed.
     */
    @Override
    public boolean hasSameContentsAsItem(MessagesRecyclerViewAdapter.MessageListItemInterface messageListItemInterface) {
        return false;
    }

    /**
     * This also always returns false, so no other list item is ever matched as the same no-content
     * row.
     */
    @Override
    public boolean isSameItemAs(MessagesRecyclerViewAdapter.MessageListItemInterface messageListItemInterface) {
        return false;
    }

    public static class NoContentViewModelBuilder {

        /**
         * These defaults apply to any setter that is not called, and a setter given null passes
         * that null through to the built model.
         */
        private String mTitle = "";
        private String mText = "";
        @DrawableRes
        private int mBackgroundResource = R.color.tc_color_background;
        @DrawableRes private int mIconResource = R.drawable.ic_warning_triangle;

        public NoContentViewModelBuilder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public NoContentViewModelBuilder setText(String text) {
            this.mText = text;
            return this;
        }

        public NoContentViewModelBuilder setBackgroundResource(@DrawableRes int backgroundResource) {
            this.mBackgroundResource = backgroundResource;
            return this;
        }

        public NoContentViewModelBuilder setIconResource(@DrawableRes int iconResource) {
            this.mIconResource = iconResource;
            return this;
        }

        /**
         * Each call builds a new instance from the builder's current fields, so one builder can
         * produce several models.
         */
        public NoContentViewModel build() {
            return new NoContentViewModel(mTitle, mText, mBackgroundResource, mIconResource);
        }
    }
}
