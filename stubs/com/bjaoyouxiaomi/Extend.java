package com.bjaoyouxiaomi;

/**
 * Stand-in for the channel SDK's extras: the channel number of this stand-in channel.
 */
public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public int getChannelType() {
		return 1;
	}
}
