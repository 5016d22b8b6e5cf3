/*
 * Sends challenge letters through the hall UI and through the charge dialog. It checks each
 * submitchallenge request against the SENT template and the hooks the SDK hands to the game. A
 * failure reply shows its msg and adds no hook. A success reply registers one hook, whose
 * submitScore posts the score for the battle named in the reply. The tap, find and press helpers
 * come from AcceptChallengeTest.
 */
package com.rendabex.sdk;

import static com.rendabex.sdk.AcceptChallengeTest.find;
import static com.rendabex.sdk.AcceptChallengeTest.press;
import static com.rendabex.sdk.AcceptChallengeTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.TextView;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ChallengeLetterTest {
	/**
	 * %s takes the chosen opponent ids joined by commas, in the order they were picked.
	 */
	private static final String SENT = "<xml><cmd>submitchallenge</cmd><uid>u1001</uid><count>1</count><ct>1</ct>"
			+ "<price>20</price><bid></bid><uids>%s</uids><vstalk>来战!</vstalk></xml>";
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Hall game;

	@Before
	public void setUp() throws Exception {
		// Keeps the Hall given to Apis.init, so hooks collects whatever onStartGame receives.
		game = Hall.setUp();
	}

	@Test
	public void sendLetterFromTheHall() throws Exception {
		RendaBex hall = Hall.startHall();
		tap(hall, "下战书");
		tap(hall, "立  即  挑  战");
		// With no opponent picked nothing is sent, and a toast asks for a choice.
		assertEquals("请选择作战对象!", ShadowToast.getTextOfLatestToast());
		tap(hall, "阿虎");
		tap(hall, "大白");
		TextView declaration = (TextView) find(hall.getWindow().getDecorView(), "来战吧, 我等你!");
		// A blank declaration is also refused before any submitchallenge request goes out.
		declaration.setText(" ");
		tap(hall, "立  即  挑  战");
		assertEquals("战书宣言怎么可为空!~~~", ShadowToast.getTextOfLatestToast());
		assertFalse(Hall.server().requests.toString().contains("submitchallenge"));
		declaration.setText("来战!");
		// The fresh folder holds only submitchallenge.xml, a status 1 reply with a message.
		File replies = folder.newFolder();
		Files.write(new File(replies, "submitchallenge.xml").toPath(),
				"<xml><st>1</st><code>05</code><msg>战局人数已满</msg></xml>".getBytes("UTF-8"));
		Hall.server().setReplies(replies);
		tap(hall, "立  即  挑  战");
		// The failure reply's msg is shown in a dialog, and no game is started.
		assertEquals("战局人数已满", press(AlertDialog.BUTTON_POSITIVE));
		assertTrue(game.hooks.isEmpty());
		Hall.server().setReplies(new File("stubs/server/replies"));
		tap(hall, "立  即  挑  战");
		// Picking 阿虎 then 大白 gives the ids u3002,u3003 in the request.
		assertTrue(Hall.server().requests.toString(),
				Hall.server().requests.contains(String.format(SENT, "u3002,u3003")));
		assertNull(find(hall.getWindow().getDecorView(), "来战!"));
		assertEquals(1, game.hooks.size());
		Activity play = Robolectric.buildActivity(Activity.class).setup().get();
		// The request the hook sends carries the battle id b2001 and score 300, then a success
		// dialog is shown.
		game.hooks.get(0).submitScore(play, 300, "lv3");
		Hall.idle();
		assertTrue(Hall.server().requests.toString(), Hall.server().requests.toString().contains(
				"<cmd>submitscore</cmd><sid>b2001</sid><score>300</score><extra></extra>"));
		assertEquals("上传积分成功!", press(AlertDialog.BUTTON_POSITIVE));
	}

	@Test
	public void costDialogShowsTheShortfall() {
		RendaBex hall = Hall.startHall();
		// A one-element array, so the anonymous callback can set it.
		final boolean[] sent = new boolean[1];
		Callback callback = new Callback() {
			@Override
			public void onFinish() {
				sent[0] = true;
			}
		};
		// Two opponents at 20 beans each cost 40, so 30 beans leave a shortfall of 10, which the
		// message names; the negative button sends nothing.
		Apis.MYSELF.beans = "30";
		Apis.getInstance().getGamehallService().showChallengeDialog(hall, "来战!", Arrays.asList("u3001", "u3002"), callback);
		String message = press(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(message, message.contains("您目前游戏豆为30, 每挑战一个玩家需要消耗 20 豆!\n本次挑战还需消耗10豆."));
		assertFalse(Hall.server().requests.toString().contains("submitchallenge"));
		// 40 beans cover both opponents, so the shortfall is dropped, the positive button submits
		// and onFinish runs.
		Apis.MYSELF.beans = "40";
		Apis.getInstance().getGamehallService().showChallengeDialog(hall, "来战!", Arrays.asList("u3001", "u3002"), callback);
		assertFalse(press(AlertDialog.BUTTON_POSITIVE).contains("还需"));
		assertTrue(Hall.server().requests.contains(String.format(SENT, "u3001,u3002")));
		assertTrue(sent[0]);
	}
}
