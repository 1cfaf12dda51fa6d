package com.hg.android.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Base of the layer's fragments: view look-up in the fragment's own view, and running work on the
 * UI thread while the fragment is attached.
 */
public class BaseFragment extends Fragment {

    public View findView(int id) {
        View root = getView();
        return root == null ? null : root.findViewById(id);
    }

    /**
     * Skipped once the fragment has no activity.
     */
    public void runOnUiThread(Runnable runnable) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
