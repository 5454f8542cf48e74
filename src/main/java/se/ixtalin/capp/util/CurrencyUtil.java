/*
 * Formats an amount with up to two decimals and substitutes it and a currency symbol into a
 * template containing placeholder tokens.
 */
package se.ixtalin.capp.util;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;

public class CurrencyUtil
{
    public static final String DEFAULT_DECIMAL_FORMAT = "#.##";
    public static final String DEFAULT_PLACEHOLDER_SYMBOL = "{{Symbol}}";
    public static final String DEFAULT_PLACEHOLDER_AMOUNT = "{{Amount}}";

    public static String getCurrencyStringFromTemplate(double value, @Nullable String currencyTemplate, @Nullable String currencySymbol)
    {
        // "#.##" prints at most two fraction digits and drops trailing zeros, e.g. 12.5 gives
        // "12.5" and 3.0 gives "3". The decimal separator follows the default locale.
        DecimalFormat decimalFormat = new DecimalFormat(DEFAULT_DECIMAL_FORMAT);
        String decimal = decimalFormat.format(value);
        return getCurrencyStringFromTemplate(decimal, currencyTemplate, currencySymbol);
    }

    public static String getCurrencyStringFromTemplate(long value, @Nullable String currencyTemplate, @Nullable String currencySymbol)
    {
        DecimalFormat decimalFormat = new DecimalFormat(DEFAULT_DECIMAL_FORMAT);
        // A long has no fraction, so 1500 gives "1500" with no grouping separators.
        String decimal = decimalFormat.format(value);
        return getCurrencyStringFromTemplate(decimal, currencyTemplate, currencySymbol);
    }

    private static String getCurrencyStringFromTemplate(@Nullable String amount, @Nullable String currencyTemplate, @Nullable String currencySymbol)
    {
        // Without a template there is nothing to fill in, so "". A null amount or symbol becomes
        // "". For example, "{{Amount}} {{Symbol}}" with "12.5" and "kr" gives "12.5 kr".
        if (currencyTemplate == null) return "";

        String tempAmount = (amount == null) ? "" : amount;
        String tempCurrencySymbol = (currencySymbol == null) ? "" : currencySymbol;

        return currencyTemplate.replace(CurrencyUtil.DEFAULT_PLACEHOLDER_AMOUNT, tempAmount)
                .replace(CurrencyUtil.DEFAULT_PLACEHOLDER_SYMBOL, tempCurrencySymbol);
    }
}
