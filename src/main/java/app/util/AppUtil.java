/*
 * Static helpers tied to the running app: package name and version lookups, resource access,
 * device brand and model, a minutes-and-seconds formatter, file Uris, APK installation, checking
 * for and launching other apps, and linking the two bracketed titles in a policy text. Several
 * methods reach the app through SDApplication's companion, so they work only once that application
 * object exists. installApk reuses getFileUri on API 26 and above. setPolicyLinks hands click
 * handling to PrivacyLinkSpan and ServiceLinkSpan.
 */
package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.prironor.sdjk.application.SDApplication;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;


public final class AppUtil {

    public static final AppUtil INSTANCE = new AppUtil();
    public static String TAG = "GlobalUtil";
    /**
     * Both action strings are built once, when the class is first loaded, by calling
     * getPackageName; a package "a.b" gives "a.b.WECHAT_AUTH_ACTION". getWechatAuthAction and
     * getDouyinAuthAction return these fields.
     */
    public static String wechatAuthAction = INSTANCE.getPackageName() + ".WECHAT_AUTH_ACTION";
    public static String douyinAuthAction = INSTANCE.getPackageName() + ".DOUYIN_AUTH_ACTION";

    public static final String getPackageName() {
        String packageName = SDApplication.Companion.getApplication().getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "SDApplication.application.packageName");
        return packageName;
    }

    /**
     * NameNotFoundException is declared but is not expected for the app's own package.
     */
    public static final long getVersionCode() throws PackageManager.NameNotFoundException {
        // From API 28 the long code is read, which also carries versionCodeMajor in its upper 32
        // bits. Older releases only have the int versionCode field, which is widened to long.
        if (Build.VERSION.SDK_INT >= 28) {
            return SDApplication.Companion.getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        }
        return SDApplication.Companion.getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
    }

    public static final String getVersionName() {
        try {
            // The checked lookup exception is rethrown unchecked through sneakyThrow, so callers
            // need no try block.
            String versionName = SDApplication.Companion.getApplication().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            Intrinsics.checkNotNullExpressionValue(versionName, "SDApplication.applicatio…  0\n        ).versionName");
            return versionName;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static final int getColor(int colorId) {
        return SDApplication.Companion.getApplication().getResources().getColor(colorId);
    }

    public static final String getDouyinAuthAction() {
        return douyinAuthAction;
    }

    public static final String getDeviceBrand() {
        // An empty or null brand becomes "unknown". The result is lower-cased with the default
        // locale, so "ABC" becomes "abc".
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            brand = "unknown";
        }
        Intrinsics.checkNotNullExpressionValue(brand, "deviceBrand");
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
        String lowerCase = brand.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        return lowerCase;
    }

    public static final String getDeviceModel() {
        // The fallback matches getDeviceBrand, but the model keeps its original case.
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model)) {
            model = "unknown";
        }
        Intrinsics.checkNotNullExpressionValue(model, "deviceModel");
        return model;
    }

    public static final String formatDuration(int totalSeconds) {
        // Zero or negative input gives an empty string rather than a zero duration.
        if (totalSeconds <= 0) {
            return "";
        }
        // Minutes are not capped at 60. For 125 seconds, minutes = 2 and seconds = 5; because 5 <
        // 10 a zero is inserted, giving "2分05" plus the trailing character.
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return (seconds < 10 ? minutes + "分0" + seconds : minutes + "分" + seconds) + (char) 31186;
    }

    public static final Uri getFileUri(Context context, String path) {
        // From API 24 a content Uri comes from the FileProvider with this authority; getUriForFile
        // throws IllegalArgumentException if the path is outside the provider's configured roots.
        // Older releases get a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            return FileProvider.getUriForFile(context, "com.prironor.sdjk.fileprovider", new File(path));
        }
        return Uri.fromFile(new File(path));
    }

    public static final String getString(int resId) {
        String string = SDApplication.Companion.getApplication().getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, "SDApplication.applicatio…esources.getString(resId)");
        return string;
    }

    public static final String getWechatAuthAction() {
        return wechatAuthAction;
    }

    /**
     * Starts the system installer for an existing APK and always returns filePath unchanged; a
     * missing file does nothing. On API 26+ without install permission, the app's unknown-sources
     * settings page opens instead, and the result comes back to the activity with request code
     * 100.
     */
    public static final String installApk(Activity activity, String filePath) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        File file = new File(filePath);
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // canRequestPackageInstalls is per-app from API 26 on. Once the user grants it in
            // settings, a second call goes down the install branch.
            if (Build.VERSION.SDK_INT >= 26) {
                boolean canRequestPackageInstalls = activity.getPackageManager().canRequestPackageInstalls();
                if (canRequestPackageInstalls) {
                    intent.setDataAndType(getFileUri(activity, filePath), "application/vnd.android.package-archive");
                    // Lets the installer read the content Uri.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // Each branch starts the installer only if some activity resolves the intent,
                    // which avoids ActivityNotFoundException; otherwise nothing happens and no
                    // error is reported.
                    if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                        activity.startActivity(intent);
                    }
                } else {
                    // Send the user to the settings page that allows installs from this app
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    activity.startActivityForResult(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", uri), 100);
                }
            } else if (Build.VERSION.SDK_INT > 23) {
                // API 24 and 25: a content Uri with the same authority as getFileUri, plus a read
                // grant so the installer can open it.
                Context baseContext = activity.getBaseContext();
                intent.setDataAndType(FileProvider.getUriForFile(baseContext, "com.prironor.sdjk.fileprovider", file), "application/vnd.android.package-archive");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    activity.startActivity(intent);
                }
            } else {
                // API 23 and below use a file Uri, so no read grant is added.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                if (activity.getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                    activity.startActivity(intent);
                }
            }
        }
        return filePath;
    }

    public static final boolean isPackageInstalled(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageInfo packageInfo = null;
        try {
            // A package that isn't found throws NameNotFoundException, which is swallowed, so
            // packageInfo stays null and the result is false.
            packageInfo = SDApplication.Companion.getApplication().getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return packageInfo != null;
    }

    public static final void launchApp(Context context, String packageName) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        PackageManager packageManager = context.getPackageManager();
        // The NEW_TASK flag lets a non-Activity context start the target app.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // Lists every launcher activity on the device, then keeps the first whose package equals
        // packageName.
        List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, PackageManager.GET_ACTIVITIES);
        Intrinsics.checkNotNullExpressionValue(queryIntentActivities, "packageManager.queryInte…geManager.GET_ACTIVITIES)");
        Iterator<ResolveInfo> it = queryIntentActivities.iterator();
        String className;
        while (true) {
            if (!it.hasNext()) {
                className = null;
                break;
            }
            ResolveInfo next = it.next();
            if (next.activityInfo.packageName.equals(packageName)) {
                className = next.activityInfo.name;
                break;
            }
        }
        // No launcher activity for the package (not installed, or no launcher entry) returns
        // silently.
        if (className == null || className.length() == 0) {
            return;
        }
        // The same MAIN/LAUNCHER intent is reused, now with an explicit component, so it opens
        // that exact activity.
        intent.setComponent(new ComponentName(packageName, className));
        context.startActivity(intent);
    }

    public static final void setPolicyLinks(Context context, String policyText, TextView infoText) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(policyText, "policyText");
        Intrinsics.checkNotNullParameter(infoText, "infoText");
        // The first bracket pair marks the privacy title, and the next pair after it marks the
        // service title. End indexes are one past the closing bracket, so both brackets fall
        // inside the link. For "X《P》Y《S》" the spans are [1,4) and [5,8). The text must contain
        // both pairs; otherwise indexOf gives -1 and setSpan rejects the range.
        int privacyStart = policyText.indexOf("《");
        int privacyEnd = policyText.indexOf("》") + 1;
        int serviceStart = policyText.indexOf("《", privacyEnd);
        int serviceEnd = policyText.indexOf("》", serviceStart) + 1;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(policyText);
        PrivacyLinkSpan privacyLinkSpan = new PrivacyLinkSpan(context);
        ServiceLinkSpan serviceLinkSpan = new ServiceLinkSpan(context);
        // Text inserted at either edge is not linked.
        spannableStringBuilder.setSpan(privacyLinkSpan, privacyStart, privacyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpan's onClick.
        infoText.setMovementMethod(LinkMovementMethod.getInstance());
        infoText.setText(spannableStringBuilder);
        // The service span is added to the same builder, and the text is set again so the TextView
        // shows both spans.
        spannableStringBuilder.setSpan(serviceLinkSpan, serviceStart, serviceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoText.setMovementMethod(LinkMovementMethod.getInstance());
        infoText.setText(spannableStringBuilder);
    }

    public static final String getDatabaseName() {
        return "sd_db_20231120.db";
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast is not checked at runtime, so the original Throwable
        // propagates unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
