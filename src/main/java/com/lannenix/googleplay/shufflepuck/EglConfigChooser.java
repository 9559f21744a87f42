/*
 * Chooses an EGL framebuffer configuration for the GL view. The constructor hands
 * EglConfigChooserBase an attribute list asking for 8-bit red, green and blue, no alpha, the given
 * depth and no stencil. selectConfig then returns the first candidate whose colour sizes match
 * exactly and whose depth and stencil are at least the requested sizes.
 */
package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

class EglConfigChooser extends EglConfigChooserBase 
{
	final GLSurfaceView view;
	
	private int[] attribValue = new int[1];
	
	protected int redSize = 8;
	protected int greenSize = 8;
	protected int blueSize = 8;
	protected int alphaSize = 0;
	protected int depthSize;
	protected int stencilSize;

    public EglConfigChooser(GLSurfaceView view, int depthSize) {
        super(view,new int[]{
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 0,
                EGL10.EGL_DEPTH_SIZE, depthSize,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_NONE
        });
        this.view = view;
        this.depthSize = depthSize;
        this.stencilSize = 0;
    }
    
    private int getAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attribute) {
        // A failed query reads as 0, so it passes the depth check only when depthSize is 0 or
        // less, and it always fails the colour check.
        return (egl.eglGetConfigAttrib(display, config, attribute, attribValue))?attribValue[0]:0;
    }

    @Override
	public final EGLConfig selectConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs) {
        for(EGLConfig config : configs) {
            int d = getAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE);
            int s = getAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE);
            // Depth and stencil may exceed the request, but colour must match exactly. For
            // example, with depthSize 16, a config with 24-bit depth and RGB565 colour passes here
            // but is rejected below, because red is 5 rather than 8.
            if ((d >= depthSize) && (s >= stencilSize)) {
                int r = getAttrib(egl, display, config, EGL10.EGL_RED_SIZE);
                int g = getAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE);
                int b = getAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE);
                int a = getAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE);
                if ((r == redSize) && (g == greenSize) && (b == blueSize) && (a == alphaSize)) {
                    return config;
                }
            }
        }
        return null;
    }
}
