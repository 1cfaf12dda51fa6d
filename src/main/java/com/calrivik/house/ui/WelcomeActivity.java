package com.calrivik.house.ui;

import android.content.Intent;
import android.os.Bundle;

import com.calrivik.house.general.R;

/**
 * The launcher: shows the splash, then opens MainActivity, passing on the extras it was started
 * with (a push payload under "IntentKey_PushPayload").
 */
public class WelcomeActivity extends CalrivikBaseActivity {

    static final long SPLASH_MILLIS = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        postRunnable(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                if (getIntent().getExtras() != null) {
                    intent.putExtras(getIntent().getExtras());
                }
                startActivity(intent);
                finish();
            }
        }, SPLASH_MILLIS);
    }
}
