// Stand-in for the Umeng feedback SDK (not served here; there is no feedback service): a plain
// screen where the user types feedback; each text sent is kept on the device under the
// conversation's id and listed above the input.
package com.umeng.fb.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class FeedbackFragment extends Fragment {
    static final String ARG_ID = "conversation_id";

    public static FeedbackFragment newInstance(String conversationId) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final SharedPreferences prefs = context.getSharedPreferences("umeng_fb_standin", Context.MODE_PRIVATE);
        final String key = getArguments() == null ? "default" : getArguments().getString(ARG_ID, "default");

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        final TextView history = new TextView(context);
        history.setText(prefs.getString(key, ""));
        root.addView(history, new LinearLayout.LayoutParams(-1, 0, 1));

        final EditText input = new EditText(context);
        input.setHint("请输入您的意见或建议");
        root.addView(input, new LinearLayout.LayoutParams(-1, -2));

        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                String all = prefs.getString(key, "");
                all = all.isEmpty() ? text : all + "\n" + text;
                prefs.edit().putString(key, all).apply();
                history.setText(all);
                input.setText("");
                Toast.makeText(context, "已收到您的反馈", Toast.LENGTH_SHORT).show();
            }
        });
        root.addView(send, new LinearLayout.LayoutParams(-1, -2));
        return root;
    }
}
