/*
 * Tests the bean recharge page reached from the challenge page. It covers the input checks on the
 * count, the charge notice and its SMS, and the balance polls that follow a sent report. setUp
 * reuses the BattleHallTest helpers to open the page, then clears the recorded requests so that
 * polls counts only what the recharge triggers.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewFlipper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeanRechargeTest {
	private ViewFlipper flipper;
	private View page;

	/** Hall (its user, with 300 beans, loaded from getuserinfo), 我要应战, then the 充游戏豆 button at its bottom. */
	@Before
	public void setUp() throws Exception {
		Hall.setUp();
		Hall.sms().clearLastSentTextMessageParams();
		flipper = BattleHallTest.flipper(Hall.startHall());
		BattleHallTest.tap((com.tom.rendabex.RendaBex) flipper.getContext(), 1);
		Hall.find(flipper.getCurrentView(), "充游戏豆").performClick();
		page = flipper.getCurrentView();
		Hall.server().requests.clear();
	}

	/**
	 * Types count into the field that is child 1 of the page's second row, presses 确认 and returns
	 * the latest dialog message, which is either the charge notice or an input error.
	 */
	private String confirm(String count) {
		((EditText) ((ViewGroup) ((ViewGroup) page).getChildAt(1)).getChildAt(1)).setText(count);
		Hall.find(page, "确认").performClick();
		return BattleHallTest.message();
	}

	/**
	 * Each balance reload shows up as a getuserinfo request.
	 */
	private long polls() {
		return Hall.server().requests.stream().filter(r -> r.contains("getuserinfo")).count();
	}

	@Test
	public void chargesTheRoundedCountAndNoticesOnlyOnceTheSmsIsSent() throws Exception {
		assertTrue(Hall.texts(page).toString().contains("您目前拥有的游戏豆数为300"));
		// Asking for 250 gives a notice of 400, and the positive button then charges that by SMS.
		assertEquals("您需要充的游戏豆数为:400", confirm("250"));
		BattleHallTest.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Hall.idle();
		assertEquals(ChargeService.SMS_NUMBER, Hall.sms().getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("您需要充的游戏豆数为:400", BattleHallTest.message());
		// No balance poll runs before the SMS is reported as sent.
		assertEquals(0, polls());

		Hall.reportSmsSent();
		assertTrue(BattleHallTest.message().startsWith("充豆已成功"));
		// The success dialog cannot be cancelled while polling runs; after the third poll it
		// closes and the flipper is back on the challenge page.
		assertFalse(shadowOf(BattleHallTest.dialog()).isCancelable());
		assertEquals(3, polls()); // the balance stays 300, so every poll runs
		assertFalse(BattleHallTest.dialog().isShowing());
		assertTrue(Hall.texts(flipper.getCurrentView()).contains("我要应战"));
	}

	@Test
	public void rejectsLettersEmptyAndZeroThenCancelGoesBack() {
		assertEquals("输入只能为数字!", confirm("abc"));
		assertEquals("对不起，请重新输入一个大于0的数字!", confirm(""));
		assertEquals("对不起，请重新输入一个大于0的数字!", confirm("0"));
		// None of the rejected inputs reaches the SMS step.
		assertNull(Hall.sms().getLastSentTextMessageParams());
		Hall.find(page, "取消").performClick();
		assertTrue(Hall.texts(flipper.getCurrentView()).contains("我要应战"));
	}
}
