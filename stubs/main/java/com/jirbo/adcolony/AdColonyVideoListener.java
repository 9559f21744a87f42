/*
 * Stand-in for the AdColony video ad SDK's AdColonyVideoListener: told when a video starts and
 * when it finishes.
 */
package com.jirbo.adcolony;

public interface AdColonyVideoListener {
    void onAdColonyVideoStarted();
    void onAdColonyVideoFinished();
}
