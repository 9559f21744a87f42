package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.opengles.GL10;

/**
 * Its monitor guards the state of every GLThread and records which thread holds the EGL context.
 */
final class GLThreadManager {

    GLThreadManager() {}

    /**
     * Called when a render thread ends: marks it exited, frees its ownership and wakes all
     * waiters.
     */
    public synchronized void releaseThread(GLThread thread) {
		thread.exited = true;
		if (currentThread == thread) {
	    		currentThread = null;
		}
		notifyAll();
	}

	/**
	 * Runs once; later calls do nothing.
	 */
	public synchronized void checkGlInfo(GL10 gl)
	{
		if(glInfoQueried == false)
		{
		    initCapabilities();
		    String s = gl.glGetString(GL10.GL_RENDERER);
			if (maxTextureSize <  131072)
			{
			  unsupported = !s.startsWith("Q3Dimension MSM7500 ");
			  notifyAll();
			}
			if(unsupported)
			{
			  fallback = false;
			}
			else
			{
			  fallback = true;
			}
			glInfoQueried = true;
		}

	}

    public synchronized boolean getFallback()
    {
		return fallback;
    }

    /**
     * Not synchronized. notifyAll needs this monitor, and the callers shown already hold it.
     */
    public void forgetThread(GLThread thread)
    {
		if (currentThread == thread) {
	    		currentThread = null;
		}

		notifyAll();
	}

    public synchronized boolean isSupported()
	{
		initCapabilities();
		return(!unsupported);
    }

    boolean unsupported;
    private boolean fallback;

	void initCapabilities()
	{
		if(checked == false)
		{
			maxTextureSize = 131072;
			if (maxTextureSize >= 131072)
			{
				unsupported = true;
			}
			checked =  true;
		}
	}

    private boolean glInfoQueried;
    private int maxTextureSize;
    private boolean checked;
    GLThread currentThread;

}
