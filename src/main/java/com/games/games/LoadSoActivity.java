/*
 * Opens UnityPlayerActivity and finishes in the same onCreate, so it leaves nothing of itself on
 * the back stack and Back from the game does not land here.
 */
package com.games.games;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The screen the splash hands over to: starts the game screen and finishes.
 */
public class LoadSoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, UnityPlayerActivity.class));
        finish();
    }
}
