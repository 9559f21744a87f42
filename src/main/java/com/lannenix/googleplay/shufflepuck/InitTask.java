package com.lannenix.googleplay.shufflepuck;

/**
 * Calls AdColonyManager.configure on whichever thread runs this task.
 */
final class InitTask implements Runnable {
    final NativeSubclass owner;

    InitTask(NativeSubclass owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdColonyManager.configure(owner);
    }
}
