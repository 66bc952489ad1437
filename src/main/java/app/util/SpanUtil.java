/*
 * Builds a SpannableString in which every occurrence of each keyword gets a given size and color.
 * Up to two icons can be prefixed. Each icon takes a six-character placeholder followed by a
 * space; the placeholder is covered by an IconImageSpan whose drawable is scaled to two thirds,
 * and keyword offsets are shifted past that prefix.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.res.ResourcesCompat;

import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.widget.IconImageSpan;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class SpanUtil {
    public static final SpanUtil INSTANCE = new SpanUtil();

    /**
     * iconRes == 0 means no icons, even if secondIconRes is set. A non-zero iconRes with
     * secondIconRes == 0 gives one icon, and both non-zero give two. textSize goes to
     * AbsoluteSizeSpan.
     */
    public static final SpannableString highlightKeywords(String text, List<String> keywords, int color, int textSize, int iconRes, int secondIconRes) {
        Intrinsics.checkNotNullParameter(keywords, "changeStr");
        SpannableString spannableString = null;
        // Null text returns null before the keyword list is used.
        if (text == null) {
            return null;
        }
        int index = 0;
        if (iconRes == 0) {
            SpannableString spannableString2 = new SpannableString(text);
            for (Object item : keywords) {
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                String keyword = (String) item;
                String rest = text;
                int offset = 0;
                // Searches the remaining suffix rest, whose start in text is offset. For text
                // "abab" and keyword "ab": the first match is [0,2), then offset = 2 and rest =
                // "ab"; the second match is [2,4), then offset = 4 ends the loop. Matches never
                // overlap, because the search resumes after each match.
                while (offset < text.length()) {
                    int start = rest.indexOf(keyword);
                    int end = start + keyword.length();
                    // A missing keyword or an empty keyword (end == start) stops the search;
                    // without the empty check the loop would never advance.
                    if (start == -1 || end == start) {
                        break;
                    }
                    AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(textSize);
                    int spanStart = start + offset;
                    int spanEnd = end + offset;
                    spannableString2.setSpan(absoluteSizeSpan, spanStart, spanEnd, 17);
                    spannableString2.setSpan(new ForegroundColorSpan(color), spanStart, spanEnd, 17);
                    // end is relative to rest, so adding it moves offset to just past this match
                    // in text.
                    offset += end;
                    String substring = text.substring(offset, text.length());
                    Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                    rest = substring;
                }
                index++;
            }
            spannableString = spannableString2;
        } else if (secondIconRes == 0) {
            // "[icon] " is seven characters: the span [0,6) covers "[icon]", and the space
            // separates the icon from the text.
            SpannableString spannableString3 = new SpannableString("[icon] " + text);
            Drawable drawable = ResourcesCompat.getDrawable(SDApplication.Companion.getApplication().getResources(), iconRes, null);
            Intrinsics.checkNotNull(drawable);
            // Scales to two thirds of the intrinsic size; a 36x36 drawable is drawn at 24x24.
            drawable.setBounds(0, 0, (int) ((((double) drawable.getIntrinsicWidth()) * 2.0d) / 3.0d), (int) ((((double) drawable.getIntrinsicHeight()) * 2.0d) / 3.0d));
            spannableString3.setSpan(new IconImageSpan(drawable, 1), 0, 6, 17);
            // Keyword positions are shifted by the icon placeholder prefix
            int prefixLength = ("[icon] " + text).length() - text.length();
            for (Object item2 : keywords) {
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                String keyword2 = (String) item2;
                String rest2 = text;
                int offset2 = 0;
                while (offset2 < text.length()) {
                    int start2 = rest2.indexOf(keyword2);
                    int end2 = start2 + keyword2.length();
                    if (start2 == -1 || end2 == start2) {
                        break;
                    }
                    AbsoluteSizeSpan absoluteSizeSpan2 = new AbsoluteSizeSpan(textSize);
                    // prefixLength is 7 here, so a keyword at index 2 of text is spanned from 9 in
                    // the output.
                    int base2 = prefixLength + offset2;
                    int spanStart2 = start2 + base2;
                    int spanEnd2 = base2 + end2;
                    spannableString3.setSpan(absoluteSizeSpan2, spanStart2, spanEnd2, 17);
                    spannableString3.setSpan(new ForegroundColorSpan(color), spanStart2, spanEnd2, 17);
                    offset2 += end2;
                    String substring2 = text.substring(offset2, text.length());
                    Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String…ing(startIndex, endIndex)");
                    rest2 = substring2;
                }
                index++;
            }
            spannableString = spannableString3;
        } else {
            // Two placeholders: icons at [0,6) and [7,13), with prefixLength2 equal to 14.
            SpannableString spannableString4 = new SpannableString("[icon] [icon] " + text);
            Drawable drawable2 = ResourcesCompat.getDrawable(SDApplication.Companion.getApplication().getResources(), iconRes, null);
            Intrinsics.checkNotNull(drawable2);
            drawable2.setBounds(0, 0, (int) ((((double) drawable2.getIntrinsicWidth()) * 2.0d) / 3.0d), (int) ((((double) drawable2.getIntrinsicHeight()) * 2.0d) / 3.0d));
            spannableString4.setSpan(new IconImageSpan(drawable2, 1), 0, 6, 17);
            Drawable drawable3 = ResourcesCompat.getDrawable(SDApplication.Companion.getApplication().getResources(), secondIconRes, null);
            Intrinsics.checkNotNull(drawable3);
            drawable3.setBounds(0, 0, (int) ((((double) drawable3.getIntrinsicWidth()) * 2.0d) / 3.0d), (int) ((((double) drawable3.getIntrinsicHeight()) * 2.0d) / 3.0d));
            spannableString4.setSpan(new IconImageSpan(drawable3, 1), 7, 13, 17);
            // Keyword positions are shifted by the icon placeholder prefix
            int prefixLength2 = ("[icon] [icon] " + text).length() - text.length();
            for (Object item3 : keywords) {
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                }
                String keyword3 = (String) item3;
                String rest3 = text;
                int offset3 = 0;
                while (offset3 < text.length()) {
                    int start3 = rest3.indexOf(keyword3);
                    int end3 = start3 + keyword3.length();
                    if (start3 == -1 || end3 == start3) {
                        break;
                    }
                    AbsoluteSizeSpan absoluteSizeSpan3 = new AbsoluteSizeSpan(textSize);
                    int base3 = prefixLength2 + offset3;
                    int spanStart3 = start3 + base3;
                    int spanEnd3 = base3 + end3;
                    spannableString4.setSpan(absoluteSizeSpan3, spanStart3, spanEnd3, 17);
                    spannableString4.setSpan(new ForegroundColorSpan(color), spanStart3, spanEnd3, 17);
                    offset3 += end3;
                    String substring3 = text.substring(offset3, text.length());
                    Intrinsics.checkNotNullExpressionValue(substring3, "this as java.lang.String…ing(startIndex, endIndex)");
                    rest3 = substring3;
                }
                index++;
            }
            spannableString = spannableString4;
        }
        return spannableString;
    }
}
