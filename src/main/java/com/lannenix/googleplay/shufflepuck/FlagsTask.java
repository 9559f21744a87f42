/*
 * Runnable that passes two flags to NativeLib.methodA1 in constructor order;
 * PuckSurfaceView.queueFlags fixes their values when it builds the task.
 */
package com.lannenix.googleplay.shufflepuck;

final class FlagsTask implements Runnable {
    final PuckSurfaceView owner;
    final boolean naturalNavigation;
    final boolean legacyKeyboard;

    FlagsTask(PuckSurfaceView owner, boolean naturalNavigation, boolean legacyKeyboard) {
        this.owner = owner;
        this.naturalNavigation = naturalNavigation;
        this.legacyKeyboard = legacyKeyboard;
    }

    @Override public final void run() {
        NativeLib.methodA1(naturalNavigation, legacyKeyboard);
    }
}
