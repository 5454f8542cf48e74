/*
 * Builds styled and clickable Spannable text for TextViews: it highlights a substring, or the text
 * swapped in for a placeholder, using a style resource; it parses HTML and handles its links; it
 * turns rating placeholders into icon-font characters; and it formats numeric ratings. The four
 * applyStyleToString overloads lead into two builder-based methods. Those read the TcStyleText
 * attributes of a style once, add color, size, font and underline spans for each match through
 * applySpansFromStyle, then add a ClickableSpan through applyClickableSpan when a listener is
 * given. Every HTML entry point goes through fromHtml, which picks the parser call for the running
 * API level. The only shared state is the static rating-to-character map, built when the class
 * loads and only read afterwards.
 */
package se.ixtalin.capp.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.core.content.ContextCompat;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import se.ixtalin.capp.R;

/**
 * Utility class for working with {@link android.text.Spannable} and {@link android.text.Spanned} classes
 */
public class SpannableUtil {

    /**
     * The regex that expects a rating in the format {rating 50}
     */
    private static final String RATING_REGEX = "\\{rating\\s(\\d+)\\}";

    /**
     * Group 0 is the whole {rating N} match and is used to cut out the surrounding text; group 1
     * is just the digits.
     */
    private static final int GROUP_PATTERN_INDEX = 0;
    private static final int GROUP_RATING_INDEX = 1;

    /**
     * The minimum value of the rating
     */
    private static final int MIN_RATING = 10;

    /**
     * The maximum value of the rating
     */
    private static final int MAX_RATING = 55;

    /**
     * A map from rating value to its letter in the icon font
     */
    private static SparseArray<Character> ratingMap = createRatingMap();

    /**
     * Styles only the first case-insensitive occurrence of styleText, because it passes false for
     * shouldStyleAllTexts; a null or empty originString starts from an empty builder, so nothing
     * is found and an unstyled builder comes back.
     */
    public static SpannableStringBuilder applyStyleToString(@NonNull Context context, @StyleRes int styleResId,
                                                            @Nullable String originString,
                                                            @Nullable String styleText,
                                                            @Nullable OnTextClickedListener onTextClickedListener) {

        return applyStyleToString(
                context,
                styleResId,
                TextUtils.isEmpty(originString) ? new SpannableStringBuilder() : new SpannableStringBuilder(originString),
                styleText,
                false,
                onTextClickedListener);

    }

    /**
     * Adds spans in place and returns the same builder it was given; when shouldStyleAllTexts is
     * false only the first match is styled. Example: "Read Terms and terms" with styleText "terms"
     * and true gets spans on [5,10) and [15,20); with false only on [5,10).
     */
    public static SpannableStringBuilder applyStyleToString(@NonNull Context context, @StyleRes int styleResId,
                                                            @Nullable SpannableStringBuilder spannableStringBuilder,
                                                            @Nullable String styleText,
                                                            boolean shouldStyleAllTexts,
                                                            @Nullable OnTextClickedListener onTextClickedListener) {
        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder();
        }

        // An empty styleText returns before the style attributes are obtained, so this path has no
        // TypedArray to recycle.
        if (TextUtils.isEmpty(styleText)) return spannableStringBuilder;

