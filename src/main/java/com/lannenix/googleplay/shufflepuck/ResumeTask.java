/*
 * Runnable whose only work is one NativeLib.methodZ6 call on whichever thread runs it.
 */
package com.lannenix.googleplay.shufflepuck;

final class ResumeTask implements Runnable {
    final PuckSurfaceView owner;

    ResumeTask(PuckSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NativeLib.methodZ6();
    }
}
