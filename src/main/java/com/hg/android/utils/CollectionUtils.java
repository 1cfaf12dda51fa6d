package com.hg.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Small static helpers shared by the whole app: collections, strings, numbers, screen sizes and
 * the phone, SMS and share intents.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /**
     * Joins the items' strings with sep; null or empty gives "".
     */
    public static String join(Collection<?> c, String sep) {
        if (isEmpty(c)) {
            return "";
        }
        return TextUtils.join(sep, c);
    }

    /**
     * Splits at each literal sep; null gives an empty array.
     */
    public static String[] split(String s, String sep) {
        if (s == null) {
            return new String[0];
        }
        return s.split(Pattern.quote(sep));
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * At most two decimals, without trailing zeros: 12.50 gives "12.5", 3.0 gives "3".
     */
    public static String formatFloat(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    /**
     * Adds the rows to parent, with a thin divider between two rows when withDivider is set, and
     * one after the last when withLastDivider is set. A rowHeight of 0 keeps each row's own height.
     */
    public static void addViews(LinearLayout parent, List<? extends View> rows, boolean withDivider,
            boolean withLastDivider, int rowHeight) {
        if (parent == null || rows == null) {
            return;
        }
        Context context = parent.getContext();
        for (int i = 0; i < rows.size(); i++) {
            View row = rows.get(i);
            parent.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    rowHeight > 0 ? rowHeight : LinearLayout.LayoutParams.WRAP_CONTENT));
            if (withDivider && (i < rows.size() - 1 || withLastDivider)) {
                View divider = new View(context);
                divider.setBackgroundColor(0xFFE0E0E0);
                parent.addView(divider, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
            }
        }
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public static int getNavigationBarHeight(Context context) {
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(String phone, Context context) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens the SMS app to phone, with body (may be null or empty) as the text.
     */
    public static void sendSms(String phone, Context context, String body) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
        intent.putExtra("sms_body", nullToEmpty(body));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Shares the picture through the gallery's content uri, which other apps may read.
     */
    public static void shareImage(Context context, String absPath) {
        String uri;
        try {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), absPath, new File(absPath).getName(), null);
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        }
        if (uri == null) {
            ToastUtil.showText(context, "分享失败");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
        context.startActivity(Intent.createChooser(intent, "分享图片"));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /**
     * The file path behind a file:// or content:// uri, or null when it has none.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Appends text and sets span over just the appended part.
     */
    public static void appendSpan(SpannableStringBuilder builder, CharSequence text, Object span, int flags) {
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), flags);
    }
}
