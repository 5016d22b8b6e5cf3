package com.rendabex.sdk;

import java.util.List;

/**
 * One battle (a challenge letter); props holds its participants.
 */
public final class BattleDetail {
	public UserInfo user;
	public String battleId;
	public String bbid;
	public String order;
	public String type;
	public String state;
	public String pks;
	public String game;
	public String vstalk;
	public String fg;
	public String gu;
	public String nh;
	public String ts;
	public String nu;
	public List props;
}
