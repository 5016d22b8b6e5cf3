/*
 * Public-field record of a player: level, score, rank, a ratio, nickname, avatar and online flag.
 */
package com.rendabex.sdk;

public final class PlayerStatInfo {

	public int level;
	public int score;
	public int rank;
	public double ratio;
	public String nickname;
	public String avatar;
	public boolean online;

}
