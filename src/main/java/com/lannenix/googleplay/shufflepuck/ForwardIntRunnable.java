package com.lannenix.googleplay.shufflepuck;

final class ForwardIntRunnable implements Runnable
{
	final NativeSubclass outer;
	final int first;
	final int second;
	ForwardIntRunnable(NativeSubclass outer, int first, int second){this.outer = outer; this.first = first; this.second = second;}

	/**
	 * Passes both values to the manager in constructor order.
	 */
	public final void run(){outer.manager.queueSizeChanged(first,second);}
}
