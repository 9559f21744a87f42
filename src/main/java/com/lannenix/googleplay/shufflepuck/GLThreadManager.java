/*
 * Records which render thread owns the EGL context, and decides once whether several contexts may
 * coexist and whether a thread must release its context when pausing. This object's monitor is
 * also the lock GLThread uses for all of its shared flags.
 */
package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.opengles.GL10;

final class GLThreadManager {

    GLThreadManager() {}

    public synchronized void releaseThread(GLThread thread) {
		thread.exited = true;
		if (eglOwner == thread) {
	    		eglOwner = null;
		}
		notifyAll();
	}

	public synchronized void checkGlDriver(GL10 gl)
	{
		// Runs only once. A renderer name with the listed prefix forbids multiple contexts only if
		// glesVersion is below 131072, and limitedContexts is then set to the opposite of
		// multipleContextsAllowed.
		if(glDriverChecked == false)
		{
		    checkGlesVersion();
		    String renderer = gl.glGetString(GL10.GL_RENDERER);
			if (glesVersion <  131072)
			{
			  multipleContextsAllowed = !renderer.startsWith("Q3Dimension MSM7500 ");
			  notifyAll();
			}
			if(multipleContextsAllowed)
			{
			  limitedContexts = false;
			}
			else
			{
			  limitedContexts = true;
			}
			glDriverChecked = true;
		}

	}

    public synchronized boolean shouldReleaseContextWhenPausing()
    {
		return limitedContexts;
    }

    /**
     * Not synchronized: callers must already hold this monitor, as GLThread does, or notifyAll
     * throws IllegalMonitorStateException.
     */
    public void forgetThread(GLThread thread)
    {
		if (eglOwner == thread) {
	    		eglOwner = null;
		}

		notifyAll();
	}

    public synchronized boolean shouldTerminateEglWhenPausing()
	{
		checkGlesVersion();
		return(!multipleContextsAllowed);
    }

    boolean multipleContextsAllowed;
    private boolean limitedContexts;

	/**
	 * The first call sets glesVersion to 131072, which makes multipleContextsAllowed true; later
	 * calls do nothing.
	 */
	void checkGlesVersion()
	{
		if(glesVersionChecked == false)
		{
			glesVersion = 131072;
			if (glesVersion >= 131072)
			{
				multipleContextsAllowed = true;
			}
			glesVersionChecked =  true;
		}
	}

    private boolean glDriverChecked;
    private int glesVersion;
    private boolean glesVersionChecked;
    GLThread eglOwner;

}
