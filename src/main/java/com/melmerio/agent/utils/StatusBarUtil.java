package com.melmerio.agent.utils;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;

/**
 * Status bar look, and a text helper of the same screens.
 */
public class StatusBarUtil {

    /** Dark status bar icons, for a light title bar. */
    public static void statusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Shows text in the view with its first occurrence of keyword highlighted and clickable; a tap
     * on it calls the listener. Without the keyword the text is shown plain.
     */
    public static void setTextHighLightWithClick(TextView textView, String text, String keyword, final View.OnClickListener listener) {
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(keyword);
        if (start >= 0) {
            final int color = textView.getResources().getColor(R.color.blue);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(spannable);
    }
}