        // The attributes are read once and reused for every match, then recycled after the loop.
        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.TcStyleText);

        String originString = spannableStringBuilder.toString();

        // Matching is case-insensitive, the listener still gets the text as given
        originString = originString.toLowerCase();
        String lowerStyleText = styleText.toLowerCase();

        int styleStartIndex = originString.indexOf(lowerStyleText);

        while (styleStartIndex >= 0) {
            final int styleEndIndex = styleStartIndex + lowerStyleText.length();

            applySpansFromStyle(
                    context,
                    spannableStringBuilder,
                    styledAttributes,
                    styleStartIndex,
                    styleEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            applyClickableSpan(
                    spannableStringBuilder,
                    styledAttributes,
                    styleStartIndex,
                    styleEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    styleText,
                    onTextClickedListener);

            if (!shouldStyleAllTexts) {
                break;
            }
            // Searching on from the end of the last match keeps matches from overlapping, e.g.
            // "aa" in "aaa" is styled once, on [0,2).
            styleStartIndex = originString.indexOf(lowerStyleText, styleEndIndex);
       }
        styledAttributes.recycle();

        return spannableStringBuilder;
    }

    /**
     * Replaces every occurrence of stubText with styleText and styles each inserted copy, because
     * it passes true for shouldStyleAllTexts.
     */
    public static SpannableStringBuilder applyStyleToString(@NonNull Context context, @StyleRes int styleResId,
                                                            @Nullable String originString,
                                                            @NonNull String stubText,
                                                            @Nullable String styleText,
                                                            @Nullable OnTextClickedListener onTextClickedListener) {

        return applyStyleToString(
                context,
                styleResId,
                TextUtils.isEmpty(originString) ? new SpannableStringBuilder() : new SpannableStringBuilder(originString),
                stubText,
                styleText,
                true,
                onTextClickedListener);
    }

    /**
     * Unlike the search overload, the stub search is case-sensitive, and the text changes length
     * as each stub is swapped out. Example: "Hi %s, see %s" with stub "%s" and styleText "Bob"
     * becomes "Hi Bob, see Bob", with spans on [3,6) and [12,15).
     */
    public static SpannableStringBuilder applyStyleToString(@NonNull Context context, @StyleRes int styleResId,
                                                            @Nullable SpannableStringBuilder spannableStringBuilder,
                                                            @NonNull String stubText,
                                                            @Nullable String styleText,
                                                            boolean shouldStyleAllTexts,
                                                            @Nullable OnTextClickedListener onTextClickedListener) {

        if (spannableStringBuilder == null) {
            spannableStringBuilder = new SpannableStringBuilder();
        }

        // With an empty styleText the stubs stay in place and no spans are added.
        if (TextUtils.isEmpty(styleText)) {
            return spannableStringBuilder;
        }

        // The TypedArray is handled the same way as in the search overload: read once, reused for
        // each replacement and recycled after the loop.
        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, R.styleable.TcStyleText);
        String originString = spannableStringBuilder.toString();

        int styleStartIndex = originString.indexOf(stubText);

        while (styleStartIndex >= 0) {
            int stubEndIndex = stubText.length() + styleStartIndex;
            // The span range follows the inserted styleText rather than the stub, since the two
            // lengths can differ.
            int styleEndIndex = styleStartIndex + styleText.length();

            spannableStringBuilder.replace(styleStartIndex, stubEndIndex, styleText);
            // Keep searching in the text as it is after the replacement
            originString = spannableStringBuilder.toString();
            applySpansFromStyle(
                    context,
                    spannableStringBuilder,
                    styledAttributes,
                    styleStartIndex,
                    styleEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            applyClickableSpan(
                    spannableStringBuilder,
                    styledAttributes,
                    styleStartIndex,
                    styleEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                    styleText,
                    onTextClickedListener);

            if (!shouldStyleAllTexts) {
                break;
            }
            // Starting the search after the inserted text means a styleText that itself contains
            // stubText is not replaced again.
            styleStartIndex = originString.indexOf(stubText, styleEndIndex);
        }

        styledAttributes.recycle();

        return spannableStringBuilder;
    }

    /**
     * Colors the whole string with one span and returns the same instance it was given.
     */
    public static SpannableString applyColor(@NonNull SpannableString spannableString, @ColorInt int colorInt) {
        spannableString.setSpan(new ForegroundColorSpan(colorInt), 0, spannableString.length(), 0);
        return spannableString;
    }

    /**
     * Adds one span for each attribute the style defines, checked with hasValue, so an attribute
     * left out of the style leaves the text's own value in effect.
     */
    private static void applySpansFromStyle(@NonNull Context context, @NonNull SpannableStringBuilder spannableStringBuilder,
                                            @NonNull TypedArray styledAttributes, int styleStartIndex,
                                            int styleEndIndex, int spanFlag) {
        if (styledAttributes.hasValue(R.styleable.TcStyleText_android_textColor)) {
            @ColorInt int colorInt = styledAttributes.getColor(R.styleable.TcStyleText_android_textColor, 0);
            spannableStringBuilder.setSpan(
                    new ForegroundColorSpan(colorInt),
                    styleStartIndex,
                    styleEndIndex,
                    spanFlag);
        }


        if (styledAttributes.hasValue(R.styleable.TcStyleText_android_textSize)) {
            // getDimensionPixelSize converts the dimension, e.g. sp or dp, to whole pixels, which
            // is the unit AbsoluteSizeSpan(int) expects.
            int textSize = styledAttributes.getDimensionPixelSize(R.styleable.TcStyleText_android_textSize, 0);
            spannableStringBuilder.setSpan(
                    new AbsoluteSizeSpan(textSize),
                    styleStartIndex,
                    styleEndIndex,
                    spanFlag);
        }

        if (styledAttributes.hasValue(R.styleable.TcStyleText_android_fontFamily)) {
            int fontRes = styledAttributes.getResourceId(R.styleable.TcStyleText_android_fontFamily, 0);
            spannableStringBuilder.setSpan(
                    CustomTypefaceSpan.newCustomTypeFaceSpan(context, fontRes),
                    styleStartIndex,
                    styleEndIndex,
                    spanFlag);
        }

        // Underlining needs the attribute to be both present and true; false adds nothing.
        if (styledAttributes.hasValue(R.styleable.TcStyleText_underlineText)) {
            boolean isUnderlined = styledAttributes
                    .getBoolean(R.styleable.TcStyleText_underlineText, false);

            if (isUnderlined) {
                spannableStringBuilder.setSpan(
                        new UnderlineSpan(),
                        styleStartIndex,
                        styleEndIndex,
                        spanFlag);
            }
        }
    }

    /**
     * Runs for every match even without a listener; getClickableSpan then returns null and no span
     * is set.
     */
    private static void applyClickableSpan(@NonNull SpannableStringBuilder spannableStringBuilder,
                                           @NonNull TypedArray styledAttributes, int styleStartIndex,
                                           int styleEndIndex, int spanFlag, String spanText,
                                           @Nullable OnTextClickedListener onTextClickedListener) {

        // Reads the color without checking hasValue, so the 0 default stands for "no color"; a
        // style color whose value is 0 therefore also leaves the paint color unchanged.
        final @ColorInt int textColorInt = styledAttributes.getColor(R.styleable.TcStyleText_android_textColor, 0);

        ClickableSpan clickableSpan = getClickableSpan(textColorInt, spanText, onTextClickedListener);
        if (clickableSpan != null) {
            spannableStringBuilder.setSpan(
                    clickableSpan,
                    styleStartIndex,
                    styleEndIndex,
                    spanFlag);
        }
    }

    @Nullable
    private static ClickableSpan getClickableSpan(final @ColorInt int textColorInt, final String spanText,
                                                  @Nullable final OnTextClickedListener onTextClickedListener) {
        ClickableSpan clickableSpan = null;

        // Without a listener no clickable span is made, so the matched text is styled but not
        // clickable.
        if (onTextClickedListener != null) {
            clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    onTextClickedListener.onClick(spanText);
                }

                // Overriding without calling super keeps ClickableSpan from applying its link
                // color and underline. The text takes the style's color, if it has one, and is
                // underlined only through an UnderlineSpan.
                @Override
                public void updateDrawState(TextPaint ds) {
                    if (textColorInt != 0) {
                        ds.setColor(textColorInt);
                    }
                }
            };
        }

        return clickableSpan;
    }

    /**
     * Callback interface that's to be used in {@link #prepareClickableSpan(String, String, String, OnTextClickedListener)}
     */
    public interface OnTextClickedListener {
        /**
         * Called whenever the text is clicked
         *
         * @param string The text to which this span applies to
         */
        void onClick(String string);
    }

    /**
     * Process a string of potentially HTML to linkable
     *
     * @param html     The original text
     * @param linkMask One of the values listed {@link Linkify}
     * @return The spannable string
     */
    public static Spannable linkifyHtml(String html, int linkMask) {
        // Parses the HTML and remembers its anchor URLSpans before Linkify runs.
        Spanned text = fromHtml(html);
        URLSpan[] currentSpans = text.getSpans(0, text.length(), URLSpan.class);

        SpannableString buffer = new SpannableString(text);
        // With a nonzero mask, Linkify.addLinks first removes existing URLSpans from the buffer,
        // which would drop the HTML anchors; the loop below puts them back at their original
        // ranges.
        Linkify.addLinks(buffer, linkMask);

        for (URLSpan span : currentSpans) {
            int end = text.getSpanEnd(span);
            int start = text.getSpanStart(span);
            buffer.setSpan(span, start, end, 0);
        }

        return buffer;
    }

    /**
     * Make links in a text clickable. Upon click this will call
     * the given {@link OnLinkClickListener}
     *
     * @param html                The html string to process
     * @param linkClickedListener The listener to call whenever this link is clicked
     * @return The spannable string
     */
    public static SpannableStringBuilder linkifyHtml(String html, OnLinkClickListener linkClickedListener) {
        // Each HTML anchor's URLSpan is swapped for a ClickableSpan with the same range and flags,
        // so a click reaches the listener with the URL.
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(fromHtml(html));
        URLSpan[] urls = strBuilder.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(strBuilder, span, linkClickedListener);
        }
        return strBuilder;
    }

    private static void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span, final OnLinkClickListener listener) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(@NonNull View view) {
                listener.onLinkClick(span.getURL());
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // Removing the URLSpan keeps its own onClick from running alongside the listener; the
        // captured span still supplies the URL.
        strBuilder.removeSpan(span);
    }

    /**
     * Interface definition for a callback to be invoked when a link in linkifyHtml is clicked.
     */
    public interface OnLinkClickListener {
        /**
         * Called when a link is clicked
         *
         * @param url The url to open
         */
        void onLinkClick(String url);
    }

    /**
     * @param html The string that contains html
     * @return The {@link Spanned}
     */
    public static Spanned fromHtml(@NonNull String html) {
        // From API 24 the two-argument fromHtml is used with legacy mode, matching how the
        // deprecated single-argument call parses on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            @SuppressWarnings("deprecation")
            Spanned result = Html.fromHtml(html);
            return result;
        }
    }

    /**
     * Works like fromHtml, but a null input gives an empty Spanned instead of reaching the parser.
     */
    public static Spanned fromHtmlSafe(@Nullable String html) {
        if (html == null) {
            return new SpannableString("");
        }
        return fromHtml(html);
    }

    /**
     * Keys run from 10 to 55 in steps of 5, ten in all, matching MIN_RATING, MAX_RATING and the
     * rounding in ratingSpannableString, so every normalized rating has an entry.
     */
    private static SparseArray<Character> createRatingMap() {
        SparseArray<Character> ratingMap = new SparseArray<>(10);

        ratingMap.put(10, 'a');
        ratingMap.put(15, 'q');
        ratingMap.put(20, 's');
        ratingMap.put(25, 'w');
        ratingMap.put(30, 'd');
        ratingMap.put(35, 'e');
        ratingMap.put(40, 'f');
        ratingMap.put(45, 'r');
        ratingMap.put(50, 'g');
        ratingMap.put(55, 't');
        return ratingMap;
    }

    /**
     * From the given string, this method will search for any rating and convert it to a
     * {@link CustomTypefaceSpan} styled character and will return the resulting
     * {@link Spannable}.
     *
     * @param context              The context used to create the spans
     * @param colorResource        The custom color to apply to rating
     * @param spannableReviewScore The text containing the ratings
     * @return The resulting {@link Spannable}, or null if the text is null
     */
    public static Spannable ratingSpannableString(@NonNull Context context, Integer colorResource, String spannableReviewScore) {
        if (spannableReviewScore == null) {
            return null;
        }

        // The regex matches "{rating", exactly one whitespace character, one or more digits and
        // "}"; text that does not match is copied through unchanged.
        Pattern pattern = Pattern.compile(RATING_REGEX);
        Matcher matcher = pattern.matcher(spannableReviewScore);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int lastEnd = 0;

        // Rebuilds the text piece by piece: the text between matches is appended as it is, and
        // each match is replaced by one icon character.
        while (matcher.find()) {
            int ratingValue = Integer.parseInt(spannableReviewScore.substring(matcher
                    .start(GROUP_RATING_INDEX), matcher.end(GROUP_RATING_INDEX)));

            // Normalizes the value to a map key: below 10 becomes 10, above 55 becomes 55, and
            // anything in between is rounded down to a multiple of 5. For example, 37 % 5 = 2
            // gives 35, and 8 gives 10.
            if (ratingValue < MIN_RATING) {
                ratingValue = MIN_RATING;
            } else if (ratingValue > MAX_RATING) {
                ratingValue = MAX_RATING;
            } else {
                int subRatingValue = ratingValue % 5;
                if (subRatingValue != 0) {
                    ratingValue -= subRatingValue;
                }
            }

            // After normalization the key is always present, so the unboxed Character is never
            // null here.
            char icon = ratingMap.get(ratingValue);
            String precedingText = spannableReviewScore.substring(lastEnd, matcher.start(GROUP_PATTERN_INDEX));
            builder.append(precedingText).append(icon);

            // The icon is the character just appended, so both spans cover exactly [length - 1,
            // length).
            int iconStartIndex = builder.length() - 1;
            int iconEndIndex = builder.length();
            builder.setSpan(CustomTypefaceSpan.newPrizeGradingTypeFaceSpan(context), iconStartIndex, iconEndIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // colorResource is a color resource id resolved through the context, not a color
            // value; null leaves the icon in the inherited text color.
            if (colorResource != null) {
                @ColorInt int colorInt = ContextCompat.getColor(context, colorResource);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
                builder.setSpan(colorSpan, iconStartIndex, iconEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            lastEnd = matcher.end(GROUP_PATTERN_INDEX);
        }

        // Appends whatever follows the last match, or the whole input when nothing matched.
        // Example: "Score {rating 47} now" becomes "Score ", then the icon mapped for 45, then "
        // now".
        builder.append(spannableReviewScore.substring(lastEnd));
        return builder;
    }

    /**
     * Prepares a string for click listener of a sub string
     *
     * @param string           The original string
     * @param spanText         The text that replaces the sub string and gets the span
     * @param subStringToStyle The sub string that will be replaced
     * @param onClickListener  The click listener whenever onClick is called
     * @return The {@link SpannableString}
     */
    public static SpannableString prepareClickableSpan(@NonNull String string, @Nullable String spanText,
                                                       @Nullable String subStringToStyle,
                                                       @Nullable OnTextClickedListener onClickListener) {
        final SpannableString spannableString;
        // If either text is empty there is no replacement and no span; the original string is
        // wrapped unchanged.
        if (TextUtils.isEmpty(spanText) || TextUtils.isEmpty(subStringToStyle)) {
            spannableString = new SpannableString(string);
        } else {
            ClickableSpan span = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The listener is checked at click time, so a null listener gives a span that
                    // does nothing when clicked.
                    if (onClickListener != null && !TextUtils.isEmpty(spanText)) {
                        onClickListener.onClick(spanText);
                    }
                }
            };
            // The index of the first stub is taken in the original string; nothing before it
            // changes, so it still marks where spanText starts after the replacement.
            int subStringStart = string.indexOf(subStringToStyle);
            int subStringEnd = spanText.length() + subStringStart;

            // String.replace swaps every occurrence, but only the first replaced copy gets the
            // span. Example: "Accept %t here" with "%t" and "terms" becomes "Accept terms here",
            // with the span on [7,12).
            spannableString = new SpannableString(string.replace(subStringToStyle, spanText));
            // When the stub is absent nothing was replaced, and the -1 index is skipped so no span
            // is set.
            if (subStringStart >= 0) {
                spannableString.setSpan(span, subStringStart, subStringEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    /**
     * Gets a span with formatted rating
     *
     * @param rating          The rating to apply formatting to.
     * @param ratingTotalText The total text to show next to the rating.
     * @return The formatted rating span
     */
    public static CharSequence getRatingSpan(float rating, String ratingTotalText) {
        // "#.#" keeps at most one decimal and drops a trailing zero, using the default locale's
        // separator; e.g. 4.5 gives "4.5", 4.0 gives "4" and 3.96 gives "4".
        DecimalFormat format = new DecimalFormat("#.#");
        String formattedString = format.format(rating);
        SpannableString spannedRating = new SpannableString(formattedString + ratingTotalText);
        // Only the formatted number is enlarged 1.5 times and recolored with the fixed color;
        // ratingTotalText keeps the TextView's styling. Example: 4.5 and "/5" give "4.5/5" with
        // spans on [0,3).
        spannedRating.setSpan(new RelativeSizeSpan(1.5f), 0, formattedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedRating.setSpan(new ForegroundColorSpan(0xFF454545), 0, formattedString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannedRating;
    }
}
