/*
 * Stand-in for the native engine's frame and config entries. No game logic: calls are recorded
 * in NativeLib's call list. configPath is the engine's to set; here it holds what a run or test
 * gives it (a path that starts with "/").
 */
package com.lannenix.googleplay.shufflepuck;

import com.google.gson.JsonObject;

public final class FrameRunner {
    public static volatile String configPath = "/config";
    public static volatile JsonObject config = null;

    public static void runFrame() {NativeLib.record("runFrame", Thread.currentThread().getName());}
    public static void notifyConfigFetched() {NativeLib.record("notifyConfigFetched");}
}
