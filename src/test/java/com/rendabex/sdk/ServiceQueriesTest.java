/*
 * Calls GameHallServiceImpl queries first against the default replies, then against an unreachable
 * server to check their fallbacks. It also feeds data maps straight into request classes to check
 * how parseResponse handles odd input. The map helper builds raw HashMaps from key, value pairs,
 * the shape parseResponse reads from data. It also covers the ValueParser defaults and the SIM
 * state check with its toasts.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.telephony.TelephonyManager;

import com.tom.rendabex.apis.Apis;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServiceQueriesTest {
	private GameHallServiceImpl service;

	@Before
	public void setUp() throws Exception {
		Hall.setUp();
		service = Apis.getInstance().getGamehallService();
	}

	@Test
	public void queriesReturnTheReplyValues() {
		// Each expected value comes from the default reply for that command.
		assertEquals(42, service.queryInt("u1001", "n", "s1"));
		BattleDetail detail = service.queryUser("b1001");
		assertEquals("小龙", detail.user.nickname);
		assertEquals("u1001", ((UserInfo) detail.props.get(0)).id);
		assertEquals(3, ((UserInfo) detail.props.get(1)).lfgNum);
		BillTransactionRequest bill = service.queryPrice("13800000000", 1);
		assertEquals(200, bill.exchange);
		assertEquals(2.0, bill.money, 0);
		assertEquals("320", Apis.MYSELF.beans);
		assertEquals("G-0003", service.queryPackage("c", "p", 1, 1).couponId);
		assertTrue(service.checkResult("13800000000"));
		assertEquals("5", service.fetchUserRecord("a", "b", "c").values.get("w"));
	}

	@Test
	public void unreachableServerGivesTheFallbacks() {
		String server = System.getProperty("rendabex.server");
		// With nothing listening on this port every call fails; the finally block restores the
		// property so later tests reach the server.
		System.setProperty("rendabex.server", "127.0.0.1:1");
		try {
			// The fallbacks differ by method: 0 for the count, null for the record, user and
			// summary, false for the check, and an object with zero or null fields for price and
			// package.
			assertEquals(0, service.queryInt("u1001", "n", "s1"));
			assertNull(service.fetchUserRecord("a", "b", "c"));
			assertNull(service.queryUser("b1001"));
			assertNull(service.fetchSummary());
			assertFalse(service.checkResult("13800000000"));
			assertEquals(0, service.queryPrice("13800000000", 1).exchange);
			assertNull(service.queryPackage("c", "p", 1, 1).couponId);
		} finally {
			System.setProperty("rendabex.server", server);
		}
	}

	/**
	 * Arguments alternate key and value; an odd count throws on the last key.
	 */
	private static HashMap map(String... pairs) {
		HashMap map = new HashMap();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put(pairs[i], pairs[i + 1]);
		}
		return map;
	}

	@Test
	public void battleDetailTakesSortedItemsAndNoneOnACountOfZero() {
		// Only the i-keyed entries become items, so there are two here despite ac 3. They come out
		// with u2 before u9, and the bad lfg x reads as 0.
		BattleDetailRequest request = new BattleDetailRequest("b1", "1");
		HashMap list = map("ac", "3");
		list.put("i1", map("id", "u9", "lfg", "x"));
		list.put("i2", map("id", "u2"));
		list.put("z", map("id", "u0"));
		request.data.put("l", list);
		request.parseResponse();
		List items = request.detail.props;
		assertEquals(2, items.size());
		assertEquals("u2", ((UserInfo) items.get(0)).id);
		assertEquals(0, ((UserInfo) items.get(1)).lfgNum);
		// A count of 0 gives an empty list, even on a reused request.
		request.data.put("l", map("ac", "0"));
		request.parseResponse();
		assertTrue(request.detail.props.isEmpty());
	}

	@Test
	public void billTransactionGivesZeroForBadNumbersAndSkipsOddRates() {
		BillTransactionRequest request = new BillTransactionRequest("138", 1);
		// Valid numbers parse, together with the rate 1:100.
		request.data = map("exchange", "200", "money", "2.5", "fgnum", "3", "rate", "1:100");
		request.parseResponse();
		assertEquals(3, request.fgNumReply);
		// With a missing rate number, a missing colon or two colons, and unparsable values,
		// exchange, money and fgNumReply all come out as 0.
		for (String rate : new String[] { "1:x", "100", "1:2:3" }) {
			request.data = map("exchange", "a", "money", "b", "fgnum", "", "rate", rate);
			request.parseResponse();
			assertEquals(0, request.exchange);
			assertEquals(0.0, request.money, 0);
			assertEquals(0, request.fgNumReply);
		}
	}

	@Test
	public void submitCouponReadsItsKeysAndToleratesABadFlag() {
		SubmitCouponRequest request = new SubmitCouponRequest("c", "p", 1, 1);
		// A non-numeric cstfg does not stop couponId and prizeTime from being read.
		request.data = map("couponid", "G-1", "prizetime", "t", "cstfg", "x");
		request.parseResponse();
		assertEquals("G-1", request.couponId);
		assertEquals("t", request.prizeTime);
		// With no data set, parseResponse leaves couponId null instead of throwing.
		request = new SubmitCouponRequest("c", "p", 1, 1);
		request.parseResponse();
		assertNull(request.couponId);
	}

	@Test
	public void valueParserTrimsAndFallsBack() {
		// Text is trimmed before parsing; null or unparsable text gives the default.
		assertEquals(7, ValueParser.parseInt(" 7 ", 0));
		assertEquals(5, ValueParser.parseInt("x", 5));
		assertEquals(5, ValueParser.parseInt(null, 5));
		assertEquals(1.5, ValueParser.parseDouble(" 1.5", 0), 0);
		assertEquals(9.0, ValueParser.parseDouble("y", 9), 0);
		assertEquals("a", ValueParser.parseString(" a ", "d"));
		assertEquals("d", ValueParser.parseString(null, "d"));
	}

	@Test
	public void checkSimStateIsTrueOnlyForAReadySim() {
		// A real activity supplies the TelephonyManager whose shadow sets the SIM state.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		assertTrue(GameHallServiceImpl.checkSimState(activity));
		int[] states = { TelephonyManager.SIM_STATE_ABSENT, TelephonyManager.SIM_STATE_UNKNOWN,
				TelephonyManager.SIM_STATE_PIN_REQUIRED, TelephonyManager.SIM_STATE_PUK_REQUIRED,
				TelephonyManager.SIM_STATE_NETWORK_LOCKED };
		// The toasts follow the order of states; each state that is not ready returns false and
		// shows its own toast.
		String[] toasts = { "未检测到SIM卡", "SIM卡异常, 请检查", "SIM卡被锁, 请输入PIN码解锁",
				"SIM卡被锁, 请输入PUK码解锁", "SIM卡被锁, 请输入网络PIN码解锁" };
		for (int i = 0; i < states.length; i++) {
			shadowOf(tm).setSimState(states[i]);
			assertFalse(GameHallServiceImpl.checkSimState(activity));
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
		}
	}
}
