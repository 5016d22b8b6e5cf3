package com.rendabex.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import com.tom.rendabex.apis.Apis;

/**
 * The prize zone's information ("getprizeinfo"): the current draw ("d0", its prizes) and the
 * previous one ("d1", its winners), each with its open time ("ot").
 */
public final class PrizeInfo extends BaseRequest {
	/** One draw: when it opens and what it lists. */
	public static final class Draw {
		public String openTime = "";
		public List<String> items = new ArrayList<String>();
	}

	private final String uid;
	private final String type;
	public final Draw[] draws = { new Draw(), new Draw() };
	public final Draw current = draws[0];

	public PrizeInfo(String type) {
		this.type = type;
		uid = Apis.getInstance().getUserService().getUserId();
	}

	@Override
	protected final void parseResponse() {
		for (int i = 0; i < draws.length; i++) {
			if (data.get("d" + i) instanceof HashMap) {
				TreeMap draw = new TreeMap((HashMap) data.get("d" + i));
				draws[i].openTime = ValueParser.parseString(draw.remove("ot"), "");
				draw.remove("ac");
				draws[i].items.addAll(draw.values());
			}
		}
	}

	@Override
	public final String toString() {
		return toXml("getprizeinfo", "uid", uid, "type", type);
	}
}
