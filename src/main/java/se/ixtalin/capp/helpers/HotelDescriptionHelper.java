/*
 * Turns hotel description content into a flat list of styled text pieces. A list emits its header
 * and a newline, then its nested content with a bullet before each paragraph. Every content item
 * ends with a newline, and paragraph text is parsed as HTML after its newlines become line breaks.
 */
package se.ixtalin.capp.helpers;

import android.text.Spanned;
import android.text.SpannedString;

import java.util.ArrayList;
import java.util.List;

import se.ixtalin.capi.models.booking.common.HotelContent;
import se.ixtalin.capi.models.booking.common.HotelList;
import se.ixtalin.capi.models.booking.common.Paragraph;
import se.ixtalin.capp.util.SpannableUtil;

public class HotelDescriptionHelper {

    public static Spanned formatHotelDescriptionParagraph(Paragraph paragraph) {
        // Newlines become <br/> because HTML parsing would otherwise fold them into spaces.
        String text = paragraph.text.replace("\n", "<br/>");
        return SpannableUtil.fromHtml(text);
    }

    public static List<Spanned> formatHotelDescriptionContent(List<HotelContent> content) {
        return formatHotelDescriptionContent(content, false);
    }

    private static List<Spanned> formatHotelDescriptionContent(List<HotelContent> content, boolean isList) {
        List<Spanned> spannableList = new ArrayList<>();
        for (HotelContent c : content) {
            if (c.list != null) {
                HotelList l = c.list;
                if (l.header != null) {
                    spannableList.add(new SpannedString(l.header));
                    spannableList.add(new SpannedString("\n"));
                }
                if (l.content != null) {
                    spannableList.addAll(formatHotelDescriptionContent(l.content, true));
                }
            }

            if (c.paragraph != null) {
                // Only nested paragraphs get bullets. A list with header Pool and one paragraph
                // yields Pool, a newline, a bullet, the paragraph and a newline, then the outer
                // item's own newline.
                if (isList) spannableList.add(new SpannedString("\u2022 "));
                spannableList.add(formatHotelDescriptionParagraph(c.paragraph));
            }

            spannableList.add(new SpannedString("\n"));
        }
        return spannableList;
    }
}
