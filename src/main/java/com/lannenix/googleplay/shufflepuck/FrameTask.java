/*
 * Runnable queued by PuckSurfaceView.queueFrame that makes one FrameRunner.runFrame call.
 */
package com.lannenix.googleplay.shufflepuck;

final class FrameTask implements Runnable {
    final PuckSurfaceView owner;

    FrameTask(PuckSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FrameRunner.runFrame();
    }
}
