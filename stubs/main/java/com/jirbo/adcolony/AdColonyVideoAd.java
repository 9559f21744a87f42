/*
 * Stand-in for the AdColony video ad SDK's AdColonyVideoAd: the reward video that a run or test
 * put in with AdColony.setReward, if any.
 */
package com.jirbo.adcolony;

public final class AdColonyVideoAd {
    public AdColonyVideoAd() {}

    /** true while a reward video is set. */
    public boolean getV4VCAvailable() {return AdColony.hasVideo();}

    /** true while a reward video is set: the stand-in's video needs no download. */
    public boolean isReady() {return AdColony.hasVideo();}

    /** Plays the video, if one is set, and reports its reward to the V4VC listeners. */
    public void offerV4VC(AdColonyVideoListener listener, boolean flag) {AdColony.play(listener);}
}
