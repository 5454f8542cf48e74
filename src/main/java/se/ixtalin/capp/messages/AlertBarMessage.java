/*
 * Holds the immutable content of an alert bar message: an optional title, subtitle and expandable
 * text as SpannableStrings, a cancelable flag, and a Style. The Style supplies an icon string,
 * accent and background colour resources, and normal and bold text styles. Instances are created
 * only through Builder, which turns null or empty text into null, so callers test presence with a
 * null check. Colour getters resolve resource ids against a Context at each call. The coloured
 * title and subtitle accessors tint the text with the style's accent colour.
 */
package se.ixtalin.capp.messages;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import se.ixtalin.capp.R;
import se.ixtalin.capp.util.SpannableUtil;

public class AlertBarMessage {

    /**
     * Null when the builder's title was null or empty; never an empty string.
     */
    @Nullable
    private final SpannableString title;
    @Nullable
    private final SpannableString subTitle;
    @Nullable
    private final SpannableString expandableMessage;
    @NonNull
    private final Style style;
    private final boolean isCancelable;

    /**
     * Private, so Builder.build is the only way to obtain an instance.
     */
    private AlertBarMessage(@Nullable SpannableString title,
                            @Nullable SpannableString subTitle,
                            @Nullable SpannableString expandableMessage,
                            boolean isCancelable,
                            @NonNull Style style) {
        this.title = title;
        this.subTitle = subTitle;
        this.expandableMessage = expandableMessage;
        this.style = style;
        this.isCancelable = isCancelable;
    }

    @Nullable
    public SpannableString getTitle() {
        return title;
    }

    @Nullable
    public SpannableString getSubTitle() {
        return subTitle;
    }

    /**
     * Returns SpannableUtil.applyColor applied to the title with the accent colour, or null when
     * there is no title.
     */
    @Nullable
    public SpannableString getColoredTitle(@NonNull final Context context) {
        return applyAccentColor(context, title);
    }

    @Nullable
    public SpannableString getColoredSubTitle(@NonNull final Context context) {
        return applyAccentColor(context, subTitle);
    }

    @Nullable
    public SpannableString getExpandableMessage() {
        return expandableMessage;
    }

    /**
     * ContextCompat.getColor resolves the resource against the given context's theme, so the
     * colour is looked up on every call rather than stored.
     */
    @ColorInt
    public int getAccentColor(@NonNull final Context context) {
        return ContextCompat.getColor(context, style.accentColor);
    }

    @ColorInt
    public int getBackgroundColor(@NonNull final Context context) {
        return ContextCompat.getColor(context, style.backgroundColor);
    }

    @NonNull
    public Style getStyle() {
        return style;
    }

    public boolean isCancelable() {
        return isCancelable;
    }

    /**
     * Shared by both coloured getters. A null input returns null without calling SpannableUtil, so
     * a missing title or subtitle stays missing.
     */
    @Nullable
    private SpannableString applyAccentColor(@NonNull final Context context,
                                             @Nullable final SpannableString spannableString) {
        if (spannableString != null) {
            return SpannableUtil.applyColor(spannableString, getAccentColor(context));
        }
        return null;
    }

    /**
     * Each constant bundles an icon string, an accent and a background colour resource, and a
     * normal and a bold text style, in that constructor order.
     */
    public static enum Style {

        Info("\ue011",
                R.color.tc_djuret_color_mirtillo,
                R.color.tc_djuret_color_mirtillo_light,
                R.style.tc_Text_Messagebox_Blue,
                R.style.tc_Text_Messagebox_Blue_Bold),
        Error("~",
                R.color.tc_djuret_color_red,
                R.color.tc_djuret_color_warning_light,
                R.style.tc_Text_Messagebox_Red,
                R.style.tc_Text_Messagebox_Red_Bold);

        /**
         * The colour fields have no getter on Style; the outer class reads them directly through
         * getAccentColor and getBackgroundColor.
         */
        @ColorRes
        private final int accentColor;

        private final String iconChar;

        @ColorRes
        private final int backgroundColor;

        @StyleRes
        private final int textStyleNormal;

        @StyleRes
        private final int textStyleBold;

        private Style(final String iconChar,
                      @ColorRes final int accentColor,
                      @ColorRes final int backgroundColor,
                      @StyleRes final int textStyleNormal,
                      @StyleRes final int textStyleBold) {
            this.accentColor = accentColor;
            this.iconChar = iconChar;
            this.backgroundColor = backgroundColor;
            this.textStyleNormal = textStyleNormal;
            this.textStyleBold = textStyleBold;
        }

        public int getTextStyleNormal() {
            return textStyleNormal;
        }

        public int getTextStyleBold() {
            return textStyleBold;
        }

        public String getIconChar() {
            return iconChar;
        }

    }

    /**
     * Holds text as plain CharSequence and converts it only in build. Setters can therefore be
     * called in any order or repeatedly, with the last value used.
     */
    public final static class Builder {

        private final Style style;
        private CharSequence title;
        private CharSequence subTitle;
        private CharSequence expandableMessage;
        /**
         * Stays false unless setCancelable(true) is called.
         */
        private boolean isCancelable;

        public Builder(final Style style) {
            this.style = style;
        }

        public Builder setTitle(final CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(final CharSequence subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        public Builder setExpandableMessage(final CharSequence expandableMessage) {
            this.expandableMessage = expandableMessage;
            return this;
        }

        public Builder setCancelable(final boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        /**
         * Each non-empty text is wrapped in a new SpannableString, while null and "" both become
         * null. For example, setTitle("") with setSubTitle("Gate 5") builds a message with a null
         * title and a subtitle of "Gate 5". Each call creates fresh spannables.
         */
        public AlertBarMessage build() {
            final SpannableString titleSpannable = !TextUtils.isEmpty(title) ? new SpannableString(title) : null;
            final SpannableString subTitleSpannable = !TextUtils.isEmpty(subTitle) ? new SpannableString(subTitle) : null;
            final SpannableString expandableSpannable = !TextUtils.isEmpty(expandableMessage) ? new SpannableString(expandableMessage) : null;

            return new AlertBarMessage(titleSpannable, subTitleSpannable, expandableSpannable, isCancelable, style);
        }
    }

}
