package com.garvivan.forum.util.um.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.garvivan.forum.activity.MainActivity;

/**
 * Entry screen for a tapped push message (push delivery itself is a stand-in): opens the main
 * screen with the message's extras, which may name a screen to open next, and closes.
 */
public class MfrMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, MainActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }
}
