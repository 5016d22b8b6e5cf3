package com.rendabex.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import com.tom.rendabex.apis.Apis;

/**
 * The lottery card details ("getlotteryinfo"): the draw time, the prizes, the card code and the
 * hot items.
 */
public final class LotteryInfo extends BaseRequest {
	private final String uid;
	public String drawTime;
	public String code;
	public List prizes = new ArrayList();
	public List<String> hotItems = new ArrayList<String>();

	public LotteryInfo() {
		uid = Apis.getInstance().getUserService().getUserId();
	}

	@Override
	protected final void parseResponse() {
		drawTime = ValueParser.parseString(data.get("dt"), "");
		code = ValueParser.parseString(data.get("code"), "");
		for (Object item : entries("pz")) {
			HashMap prizeInfo = (HashMap) item;
			LotteryPrize prize = new LotteryPrize();
			prize.level = (String) prizeInfo.get("lv");
			prize.name = (String) prizeInfo.get("nm");
			prizes.add(prize);
		}
		for (Object item : entries("hot")) {
			hotItems.add((String) item);
		}
	}

	/** The "i" entries of the list under key, in key order. */
	private List entries(String key) {
		TreeMap items = new TreeMap();
		if (data.get(key) instanceof HashMap) {
			items.putAll((HashMap) data.get(key));
			items.remove("ac");
		}
		return new ArrayList(items.values());
	}

	@Override
	public final String toString() {
		return toXml("getlotteryinfo", "uid", uid);
	}
}
