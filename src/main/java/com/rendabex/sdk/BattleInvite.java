package com.rendabex.sdk;

/**
 * One battle of the achievements list.
 */
public final class BattleInvite {
	public String battleId;
	public String winLoss;
	public boolean fromSelf;
	public String name;
}
