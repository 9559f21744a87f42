/*
 * Runnable that passes a width and height to NativeLib.methodC1; PuckSurfaceView.queueSizeChanged
 * fixes both values when it builds the task.
 */
package com.lannenix.googleplay.shufflepuck;

final class SizeChangeTask implements Runnable {
    final PuckSurfaceView owner;
    final int width;
    final int height;

    SizeChangeTask(PuckSurfaceView owner, int width, int height) {
        this.owner = owner;
        this.width = width;
        this.height = height;
    }

    @Override public final void run() {
        NativeLib.methodC1(width, height);
    }
}
