package com.rendabex.sdk;

/**
 * Public-field record: name, title, date text, and win and loss counts.
 */
public final class BattleRecordInfo {
	public String name;
	public String title;
	public String date;
	public int wins;
	public int losses;

}
