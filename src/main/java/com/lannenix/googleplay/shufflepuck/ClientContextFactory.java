/*
 * Creates EGL contexts using the client version read from the owning GLSurfaceView on each call,
 * and destroys them, passing a failed destroy to EglHelper.throwEglError with EGL's error code.
 */
package com.lannenix.googleplay.shufflepuck;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

final class ClientContextFactory implements EglContextFactory {
	private int clientVersionAttribute;
    final GLSurfaceView view;

    ClientContextFactory(GLSurfaceView view) {
    	this.view = view;
        clientVersionAttribute = EGL14.EGL_CONTEXT_CLIENT_VERSION;
    }

	@Override
	public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig config) {
		int[] attribList = new int[]{clientVersionAttribute, view.eglContextClientVersion, EGL10.EGL_NONE};
		// A version of 0 sends a null attribute list so EGL uses its default; a version of 2 sends
		// {EGL_CONTEXT_CLIENT_VERSION, 2, EGL_NONE}.
		return egl.eglCreateContext(display, config, EGL10.EGL_NO_CONTEXT, view.eglContextClientVersion != 0 ? attribList : null);
	}

	@Override
	public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
		if (!egl.eglDestroyContext(display, context)) {
			EglHelper.throwEglError("eglDestroyContex", egl.eglGetError());
		}
	}
}
