/*
 * Mutable holder for two int values, both starting at zero.
 */
package com.lannenix.googleplay.shufflepuck;

final class IntPair{
	int first;
	int second;

	IntPair(){
		first = 0;
		second = 0;
	}
}
