/*
 * init replaces any earlier callbacks.
 */
package com.establish.striving;

/**
 * Stand-in for the game bridge: it keeps the object whose callbacks the game's side calls.
 */
public class Kkoma {
	public static AbsKkoma callbacks;

	public static void init(AbsKkoma kkoma) {
		callbacks = kkoma;
	}
}
