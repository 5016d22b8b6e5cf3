/*
 * Robolectric tests walk the hall service's single-game flow: the activation dialog and its SMS,
 * the hooks recorded when a game starts, the score dialog at game end, and score uploads to the
 * stub server. Each test starts from a fresh fixture, then alternates service calls, button
 * presses and reported SMS sends, checking the newest dialog, the last SMS text, the hook count
 * and the server's recorded requests.
 */
package com.rendabex.sdk;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;

import com.tom.rendabex.apis.Apis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SingleGameTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private Hall game;
	private Activity activity;
	private GameHallServiceImpl api;
	private SharedPreferences prefs;

	@Before
	public void setUp() throws Exception {
		game = Hall.setUp();
		// Clearing the last sent SMS lets a test that sends none read null instead of an earlier
		// message.
		Hall.sms().clearLastSentTextMessageParams();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		api = Apis.getInstance().getGamehallService();
		prefs = activity.getSharedPreferences("rendabex", 0);
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The title and message of the newest dialog are joined by a slash, the form the assertions
	 * compare.
	 */
	private static String shown() {
		return shadowOf(dialog()).getTitle() + "/" + shadowOf(dialog()).getMessage();
	}

	private static void press(AlertDialog dialog, int which) {
		// Idling after the click lets work queued by the button run before the caller asserts.
		dialog.getButton(which).performClick();
		Hall.idle();
	}

	private void endGame(int score) {
		// Ends the first started game through its hook with session id "g1", which the upload test
		// then finds in the request body.
		game.hooks.get(0).submitScore(activity, score, "g1");
		Hall.idle();
	}

	private static String sms() {
		return Hall.sms().getLastSentTextMessageParams().getText();
	}

	@Test
	public void activateThenPlayUploadAndPlayAgain() throws Exception {
		api.startSingleGame(activity);
		assertEquals("激活游戏", shadowOf(dialog()).getTitle());
		press(dialog(), BUTTON_POSITIVE);
		assertEquals("99u1001", sms());
		assertEquals(0, game.hooks.size());
		// No hook exists until the SMS is reported sent, and only the success dialog's positive
		// button starts the game.
		Hall.reportSmsSent();
		assertEquals("成功/发送激活短信成功!", shown());
		press(dialog(), BUTTON_POSITIVE);
		assertEquals(1, game.hooks.size());
		endGame(100);
		// Kept because the upload shows a newer dialog, while play-again is still pressed on this
		// score dialog, adding the second hook.
		AlertDialog score = dialog();
		assertEquals("游戏结束  得分：100", shadowOf(score).getTitle());
		assertEquals(true, shown().endsWith("共需要10豆."));
		press(score, BUTTON_NEGATIVE);
		assertEquals("上传积分/上传积分成功!", shown());
		String sent = Hall.server().requests.get(Hall.server().requests.size() - 1);
		assertEquals(true, sent.contains("<cmd>submitscore</cmd><sid>g1</sid><score>100</score><extra></extra>"));
		press(score, BUTTON_NEUTRAL);
		assertEquals(2, game.hooks.size());
	}

	@Test
	public void startSingleGameBranches() {
		// With -1 the game starts without activation and free_count stays 0; with 2, two starts
		// count up to 2 and the third asks for activation.
		api.getOrCreateConfig().freePlayCount = -1;
		api.startSingleGame(activity);
		assertEquals(1, game.hooks.size());
		assertEquals(0, prefs.getInt("free_count", 0));
		api.getOrCreateConfig().freePlayCount = 2;
		api.startSingleGame(activity);
		api.startSingleGame(activity);
		assertEquals(3, game.hooks.size());
		assertEquals(2, prefs.getInt("free_count", 0));
		api.startSingleGame(activity);
		assertEquals("激活游戏", shadowOf(dialog()).getTitle());
		// Declining sends no SMS and starts no game; setting activited afterwards lets the next
		// start go straight to a game.
		press(dialog(), BUTTON_NEGATIVE);
		assertNull(Hall.sms().getLastSentTextMessageParams());
		assertEquals(3, game.hooks.size());
		prefs.edit().putBoolean("activited", true).commit();
		api.startSingleGame(activity);
		assertEquals(4, game.hooks.size());
	}

	@Test
	public void uploadAsksForRechargeOnlyWithSubmitOffAndSmsOwed() throws Exception {
		api.getOrCreateConfig().freePlayCount = -1;
		api.startSingleGame(activity);
		prefs.edit().putBoolean("submit", false).commit();
		endGame(1);
		press(dialog(), BUTTON_NEGATIVE);
		assertEquals("上传积分/上传积分成功!", shown());
		// The temp folder replaces the reply set with an operation reply holding sms 1 plus the
		// shipped submitscore reply.
		Files.writeString(new File(tmp.getRoot(), "operation.xml").toPath(), "<xml><st>0</st><sms>1</sms></xml>");
		Files.copy(new File("stubs/server/replies/submitscore.xml").toPath(), new File(tmp.getRoot(), "submitscore.xml").toPath());
		Hall.server().setReplies(tmp.getRoot());
		prefs.edit().putBoolean("submit", true).commit();
		endGame(2);
		assertEquals(true, shown().endsWith("与玩家PK参加价值千元的抽奖活动!"));
		press(dialog(), BUTTON_NEGATIVE);
		assertEquals("上传积分/上传积分成功!", shown());
		prefs.edit().putBoolean("submit", false).commit();
		endGame(3);
		press(dialog(), BUTTON_NEGATIVE);
		AlertDialog prompt = dialog();
		// The prompt is kept to check that reporting the recharge SMS closes it and retries the
		// upload once, taking the request count from uploads to uploads + 1.
		assertEquals(true, shown().startsWith("错误!/余额不足, 无法上传积分, 您需要发送1条短信充值"));
		press(prompt, BUTTON_POSITIVE);
		assertEquals("充值游戏", shadowOf(dialog()).getTitle());
		press(dialog(), BUTTON_POSITIVE);
		assertEquals("00u1001", sms());
		int uploads = Hall.server().requests.size();
		Hall.reportSmsSent();
		assertFalse(prompt.isShowing());
		assertEquals("上传积分/上传积分成功!", shown());
		assertEquals(uploads + 1, Hall.server().requests.size());
	}

	@Test
	public void activateDialogChargesBySmsThenRunsTheCallersCallback() throws Exception {
		// An array holds the flag because the lambda can capture only effectively final locals.
		boolean[] done = { false };
		api.showActivateDialog(activity, "请稍候", 0, 1, new SmsActivationDialog(new SmsOwner(), activity,
				() -> done[0] = true), null, true, "激活", "激活后畅玩", "好", "不");
		assertEquals("激活/激活后畅玩", shown());
		assertEquals("不", dialog().getButton(BUTTON_NEGATIVE).getText().toString());
		press(dialog(), BUTTON_POSITIVE);
		assertFalse(done[0]);
		Hall.reportSmsSent();
		assertEquals("成功/发送激活短信成功！", shown());
		press(dialog(), BUTTON_POSITIVE);
		assertEquals(true, done[0]);
	}
}
