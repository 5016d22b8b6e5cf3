/*
 * Drives the battle hall activity under Robolectric through the shared Hall helper. Each test
 * resets the SDK and the served replies, then either starts the hall and taps its entry list or
 * calls the SDK directly. It then checks the flipper pages, dialogs, toasts, the sent SMS and the
 * requests the server recorded. Reply files are swapped by writing them into a temporary folder
 * and pointing the server at it, one file per command name. The static helpers flipper, tap,
 * dialog and message are reused by BeanRechargeTest, so their view paths must keep matching the
 * hall layout.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.telephony.SmsManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BattleHallTest {
	/**
	 * Holds per-test reply files and is deleted after each test; the next Hall.setUp points the
	 * server back at the default replies folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void setUp() throws Exception {
		// Resets replies to the default folder, clears recorded requests, runs AsyncTasks in line
		// and re-initialises Apis for user u1001.
		Hall.setUp();
		// The shadow SMS manager keeps its last message, so it is cleared here for the null checks
		// on sent messages below.
		Hall.sms().clearLastSentTextMessageParams();
		// Clearing queryStarted on the object open returns lets the automatic 查取游戏豆 query dialog
		// appear again in this test.
		BattleHallPage.open(null, null).queryStarted = false; // once per process; each test is a fresh one
	}

	/**
	 * The first child of the content root is the ViewFlipper; the hall page is its child 0, and
	 * each pushed page raises getChildCount by one.
	 */
	static ViewFlipper flipper(RendaBex hall) {
		return (ViewFlipper) ((ViewGroup) hall.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps entry row (1 is 我要应战) of the hall at the bottom of the flipper. */
	static void tap(RendaBex hall, int row) {
		// Child 3 of the hall page is its entry list; the row view comes from the adapter so
		// performItemClick gets a real view, and idle then runs the posted work.
		ListView list = (ListView) ((ViewGroup) flipper(hall).getChildAt(0)).getChildAt(3);
		// Position and id are both row, so a listener keyed on either sees the same index.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		Hall.idle();
	}

	static AlertDialog dialog() {
		// This may be a dismissed dialog, so callers check isShowing where that matters.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message() {
		// valueOf turns a null message into the text "null" instead of throwing.
		return String.valueOf(shadowOf(dialog()).getMessage());
	}

	/**
	 * Counts recorded battle list requests; each load of the 我要应战 page adds one, so a difference
	 * between two counts shows whether a reload happened.
	 */
	private int battleLists() {
		int n = 0;
		for (String request : Hall.server().requests) {
			n += request.contains("getbattlelistv03") ? 1 : 0;
		}
		return n;
	}

	@Test
	public void tapsWaitForTheSummaryAndTheBeanQueryWaitsForTheSms() throws Exception {
		// Only create runs here, unlike Hall.startHall, which also idles the looper, so the next
		// tap comes before the summary the hall waits for.
		RendaBex hall = Robolectric.buildActivity(RendaBex.class).create().get();
		tap(hall, 1); // before the summary arrives: ignored
		assertEquals(1, flipper(hall).getChildCount());

		// The automatic bean query dialog is already up; its positive button sends the SMS to
		// ChargeService.SMS_NUMBER.
		assertEquals("查取游戏豆", String.valueOf(shadowOf(dialog()).getTitle()));
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Hall.idle();
		assertEquals(ChargeService.SMS_NUMBER, Hall.sms().getLastSentTextMessageParams().getDestinationAddress());
		// Sending alone does not switch the dialog to the querying notice; only the sent report
		// does.
		assertFalse(message().startsWith("系统正在查询"));
		Hall.reportSmsSent();
		assertTrue(message().startsWith("系统正在查询") && dialog().isShowing());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		// Now that the summary has been handled, the same tap pushes the challenge page as a
		// second flipper child, listing 小龙 from the default reply.
		tap(hall, 1);
		assertEquals(2, flipper(hall).getChildCount());
		assertTrue(Hall.texts(flipper(hall).getCurrentView()).contains("小龙"));
		// goBack pops to the hall and reloads the battle list, so the count rises by exactly one.
		int loads = battleLists();
		hall.goBack();
		Hall.idle();
		assertEquals(1, flipper(hall).getChildCount());
		assertEquals(loads + 1, battleLists());
		assertFalse(dialog().isShowing()); // the automatic query ran once only
	}

	@Test
	public void beanRowShowsTheLoadedBeansForABoundPhoneElseItsQueryChargesOnlyWhenSent() throws Exception {
		// Keeps the default battle list reply and replaces getuserinfo with a profile that has a
		// phone and 275 beans.
		Files.copy(new File("stubs/server/replies/getbattlelistv03.xml").toPath(), new File(folder.getRoot(), "getbattlelistv03.xml").toPath());
		Files.writeString(new File(folder.getRoot(), "getuserinfo.xml").toPath(),
				"<xml><st>0</st><phone>13912345678</phone><beans>275</beans></xml>");
		Hall.server().setReplies(folder.getRoot());
		// Starting the hall loads the user; with a bound phone, the bean row shows the loaded
		// count instead of the query entry.
		List<String> texts = Hall.texts(Hall.startHall().getWindow().getDecorView());
		assertTrue(texts.contains("275"));
		assertFalse(texts.contains("查取游戏豆"));
		assertFalse(dialog().isShowing()); // the closed progress dialog of the user's load, no query
		// The loaded phone is stored on the shared Apis.MYSELF profile.
		assertEquals("13912345678", Apis.MYSELF.phone);

		Hall.setUp(); // a new start, whose profile has no phone
		RendaBex hall = Hall.startHall();
		assertEquals("查取游戏豆", String.valueOf(shadowOf(dialog()).getTitle()));
		// Clicking the row text reopens the query dialog, and cancelling it must send nothing.
		Hall.find(hall.getWindow().getDecorView(), "查取游戏豆").performClick();
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Hall.idle();
		assertFalse(dialog().isShowing());
		assertNull(Hall.sms().getLastSentTextMessageParams());

		Hall.find(hall.getWindow().getDecorView(), "查取游戏豆").performClick();
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Hall.idle();
		// A failed send result is delivered through the sent intent, so the querying notice must
		// not appear.
		Hall.sms().getLastSentTextMessageParams().getSentIntent().send(SmsManager.RESULT_ERROR_GENERIC_FAILURE);
		Hall.idle();
		assertFalse(message().startsWith("系统正在查询"));
	}

	/**
	 * Writes xml as the battle list reply, runs request through the shared requester and returns
	 * the same request, so its parsed fields can be read inline.
	 */
	private BattleListRequest reply(BattleListRequest request, String xml) throws Throwable {
		Files.write(new File(folder.getRoot(), "getbattlelistv03.xml").toPath(), xml.getBytes("UTF-8"));
		Hall.server().setReplies(folder.getRoot());
		HttpRequester.getInstance().send(null, "http://game.example/cogame/v04/op.jsp", request);
		return request;
	}

	@Test
	public void battleListParsing() throws Throwable {
		// With the default replies, the friends come out in reply order, u3001 to u3003.
		BattleListRequest request = new BattleListRequest();
		HttpRequester.getInstance().send(null, "http://game.example/cogame/v04/op.jsp", request);
		List friends = request.friends;
		String[] ids = { "u3001", "u3002", "u3003" };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(ids[i], ((UserInfo) friends.get(i)).id);
		}
		// An empty reply must leave the parsed list untouched, so the same List object remains and
		// the token keeps its default.
		reply(request, "<xml></xml>");
		assertSame(friends, request.friends);
		assertEquals("来战吧, 我等你!", request.token);
		// head has status 0 but no utk, so the default token stays; adding utk replaces it.
		String head = "<xml><st>0</st><uw>1</uw><uf>1</uf><fee>0</fee>";
		assertEquals("来战吧, 我等你!", reply(request, head + "</xml>").token);
		assertEquals("再来", reply(request, head + "<utk>再来</utk></xml>").token);
	}

	@Test
	public void unreachableServerOrEmptyReplyLeavesTheHallQuiet() throws Exception {
		// The first pass serves an empty battle list reply; the second points the SDK at a port
		// with nothing listening.
		Files.write(new File(folder.getRoot(), "getbattlelistv03.xml").toPath(), new byte[0]);
		// Saved so that the finally block restores the real server for later tests.
		String server = System.getProperty("rendabex.server");
		for (int i = 0; i < 2; i++) {
			if (i == 0) {
				Hall.server().setReplies(folder.getRoot());
			} else {
				System.setProperty("rendabex.server", "127.0.0.1:1");
			}
			try {
				// In both cases the hall stays open, no page is pushed, a retry toast shows and no
				// letter count text appears.
				RendaBex hall = Hall.startHall();
				tap(hall, 1);
				assertFalse(hall.isFinishing());
				assertEquals(1, flipper(hall).getChildCount());
				assertEquals("获取战书信息失败，请重试!", ShadowToast.getTextOfLatestToast());
				assertFalse(Hall.texts(flipper(hall)).toString().contains("封战书"));
			} finally {
				System.setProperty("rendabex.server", server);
			}
		}
	}
}
