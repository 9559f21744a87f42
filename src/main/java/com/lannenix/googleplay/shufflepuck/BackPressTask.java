/*
 * Runnable that PuckSurfaceView.onKeyUp queues after a completed back press; it runs methodZ8
 * first, then NativeSubclass.handleBackPressed.
 */
package com.lannenix.googleplay.shufflepuck;

final class BackPressTask implements Runnable {
    final PuckSurfaceView owner;

    BackPressTask(PuckSurfaceView owner) {
        this.owner = owner;
    }

    @Override public final void run() {
        NativeLib.methodZ8();
        NativeSubclass.handleBackPressed();
    }
}
