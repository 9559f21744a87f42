/*
 * Stand-in for the app's Google Play Games sign-in helper (obfuscated as b_2) around the games
 * client a. No service: a user-begun sign-in succeeds, connecting the client and telling the
 * listener; sign-out disconnects the client.
 */
package com.google.android.gms.games;

import android.app.Activity;

public final class b_2 {
    /** Told the outcome of a sign-in. */
    public interface SignInListener {
        void onSignInSucceeded();
        void onSignInFailed();
    }

    public final GamesClient a = new GamesClient();
    private SignInListener listener = null;

    public b_2(Activity activity) {}

    public void setListener(SignInListener listener) {this.listener = listener;}

    /** Connects the client, then calls onSignInSucceeded. */
    public void beginUserInitiatedSignIn() {
        a.connect();
        if (listener != null) {
            listener.onSignInSucceeded();
        }
    }

    /** Disconnects the client; the listener is not called. */
    public void signOut() {a.disconnect();}

    public boolean isSignedIn() {return a.j();}
}
