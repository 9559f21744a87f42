/*
 * Runnable that passes a message string, fixed at construction, to NativeBridge.receiveMessage
 * when run.
 */
package com.lannenix.googleplay.shufflepuck;

final class ReceiveMessageTask implements Runnable {
    final NativeSubclass owner;
    final String message;

    ReceiveMessageTask(NativeSubclass owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        NativeBridge.receiveMessage(message);
    }
}
