/*
 * Creates the SettingSp singleton once per process, before any activity starts, so getInstance()
 * is already set when an activity calls it.
 */
package com.games.games;

import android.app.Application;

import com.games.games.util.SettingSp;

/**
 * Sets up the settings before any activity is created, since UnityPlayerActivity reads them in a
 * field initialiser.
 */
public class GameApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SettingSp.init(this);
    }
}
