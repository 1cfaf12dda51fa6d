package com.calrivik.house.ui;

/**
 * Base of the app's tab and map fragments.
 */
public class BaseFragment extends com.hg.android.app.BaseFragment {
}
