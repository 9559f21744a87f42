/*
 * Stand-in for the NativeX ad SDK's ResponseListener: told whether a fetched featured offer is
 * cached and ready to show.
 */
package com.nativex.monetization.listeners;

public interface ResponseListener {
    void onComplete(boolean ready);
}
