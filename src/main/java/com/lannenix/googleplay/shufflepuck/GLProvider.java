/*
 * Supplies a GL object that GLThread uses instead of the context's own GL when the view has one
 * set.
 */
package com.lannenix.googleplay.shufflepuck;

import javax.microedition.khronos.opengles.GL;

public interface GLProvider {

    public GL getGL();
}
