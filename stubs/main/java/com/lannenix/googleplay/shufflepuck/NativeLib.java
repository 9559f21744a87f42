/*
 * Stand-in for the game's native engine (a C++ library that is not part of this repository).
 * No game logic: each call that the Java code makes is recorded, name and arguments, in calls,
 * where a run or test can read it.
 */
package com.lannenix.googleplay.shufflepuck;

import android.app.Activity;
import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Records each engine call under a lock on one shared list, in place of native methods that would
 * act on the game; calls() hands out a copy, and clearCalls() empties the list.
 */
public final class NativeLib {
    private static final List<String> calls = new ArrayList<String>();

    static void record(String name, Object... args) {
        synchronized (calls) {
            // deepToString gives "[true, 480, 800]", which becomes "methodZ4(true, 480, 800)";
            // brackets inside string arguments are turned as well.
            calls.add(name + Arrays.deepToString(args).replace('[', '(').replace(']', ')'));
        }
    }

    /** The calls recorded so far, oldest first, as "methodZ4(true, 480, 800)". */
    public static List<String> calls() {
        synchronized (calls) {
            return new ArrayList<String>(calls);
        }
    }

    public static void clearCalls() {
        synchronized (calls) {
            calls.clear();
        }
    }

    public static void methodZ1(Activity activity, AssetManager assets) {record("methodZ1", activity.getClass().getSimpleName(), assets != null ? "assets" : null);}
    public static void methodZ2(boolean state) {record("methodZ2", state);}
    public static void methodZ3(boolean state) {record("methodZ3", state);}
    public static void methodZ4(boolean surfaceCreated, int width, int height) {record("methodZ4", surfaceCreated, width, height);}
    public static void methodZ6() {record("methodZ6");}
    public static void methodZ7() {record("methodZ7");}
    public static void methodZ8() {record("methodZ8");}
    public static void methodX1(int pointerId, float x, float y) {record("methodX1", pointerId, x, y);}
    public static void methodX2(int pointerId, float x, float y, float previousX, float previousY) {record("methodX2", pointerId, x, y, previousX, previousY);}
    public static void methodX3(int pointerId, float x, float y, float previousX, float previousY) {record("methodX3", pointerId, x, y, previousX, previousY);}
    public static void methodX4() {record("methodX4");}
    public static void methodA1(boolean naturalNavigation, boolean legacyKeyboard) {record("methodA1", naturalNavigation, legacyKeyboard);}
    public static void methodC1(int width, int height) {record("methodC1", width, height);}
    public static void methodD1(int currency, int amount) {record("methodD1", currency, amount);}
    public static void methodB1(boolean supported) {record("methodB1", supported);}
    public static void methodB2(String sku, int purchaseState) {record("methodB2", sku, purchaseState);}
    public static void methodB3(String sku, int result) {record("methodB3", sku, result);}
    public static void methodB4(int result) {record("methodB4", result);}
    public static void methodE01(boolean begin) {record("methodE01", begin);}
    public static void methodE02(String achievementId, boolean increment, int currentSteps, int totalSteps) {record("methodE02", achievementId, increment, currentSteps, totalSteps);}
}
