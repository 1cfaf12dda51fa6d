/*
 * Shows a framework AlertDialog that lists the shop_type_names string array under the
 * prompt_select_shop_type title. Tapping an item passes that name to the listener and closes the
 * dialog.
 */
package com.calrivik.house.widget;

import android.app.AlertDialog;
import android.content.Context;

import com.calrivik.house.general.R;

public class ShopTypeDialog {

    ShopTypeListener listener;

    public interface ShopTypeListener {

        void onSelected(String type);
    }

    public void show(Context context, ShopTypeListener listener) {
        this.listener = listener;
        // The same array instance goes to both setItems and the click handler, so item positions
        // match array indices.
        String[] shopTypes = context.getResources().getStringArray(R.array.shop_type_names);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.prompt_select_shop_type)
                .setItems(shopTypes, new ShopTypeClickListener(this, listener, shopTypes))
                .create();
        dialog.show();
    }
}
