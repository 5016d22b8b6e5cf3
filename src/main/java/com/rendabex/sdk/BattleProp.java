package com.rendabex.sdk;

/**
 * One entry of the achievements reply's prop list.
 */
public final class BattleProp {
	public String name;
	public String time;
	public String image;
}
