package com.rendabex.sdk;

import java.util.List;

/**
 * A player: the current user (Apis.MYSELF), an opponent or a battle participant. Users sort by id.
 */
public final class UserInfo implements Comparable {
	public String id;
	public String nickname;
	public String state;
	public String pk;
	public int lfgNum;
	public boolean followed;
	public String age;
	/** "1" female, "2" male, "0" undisclosed. */
	public String gender;
	public String address;
	public String qq;
	public String phone;
	public String totalScore;
	public String level;
	public String beans;
	public int goldCards;
	public List goldCoupons;
	public List standardCoupons;

	/** The friend list's "f" flag: "1" when the user follows this player. */
	public void setFg(String fg) {
		followed = "1".equals(fg);
	}

	public String genderText() {
		if ("1".equals(gender)) {
			return "女";
		}
		return "2".equals(gender) ? "男" : "保密";
	}

	@Override
	public int compareTo(Object other) {
		return String.valueOf(id).compareTo(String.valueOf(((UserInfo) other).id));
	}
}
