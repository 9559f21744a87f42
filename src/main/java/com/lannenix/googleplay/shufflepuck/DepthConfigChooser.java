/*
 * Configures the base EGL chooser with 16 when useDepth is true and 0 otherwise, and keeps a
 * reference to the view.
 */
package com.lannenix.googleplay.shufflepuck;

final class DepthConfigChooser extends EglConfigChooser {

    final GLSurfaceView glSurfaceView;

    public DepthConfigChooser(GLSurfaceView view, boolean useDepth) {
        super(view, useDepth ? 16 : 0);
        glSurfaceView = view;
    }
}
