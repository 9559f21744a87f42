/*
 * Implemented by DefaultSurfaceFactory, which passes the untyped nativeWindow argument straight to
 * eglCreateWindowSurface with no attribute list.
 */
package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Creates and destroys EGL window surfaces.
 */
public interface EglSurfaceFactory {
    EGLSurface createSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object nativeWindow);

    void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface);
}
