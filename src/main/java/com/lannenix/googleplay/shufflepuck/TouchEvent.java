package com.lannenix.googleplay.shufflepuck;

/**
 * One queued touch; type 1 down, 2 move, 3 up, 4 cancel. A merged move changes only x and y.
 */
final class TouchEvent {
    final PuckSurfaceView owner;
    final int type;
    final int pointerId;
    float x;
    float y;
    final float previousX;
    final float previousY;

    TouchEvent(PuckSurfaceView owner, int type, int pointerId, float x, float y, float previousX, float previousY) {
        this.owner = owner;
        this.type = type;
        this.pointerId = pointerId;
        this.x = x;
        this.y = y;
        this.previousX = previousX;
        this.previousY = previousY;
    }
}
