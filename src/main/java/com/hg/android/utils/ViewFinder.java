/*
 * Looks up child views by id and caches the results in a SparseArray stored as the parent's tag.
 * The typed helpers only fix the generic return type. The parent's tag must be used for nothing
 * else, since the tag is cast to SparseArray.
 */
package com.hg.android.utils;

import android.util.SparseArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewFinder {
    /**
     * 应用缓存,节约findViewById开销
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View parent, int id) {
        SparseArray<View> cache = (SparseArray<View>) parent.getTag();
        if (cache == null) {
            cache = new SparseArray<View>();
            parent.setTag(cache);
        }
        View view = cache.get(id);
        // An id that is not found caches null, so that lookup is repeated on every call.
        if (view == null) {
            view = parent.findViewById(id);
            cache.put(id, view);
        }
        // Unchecked, so a wrong target type fails with ClassCastException at the caller.
        return (T) view;
    }

    public static TextView findTextView(View v, int id) {
        return findView(v, id);
    }

    public static ImageView findImageView(View v, int id) {
        return findView(v, id);
    }

    public static CompoundButton findCompoundButton(View v, int id) {
        return findView(v, id);
    }
}
