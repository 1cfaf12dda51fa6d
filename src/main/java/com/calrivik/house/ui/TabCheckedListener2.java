/*
 * Switches MainActivity's tabs. On a checked change it shows the tab's fragment, creating and
 * adding it the first time, and hides the previous tab's fragment. It then sets the toolbar icon,
 * title and title view. Tab state lives on the activity, in tabs keyed by radio button id and in
 * checkedTabId.
 */
package com.calrivik.house.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.calrivik.house.general.R;

class TabCheckedListener2 implements RadioGroup.OnCheckedChangeListener {

    final MainActivity activity;

    TabCheckedListener2(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        showTab(checkedId);
    }

    private void showTab(int checkedId) {
        // Checking the tab that is already current does nothing.
        if (checkedId != activity.checkedTabId) {
            // Rebuilds the options menu for the tab being shown.
            activity.supportInvalidateOptionsMenu();
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            MainActivity.TabInfo tabInfo = activity.tabs.get(checkedId);
            // Each tab's fragment is created once and afterwards only shown or hidden, so it keeps
            // its state between switches.
            if (tabInfo.fragment == null) {
                try {
                    tabInfo.fragment = tabInfo.fragmentClass.newInstance();
                    transaction.add(R.id.fragment_container, tabInfo.fragment);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            transaction.show(tabInfo.fragment);
            // When no tab is stored under checkedTabId, lastTab is null and nothing is hidden.
            MainActivity.TabInfo lastTab = activity.tabs.get(activity.checkedTabId);
            if (lastTab != null) {
                transaction.hide(lastTab.fragment);
            }

            // commitAllowingStateLoss lets the switch go ahead even after the activity's state was
            // saved, but the change is then lost if that state is restored.
            transaction.commitAllowingStateLoss();


            // Only the home tab shows the logo and the title view with no text title; the other
            // tabs clear the icon, set their own title and remove the title view.
            switch (checkedId) {
                case R.id.main_tab_home:
                    activity.getSupportActionBar().setIcon(R.drawable.title_logo);
                    activity.setTitle(null);
                    activity.toolbar.addView(activity.titleView);
                    break;
                case R.id.main_tab_broker:
                    activity.getSupportActionBar().setIcon((Drawable) null);
                    activity.setTitle(R.string.broker);
                    activity.toolbar.removeView(activity.titleView);
                    break;
                case R.id.main_tab_service:
                    activity.getSupportActionBar().setIcon((Drawable) null);
                    activity.setTitle(R.string.service);
                    activity.toolbar.removeView(activity.titleView);
                    break;
                case R.id.main_tab_personal:
                    activity.getSupportActionBar().setIcon((Drawable) null);
                    activity.setTitle(R.string.personal);
                    activity.toolbar.removeView(activity.titleView);
                    break;
                default:
                    break;
            }

            // Updated last, so the previous-tab lookup above still used the old id.
            activity.checkedTabId = checkedId;
        }
    }

}
