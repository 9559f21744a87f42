/*
 * Renderer hooks that GLThread calls on its render thread for pause changes, context creation and
 * loss, size changes and each frame.
 */
package com.lannenix.googleplay.shufflepuck;

public interface RenderCallbacks {
    public void onSurfaceStateChanged(boolean paused);
    public void onPauseStateChanged(boolean paused);
    public void onSurfaceCreated();
    public void onSurfaceChanged(int width, int height);
    public void onDrawFrame();
    public void onContextLost();
}
