/*
 * Stand-in for the NativeX ad SDK's SessionListener: told whether a new session and its web offer
 * wall are ready.
 */
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean sessionReady, boolean webOfferWallReady, long diagnostic);
}
