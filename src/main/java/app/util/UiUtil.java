/*
 * Static helpers for display: labels and keys for the car type and subject held in the app view
 * model, the current time as text, the usable screen width, prefixing text with icons, and turning
 * null into empty. The Companion field is a plain instance; every method is static and needs no
 * instance.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowMetrics;
import android.widget.TextView;

import com.prironor.sdjk.application.SDApplication;
import com.prironor.sdjk.widget.IconImageSpan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UiUtil  {
    public static final UiUtil Companion = new UiUtil();

        /**
         * An empty type falls back to the view model's car type and throws if that value is null.
         * "2", "3" and "4" each map to their own label; "1" and any other value get the default
         * label.
         */
        public static final String carTypeName(String type) {
            String carType;
            Intrinsics.checkNotNullParameter(type, "type");
            if (TextUtils.isEmpty(type)) {
                carType = SDApplication.Companion.getAppViewModelInstance().getCarType().getValue();
                Intrinsics.checkNotNull(carType);
            } else {
                carType = type;
            }
            int hashCode = carType.hashCode();
            // Each hashCode branch is confirmed with equals; "3" hashes to 51, passes equals, and
            // gets the third label.
            return (hashCode != 49) ? (hashCode != 50) ? (hashCode != 51) ? (hashCode == 52 && carType.equals("4")) ? "摩托车" : "小车" : !carType.equals("3") ? "小车" : "货车" : !carType.equals("2") ? "小车" : "客车" : !carType.equals("1") ? "小车" : "小车";
        }

        public static final String currentTime() {
            // Uses a fixed pattern such as "2000-01-02 03:04:05" in the default time zone, with a
            // new formatter on each call.
            String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.SIMPLIFIED_CHINESE).format(new Date(System.currentTimeMillis()));
            Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
            return format;
        }

        public static final String carTypeKey() {
            String value = SDApplication.Companion.getAppViewModelInstance().getCarType().getValue();
            // Unlike carTypeName, a null or unknown car type gives "" instead of a default.
            if (value != null) {
                switch (value.hashCode()) {
                    case 49:
                        if (value.equals("1")) {
                            return "cart";
                        }
                        break;
                    case 50:
                        if (value.equals("2")) {
                            return "bus";
                        }
                        break;
                    case 51:
                        if (value.equals("3")) {
                            return "truck";
                        }
                        break;
                    case 52:
                        if (value.equals("4")) {
                            return "mtc";
                        }
                        break;
                }
            }
            return "";
        }

        public static final String subjectName(String type) {
            String subject;
            Intrinsics.checkNotNullParameter(type, "type");
            if (TextUtils.isEmpty(type)) {
                // An empty type reads the view model's subject and treats null as "1".
                if (SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue() == null) {
                    subject = "1";
                } else {
                    subject = SDApplication.Companion.getAppViewModelInstance().getSubjectType().getValue();
                    Intrinsics.checkNotNull(subject);
                }
            } else {
                subject = type;
            }
            if (Intrinsics.areEqual(subject, "1")) {
                return "科目一";
            }
            // Only "4" gets its own label; "1" and every other value get the subject-one label.
            return Intrinsics.areEqual(subject, "4") ? "科目四" : "科目一";
        }

        public static final int screenWidth(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // From API 30 the width is the window bounds minus the left and right system-bar
            // insets, counted even while the bars are hidden. For bounds of 1080 with a 126 right
            // inset, it returns 954.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
                Intrinsics.checkNotNullExpressionValue(currentWindowMetrics, "activity.windowManager.currentWindowMetrics");
                Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
                Intrinsics.checkNotNullExpressionValue(insetsIgnoringVisibility, "windowMetrics.windowInse…Insets.Type.systemBars())");
                return (currentWindowMetrics.getBounds().width() - insetsIgnoringVisibility.left) - insetsIgnoringVisibility.right;
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Before API 30 the default display's full pixel width is returned, with no inset
            // subtraction.
            return displayMetrics.widthPixels;
        }

        public static final void setTextWithIcons(Context context, TextView textView, CharSequence charSequence, int iconRes, int secondIconRes) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(textView, "tv");
            Intrinsics.checkNotNullParameter(charSequence, "charSequence");
            // Uses the same placeholder layout as SpanUtil.highlightKeywords: one "[icon] " or
            // two, before the text.
            String text = secondIconRes == 0 ? "[icon] " + charSequence : "[icon] [icon] " + charSequence;
            SpannableString spannableString = new SpannableString(text);
            // iconRes must be a valid drawable; it is used even when zero, unlike secondIconRes.
            Drawable drawable = context.getResources().getDrawable(iconRes);
            drawable.setBounds(0, 0, (int) ((((double) drawable.getIntrinsicWidth()) * 2.0d) / 3.0d), (int) ((((double) drawable.getIntrinsicHeight()) * 2.0d) / 3.0d));
            spannableString.setSpan(new IconImageSpan(drawable, 1), 0, 6, 17);
            // The second icon is added only when a second resource is given, matching the choice
            // of prefix above.
            if (secondIconRes != 0) {
                Drawable drawable2 = context.getResources().getDrawable(secondIconRes);
                drawable2.setBounds(0, 0, (int) ((((double) drawable2.getIntrinsicWidth()) * 2.0d) / 3.0d), (int) ((((double) drawable2.getIntrinsicHeight()) * 2.0d) / 3.0d));
                spannableString.setSpan(new IconImageSpan(drawable2, 1), 7, 13, 17);
            }
            textView.setText(spannableString);
        }

        public static final String nullToEmpty(String text) {
            // Both null and "" return ""; any other string is returned as is.
            if (TextUtils.isEmpty(text)) {
                return "";
            }
            Intrinsics.checkNotNull(text);
            return text;
        }
}
