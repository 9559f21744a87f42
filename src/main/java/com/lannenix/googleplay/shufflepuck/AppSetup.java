package com.lannenix.googleplay.shufflepuck;

/**
 * Start-up work that waits for the game view: AdColony's setup and the remote config fetch.
 */
final class AppSetup {
    static void onViewCreated() {
        NativeSubclass activity = NativeSubclass.activity;
        activity.runOnUiThread(new InitTask(activity));
        new ConfigFetchTask().execute();
    }
}
