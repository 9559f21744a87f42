/*
 * Stand-in for the NativeX ad SDK's OnInterstitialDownloadComplete: told whether a downloaded
 * interstitial is ready to show.
 */
package com.nativex.monetization.listeners;

public interface OnInterstitialDownloadComplete {
    void downloadComplete(boolean ready);
}
