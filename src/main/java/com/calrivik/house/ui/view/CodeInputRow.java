package com.calrivik.house.ui.view;

import android.content.Context;
import android.widget.Button;

import com.calrivik.house.general.R;

/**
 * A form row with a label, the SMS code input and the button that requests the code.
 */
public class CodeInputRow extends InputLabelEditRow {

    public final Button button;

    public CodeInputRow(Context context, String label, String hint, String buttonText) {
        super(context, R.layout.input_code_row, label, hint);
        button = (Button) root.findViewById(R.id.btn_verify_code);
        button.setText(buttonText);
    }
}
