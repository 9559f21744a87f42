/*
 * Stand-in for the NativeX ad SDK's AdvertiserListener: told when a reported action (app run or
 * action taken) has been handled.
 */
package com.nativex.advertiser;

public interface AdvertiserListener {
    void onActionComplete(Boolean completed);
}
