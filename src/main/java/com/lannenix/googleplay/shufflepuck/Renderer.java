/*
 * Render callbacks that send surface, pause and frame events to NativeLib, caching the surface
 * size for every frame.
 */
package com.lannenix.googleplay.shufflepuck;

final class Renderer implements RenderCallbacks {
	private int width = 0;
    private int height = 0;

    Renderer() {
    }

	@Override
	public final void onSurfaceCreated() {
	    // A second surface creation is reported as a graphics error, not treated as new.
	    if (PuckSurfaceView.surfaceCreated) {
            NativeSubclass.handleGraphicsError();
	    } else {
	        PuckSurfaceView.surfaceCreated = true;
	    }
	}

	@Override
	public final void onSurfaceChanged(int width, int height) {
		this.width = width;
        this.height = height;
    }

	@Override
	public final void onSurfaceStateChanged(boolean paused) {
		NativeLib.methodZ2(!paused);
	}

	@Override
	public final void onDrawFrame() {
		// Queued touch events go first, so native code sees them before drawing this frame.
		PuckSurfaceView.drainEvents();

		NativeLib.methodZ4(PuckSurfaceView.surfaceCreated, width, height);
	}

	@Override
	public final void onPauseStateChanged(boolean paused) {
		NativeLib.methodZ3(paused);
	}

	@Override
	public final void onContextLost() {
	    // Needs PuckSurfaceView.initialize to have stored the activity already.
	    NativeLib.methodZ1(PuckSurfaceView.activity, PuckSurfaceView.activity.getAssets());
	}
}
