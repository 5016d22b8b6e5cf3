package com.rendabex.sdk;

import java.util.List;

/**
 * What the battle list reply gives a page: the challenge letters (invites), the opponents
 * (friends), the declaration (token) and their counts.
 */
public final class BattleListResult {
	public List invites;
	public List friends;
	public String token;
	public int inviteCount;
	public int friendCount;
}
