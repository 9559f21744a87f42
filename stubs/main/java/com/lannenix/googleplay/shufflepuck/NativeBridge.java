/*
 * Stand-in for the native engine's message bridge. No game logic: each message is recorded in
 * NativeLib's call list.
 */
package com.lannenix.googleplay.shufflepuck;

public final class NativeBridge {
    public static void sendMessage(String message) {NativeLib.record("sendMessage", message);}
    public static void receiveMessage(String message) {NativeLib.record("receiveMessage", message);}
}
