package com.lannenix.googleplay.shufflepuck;

/**
 * Carries the two flags from queueFlags to NativeLib.methodA1: natural navigation first, legacy
 * keyboard second.
 */
final class FlagsTask implements Runnable {
    final PuckSurfaceView owner;
    final boolean firstFlag;
    final boolean secondFlag;

    FlagsTask(PuckSurfaceView owner, boolean firstFlag, boolean secondFlag) {
        this.owner = owner;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override public final void run() {
        NativeLib.methodA1(firstFlag, secondFlag);
    }
}
