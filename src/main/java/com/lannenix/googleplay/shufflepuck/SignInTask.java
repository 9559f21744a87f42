/*
 * Calls the activity's beginUserSignIn on the UI thread and swallows any Exception it throws.
 */
package com.lannenix.googleplay.shufflepuck;

final class SignInTask implements Runnable {
    @Override
    public final void run() {
        try {
            GamesHelper.activity.beginUserSignIn();
        }
        catch(Exception e) {
        }
    }
}
