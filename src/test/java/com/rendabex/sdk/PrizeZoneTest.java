/*
 * Opens the prize zone, which is row 0 of the hall entry list, and reads the lottery, coupon and
 * winner dialogs built from the server replies. It also checks how coupon replies fill the shared
 * profile. setUp copies every default reply into a temporary folder. This lets a test overwrite
 * one command's reply with reply while the other replies keep their defaults.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PrizeZoneTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		Hall.setUp();
		for (File file : new File("stubs/server/replies").listFiles()) {
			Files.copy(file.toPath(), new File(folder.getRoot(), file.getName()).toPath());
		}
		Hall.server().setReplies(folder.getRoot());
	}

	/**
	 * Overwrites one command's reply, wrapping body in the xml root; the server already reads from
	 * this folder.
	 */
	private void reply(String cmd, String body) throws Exception {
		Files.write(new File(folder.getRoot(), cmd + ".xml").toPath(), ("<xml>" + body + "</xml>").getBytes("UTF-8"));
	}

	/**
	 * Searches depth first for the first view of type, starting with the root itself, with no
	 * visibility check; returns null when nothing matches.
	 */
	static View find(View view, Class type) {
		if (type.isInstance(view)) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Clicks every Button under view with exactly this text, not only the first one, and idles
	 * after each click.
	 */
	private static void click(View view, String text) {
		if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
			view.performClick();
			Hall.idle();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			click(((ViewGroup) view).getChildAt(i), text);
		}
	}

	/**
	 * Reads the latest dialog's message view through the platform message id.
	 */
	private static String dialogText() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	private static View openPrizeZone() {
		RendaBex hall = Hall.startHall();
		// The first ListView in the hall window is its entry list.
		ListView entries = (ListView) find(hall.getWindow().getDecorView(), ListView.class);
		entries.performItemClick(entries.getAdapter().getView(0, null, entries), 0, 0);
		Hall.idle();
		return hall.getWindow().getDecorView();
	}

	@Test
	public void prizeZoneFromTheHall() {
		View page = openPrizeZone();
		String prizes = Hall.texts(page).toString();
		assertTrue(prizes, prizes.contains("2026-12-20 20:00") && prizes.contains("二等奖: 100元邮乐卡"));
		click(page, "邮乐卡详情");
		String card = dialogText();
		assertTrue(card, card.startsWith("开奖时间: 2026-12-20 20:00\n\n一等奖: 500元邮乐卡\n二等奖: 100元邮乐卡\n"));
		assertTrue(card, card.contains("卡号: 6200 1234 5678") && card.contains(" 1. 运动鞋\n 2. 保温杯\n"));
		// Gold coupons are listed before standard ones; each heading shows its count in brackets,
		// followed by one id per line.
		click(page, "我的抽奖券");
		String coupons = dialogText();
		assertTrue(coupons, coupons.contains("●金牌奖券 (2)\n") && coupons.contains("G-0001\n"));
		assertTrue(coupons, coupons.endsWith("●标准奖券 (1)\nS-0101\n"));
		// The coupon dialog's positive button opens the winners dialog.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Hall.idle();
		String winners = dialogText();
		assertTrue(winners, winners.contains("2026-12-13 20:00") && winners.contains("阿虎 500元邮乐卡"));
	}

	@Test
	public void noCouponsAndUnsuccessfulReplies() throws Exception {
		// An aic of 0 in both groups gives two empty sections, each with a count of 0.
		reply("getmycouponinfov05", "<st>0</st><pli><aic>0</aic></pli><stadapz><aic>0</aic></stadapz>");
		View page = openPrizeZone();
		click(page, "我的抽奖券");
		assertTrue(dialogText(), dialogText().endsWith("●金牌奖券 (0)\n●标准奖券 (0)\n"));
		// Status 1 makes the coupon query show a toast instead of a dialog, and the lottery query
		// behaves the same way.
		reply("getmycouponinfov05", "<st>1</st>");
		click(page, "我的抽奖券");
		assertEquals("暂没有奖券信息，敬请期待...", ShadowToast.getTextOfLatestToast());
		reply("getlotteryinfo", "<st>1</st>");
		click(page, "邮乐卡详情");
		assertEquals("暂没有邮乐卡信息，请稍候重试...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aZeroCountEmptiesTheOldListAndOnlyLuEntriesCount() throws Exception {
		// queryRanking fills the shared profile's coupon lists from the default reply, which has
		// two gold coupons.
		Apis.getInstance().getGamehallService().queryRanking();
		assertEquals(2, Apis.MYSELF.goldCoupons.size());
		// Gold aic 0 empties the old list even though an lu1 entry follows; standard aic 2 keeps
		// the lu7 entry but not i1, so the list holds only S-9.
		reply("getmycouponinfov05", "<st>0</st><pli><aic>0</aic><lu1><coponid>G-9</coponid></lu1></pli>"
				+ "<stadapz><aic>2</aic><i1><coponid>S-8</coponid></i1><lu7><coponid>S-9</coponid></lu7></stadapz>");
		Apis.getInstance().getGamehallService().queryRanking();
		assertTrue(Apis.MYSELF.goldCoupons.isEmpty());
		assertEquals(1, Apis.MYSELF.standardCoupons.size());
		assertEquals("S-9", ((BattleRecordInfo) Apis.MYSELF.standardCoupons.get(0)).name);
	}
}
