/*
 * Last rounded position of one active pointer; PuckSurfaceView updates it in place on each move.
 */
package com.lannenix.googleplay.shufflepuck;

final class PointerState {
    final PuckSurfaceView owner;
    public float y;
    public float x;

    public PointerState(PuckSurfaceView owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }
}
