/*
 * Runnable that passes a message string, fixed at construction, to NativeBridge.sendMessage when
 * run.
 */
package com.lannenix.googleplay.shufflepuck;

final class SendMessageTask implements Runnable {
    final NativeSubclass owner;
    final String message;

    SendMessageTask(NativeSubclass owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public final void run() {
        NativeBridge.sendMessage(message);
    }
}
