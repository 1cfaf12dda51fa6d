/*
 * Pull-to-refresh container that, in every constructor, installs a MaterialHeader both as the
 * header view and as a UI handler, so the header receives pull and refresh progress. The header
 * stays shown while refreshing and the content is pinned in place.
 */
package com.hg.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

public class PtrMaterialFrameLayout extends PtrFrameLayout {
    private MaterialHeader header;

    public PtrMaterialFrameLayout(Context context) {
        super(context);
        setupHeader();
    }

    public PtrMaterialFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupHeader();
    }

    public PtrMaterialFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupHeader();
    }

    private void setupHeader() {
        header = new MaterialHeader(getContext());
        setHeaderView(header);
        addPtrUIHandler(header);
        setKeepHeaderWhenRefresh(true);
        setPinContent(true);
    }
}
