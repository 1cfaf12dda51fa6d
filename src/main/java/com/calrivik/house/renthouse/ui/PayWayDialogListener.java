/*
 * Receives the payment choice from the list dialog and stores the chosen text itself on the house,
 * not an index, as well as showing it.
 */
package com.calrivik.house.renthouse.ui;

import android.content.DialogInterface;

class PayWayDialogListener implements DialogInterface.OnClickListener {

    final PayWayClickListener parent;
    final String[] payWays;

    PayWayDialogListener(PayWayClickListener parent, String[] payWays) {
        this.parent = parent;
        this.payWays = payWays;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.fragment.house.payWay(payWays[which]);
        parent.fragment.payWayView.editText.setText(payWays[which]);
    }
}
