/*
 * Robolectric tests that drive the battle hall through its UI against a stub server that answers
 * each command from an XML file. They tap views by their text, press dialog buttons, check the
 * exact requests the server received, and finish a game through the score hook the test game
 * records. reply() swaps one command's answer while the shipped answers stay in place for every
 * other command.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tom.rendabex.RendaBex;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
public class AcceptChallengeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The test game from Hall.setUp; its hooks list is checked for the score hook handed over when
	 * a battle starts.
	 */
	private Hall game;

	@Before
	public void setUp() throws Exception {
		game = Hall.setUp();
	}

	/** The visible view showing text, or null. */
	static View find(View view, String text) {
		// Hidden or gone views are skipped along with all their children, so text on a flipper
		// page that is not displayed is not found.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The whole text must match exactly; a longer string that contains the text does not
		// match.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		// Searches depth first and returns the first match in child order.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Taps the view showing text, or its list row. */
	static void tap(Activity activity, String text) {
		View view = find(activity.getWindow().getDecorView(), text);
		// Climbs from the text to its first clickable ancestor, but stops at a list row so the row
		// can be clicked as an item; the text must be on screen or view is null.
		while (!view.isClickable() && !(view.getParent() instanceof AdapterView)) {
			view = (View) view.getParent();
		}
		// List rows go through performItemClick so the list's item listener runs, which a plain
		// performClick on the row would not trigger.
		if (view.getParent() instanceof AdapterView) {
			AdapterView list = (AdapterView) view.getParent();
			list.performItemClick(view, list.getPositionForView(view), 0);
		} else {
			view.performClick();
		}
		Hall.idle();
	}

	/**
	 * Reads the latest alert's message before clicking, because the click can dismiss it or open
	 * the next dialog.
	 */
	static String press(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		String message = shadowOf(dialog).getMessage().toString();
		dialog.getButton(button).performClick();
		Hall.idle();
		return message;
	}

	/** The shipped replies, but cmd answers with xml. */
	void reply(String cmd, String xml) throws Exception {
		// Copies every shipped reply first so that other commands still answer, then overwrites
		// only cmd's file; REPLACE_EXISTING lets repeated calls in one test rewrite the folder.
		for (File file : new File("stubs/server/replies").listFiles()) {
			Files.copy(file.toPath(), new File(folder.getRoot(), file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		Files.write(new File(folder.getRoot(), cmd + ".xml").toPath(), xml.getBytes("UTF-8"));
		Hall.server().setReplies(folder.getRoot());
	}

	/** Accepts 小龙's letter. */
	static void accept(RendaBex hall) {
		((ViewGroup) find(hall.getWindow().getDecorView(), "小龙").getParent()).getChildAt(2).performClick();
		Hall.idle();
	}

	@Test
	public void acceptPlayAndSeeTheWin() {
		RendaBex hall = Hall.startHall();
		tap(hall, "我要应战");
		assertTrue(Hall.texts(hall.getWindow().getDecorView()).contains("敢来一战吗?\n宠物王5  50豆"));
		accept(hall);
		// Accepting a letter leaves the hall: the activity finishes, and startbattle carries the
		// user id and the letter's battle id.
		assertTrue(hall.isFinishing());
		assertTrue(Hall.server().requests.toString(), Hall.server().requests.contains(
				"<xml><cmd>startbattle</cmd><uid>u2001</uid><bid>b1001</bid></xml>"));
		assertEquals(1, game.hooks.size());
		Activity play = Robolectric.buildActivity(Activity.class).setup().get();
		// Plays the game out through the recorded hook; the score goes to submitscore with the
		// battle id b1001 as sid.
		game.hooks.get(0).submitScore(play, 150, "lv3");
		Hall.idle();
		assertTrue(Hall.server().requests.contains(
				"<xml><cmd>submitscore</cmd><sid>b1001</sid><score>150</score><extra>lv3</extra></xml>"));
		assertTrue(press(AlertDialog.BUTTON_POSITIVE).contains("您获得了2块金牌"));
		// Confirming the result dialog starts the hall activity again from the game's activity.
		assertEquals(RendaBex.class.getName(), shadowOf(play).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void lettersOfBothLevelsAreListed() throws Exception {
		String shipped = new String(Files.readAllBytes(new File("stubs/server/replies/getbattlelistv03.xml").toPath()), "UTF-8");
		// Fills the shipped level-2 section, which is empty, with ac set to 1 and a single i1
		// letter; letters of both levels must then appear.
		reply("getbattlelistv03", shipped.replace("<invl2><ac>0</ac></invl2>",
				"<invl2><ac>1</ac><i1><bid>b1003</bid><g>宠物王5</g><gu>10</gu><vid>u2003</vid><n>老鹰</n></i1></invl2>"));
		RendaBex hall = Hall.startHall();
		tap(hall, "我要应战");
		assertNotNull(find(hall.getWindow().getDecorView(), "小龙"));
		assertNotNull(find(hall.getWindow().getDecorView(), "老鹰"));
	}

	@Test
	public void noLettersRefusalRechargeAndLoss() throws Exception {
		RendaBex hall = Hall.startHall();
		// This shortened list reply makes the letter fetch fail with a toast; restoring the
		// shipped replies lets the second tap open the letters.
		reply("getbattlelistv03", "<xml><st>0</st><uw>1</uw><uf>0</uf><fee>0</fee><invl1><ac>0</ac></invl1></xml>");
		tap(hall, "我要应战");
		assertEquals("获取战书信息失败，请重试!", ShadowToast.getTextOfLatestToast());
		Hall.server().setReplies(new File("stubs/server/replies"));
		tap(hall, "我要应战");
		// With this operation reply, accepting ends in the initialisation failure dialog before
		// any battle starts.
		reply("operation", "<xml><st>1</st><sms>0</sms></xml>");
		accept(hall);
		assertEquals("初始化失败, 请重启游戏", press(AlertDialog.BUTTON_POSITIVE));
		// A startbattle reply that carries msg shows that text as a toast.
		reply("startbattle", "<xml><st>1</st><msg>战局已完结</msg></xml>");
		accept(hall);
		assertEquals("战局已完结", ShadowToast.getTextOfLatestToast());
		// An operation reply that asks for 2 SMS opens an insufficient-balance prompt that cannot
		// be cancelled; its positive button leads to a dialog giving the number of messages to
		// send.
		reply("operation", "<xml><st>0</st><sms>2</sms><oweg>20</oweg></xml>");
		accept(hall);
		assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).isCancelable());
		assertTrue(press(AlertDialog.BUTTON_POSITIVE).startsWith("余额不足, 迎战需要发送2条短信"));
		assertTrue(press(AlertDialog.BUTTON_POSITIVE).contains("需发送2条"));
		// No game starts until both SMS are reported sent and the last dialog is confirmed; after
		// that exactly one hook exists.
		assertTrue(game.hooks.isEmpty());
		Hall.reportSmsSent();
		Hall.reportSmsSent();
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(1, game.hooks.size());
		// A submitscore reply with win 0 leads to the loss message.
		reply("submitscore", "<xml><st>0</st><win>0</win></xml>");
		game.hooks.get(0).submitScore(hall, 20, "");
		Hall.idle();
		assertTrue(press(AlertDialog.BUTTON_POSITIVE).startsWith("对不起, 您未能取得胜利"));
	}
}
