/*
 * Popup window that fills the width, wraps its content's height and takes focus. Before showing,
 * it pads the content's bottom by 48 dp on devices whose Build has hasSmartBar, or by the
 * navigation bar height otherwise.
 */
package com.calrivik.house.widget;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.hg.android.utils.CollectionUtils;

import java.lang.reflect.Method;

public class SmartBarPopup extends PopupWindow {

    public SmartBarPopup(View view) {
        // applyBottomPadding is static and returns its argument, so padding can be applied inside
        // the super call, which must come first.
        super(applyBottomPadding(view), -1, -2, true);
        setOutsideTouchable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(-1));
    }

    public static View applyBottomPadding(View view) {
        applyPadding(view);
        return view;
    }

    private static void applyPadding(View view) {
        try {
            if (hasSmartBar()) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(),
                        CollectionUtils.dpToPx(view.getContext(), 48F));

            } else {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(),
                        CollectionUtils.getNavigationBarHeight(view.getContext()));

            }
        } catch (Exception exception) {
            // On failure, the padding is left as it was.
            exception.printStackTrace();
        }
    }

    // Looks up Build.hasSmartBar() by reflection
    public static boolean hasSmartBar() {
        boolean flag = false;
        try {
            Method method = Build.class.getMethod("hasSmartBar");
            if (method != null) {
                // The result depends only on whether the method exists; it is never invoked.
                flag = true;
            } else {
                flag = false;
            }
        } catch (Exception exception) {
            flag = false;
        }
        return flag;
    }

    public void showBelow(View view) {
        super.showAsDropDown(view);
    }

    public View getContent() {
        return getContentView();
    }
}
