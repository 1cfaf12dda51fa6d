package com.calrivik.house.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calrivik.house.general.R;

/**
 * A form row with a label, the SMS code input and the button that requests the code.
 */
public class CodeInputRow {

    public final View root;
    public final EditText editText;
    public final Button button;

    public CodeInputRow(Context context, String label, String hint, String buttonText) {
        root = View.inflate(context, R.layout.input_code_row, null);
        ((TextView) root.findViewById(R.id.tv_label)).setText(label);
        editText = (EditText) root.findViewById(R.id.edit_value);
        editText.setHint(hint);
        button = (Button) root.findViewById(R.id.btn_verify_code);
        button.setText(buttonText);
    }
}
