/*
 * Runnable whose only work is one NativeLib.methodZ7 call on whichever thread runs it.
 */
package com.lannenix.googleplay.shufflepuck;

final class PauseTask implements Runnable {
    final PuckSurfaceView owner;

    PauseTask(PuckSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        NativeLib.methodZ7();
    }
}
