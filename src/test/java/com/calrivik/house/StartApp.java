package com.calrivik.house;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivik.house.general.R;

import org.junit.Test;

/**
 * The README's start command: starts the app from its launcher against the house server's
 * stand-in and prints what the screen shows (title and the visible views' texts).
 * Run with: mvn -B -q test -Dtest=StartApp
 */
public class StartApp extends AppTestBase {

    @Test
    public void show() throws Exception {
        System.out.println("house server stand-in at " + server().baseUrl());
        Activity main = startApp();
        Toolbar toolbar = (Toolbar) main.findViewById(R.id.toolbar);
        System.out.println("screen: " + main.getClass().getSimpleName() + ", title: " + toolbar.getTitle());
        print(main.getWindow().getDecorView());
    }

    static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
