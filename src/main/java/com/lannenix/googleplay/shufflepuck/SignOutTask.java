/*
 * Calls the activity's signOut on the UI thread and ignores any Exception.
 */
package com.lannenix.googleplay.shufflepuck;

final class SignOutTask implements Runnable {
    @Override
    public final void run() {
        try {
            GamesHelper.activity.signOut();
        }
        catch(Exception e) {
        }
    }
}
