package com.lannenix.googleplay.shufflepuck;

final class ForwardIntRunnable implements Runnable
{
	final NativeSubclass activity;
	final int width;
	final int height;
	ForwardIntRunnable(NativeSubclass activity, int width, int height){this.activity = activity; this.width = width; this.height = height;}

	/**
	 * Passes both values to the view in constructor order.
	 */
	public final void run(){activity.view.queueSizeChanged(width,height);}
}
