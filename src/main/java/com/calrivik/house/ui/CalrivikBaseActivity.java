package com.calrivik.house.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.hg.android.app.BaseActivity;

import java.util.List;

/**
 * Base of the app's screens: the v7 toolbar as action bar, a title spinner and sharing.
 */
public class CalrivikBaseActivity extends BaseActivity {

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /**
     * Puts a spinner of the titles in the toolbar in place of the title; the caller listens to it.
     */
    public Spinner addSpinner(Toolbar toolbar, String[] titles) {
        Spinner spinner = new Spinner(toolbar.getContext());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(toolbar.getContext(),
                android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        toolbar.addView(spinner);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        return spinner;
    }

    /**
     * Shares the text and the first picture's url through the system chooser.
     */
    public void shareContent(List<String> pictures, String text) {
        String content = text;
        if (pictures != null && !pictures.isEmpty()) {
            content = text + " " + com.calrivik.house.utils.QCloudApi.housePictureUrl(pictures.get(0));
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, content);
        startActivity(Intent.createChooser(intent, "分享"));
    }
}
