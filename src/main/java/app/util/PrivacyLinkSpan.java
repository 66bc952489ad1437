package app.util;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.prironor.sdjk.ui.activity.HtmlLoadDetailActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the privacy policy page under its title. No FLAG_ACTIVITY_NEW_TASK is set, so
 * context should be an Activity.
 */
public final class PrivacyLinkSpan extends ClickableSpan {
    public final Context context;

    public PrivacyLinkSpan(Context context) {
        this.context = context;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Intent intent = new Intent(this.context, HtmlLoadDetailActivity.class);
        // The extra keys "url" and "titleName" must match what HtmlLoadDetailActivity reads.
        intent.putExtra("url", "https://agreements.example/privacy.html");
        intent.putExtra("titleName", "隐私政策");
        this.context.startActivity(intent);
    }
}
