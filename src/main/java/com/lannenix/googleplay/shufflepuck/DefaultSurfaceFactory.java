/*
 * Creates EGL window surfaces for a native window object with no attribute list, and destroys
 * them.
 */
package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

final class DefaultSurfaceFactory implements EglSurfaceFactory {
    @Override
    public final EGLSurface createSurface(EGL10 egl, EGLDisplay display, EGLConfig config, Object surface) {
        EGLSurface result = null;

        try {
            // Callers get null here instead of an exception and must check for it before using the
            // surface.
            result = egl.eglCreateWindowSurface(display, config, surface, null);
        } catch (IllegalArgumentException exception) {
            // the native window is not usable; null is returned
        }

        return result;
    }

    @Override
    public final void destroySurface(EGL10 egl, EGLDisplay display, EGLSurface surface) {
        egl.eglDestroySurface(display, surface);
    }

    DefaultSurfaceFactory() {
    }
}
