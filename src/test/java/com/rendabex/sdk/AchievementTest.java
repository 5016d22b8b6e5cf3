/*
 * Robolectric tests for the achievements page and the battle list query behind it, run against the
 * stub server's getbattlelistmorev03 reply. Each test either opens the page from the hall's entry
 * list or calls queryChallengeList directly. The tests edit the shipped XML by string replacement
 * to drop a count or a whole list, then check how the summary and the page react.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.ViewFlipper;

import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private String shipped;

	@Before
	public void setUp() throws Exception {
		Hall.setUp();
		// Each test reads the shipped reply fresh, so every case builds its own variant from the
		// same text.
		shipped = new String(Files.readAllBytes(new File("stubs/server/replies/getbattlelistmorev03.xml").toPath()), "UTF-8");
	}

	/**
	 * The temporary folder holds only this command's file, so tests that switch to it start the
	 * hall before doing so.
	 */
	private void reply(String xml) throws Exception {
		Files.write(new File(folder.getRoot(), "getbattlelistmorev03.xml").toPath(), xml.getBytes("UTF-8"));
		Hall.server().setReplies(folder.getRoot());
	}

	private static BattleSummary query() {
		return Apis.getInstance().getGamehallService().queryChallengeList();
	}

	private static ViewFlipper openAchievements(RendaBex hall) {
		ListView entries = (ListView) PrizeZoneTest.find(hall.getWindow().getDecorView(), ListView.class);
		// Position 3 of the hall's entry list opens the achievements; the row view comes from the
		// adapter because performItemClick takes a view.
		entries.performItemClick(entries.getAdapter().getView(3, null, entries), 3, 3);
		Hall.idle();
		return (ViewFlipper) PrizeZoneTest.find(hall.getWindow().getDecorView(), ViewFlipper.class);
	}

	@Test
	public void achievementsFromTheHall() {
		RendaBex hall = Hall.startHall();
		ViewFlipper flipper = openAchievements(hall);
		List<String> texts = Hall.texts(flipper.getCurrentView());
		// Opening pushes one page, so the flipper holds the hall and the achievements page.
		assertEquals(2, flipper.getChildCount());
		assertTrue(texts.toString(), texts.contains("我的战功"));
		assertTrue(texts.toString(), texts.contains("一级战书 (2)"));
		assertTrue(texts.toString(), texts.contains("小龙  胜  我发起"));
		assertTrue(texts.toString(), texts.contains("b504  负  对方发起"));
		assertTrue(texts.toString(), texts.contains("二级应战 (0)"));
	}

	@Test
	public void aMissingCountFailsTheFetchAndTheHallStays() throws Exception {
		RendaBex hall = Hall.startHall();
		// Dropping the w1 count fails the fetch, showing a toast and pushing no page; the loop
		// checks that dropping any of the other three counts makes the query return null as well.
		reply(shipped.replace("<w1>8</w1>", ""));
		ViewFlipper flipper = openAchievements(hall);
		assertEquals("获取战功信息失败，请重试!", ShadowToast.getTextOfLatestToast());
		assertEquals(1, flipper.getChildCount());
		for (String count : new String[] { "<f1>1</f1>", "<w2>5</w2>", "<f2>2</f2>" }) {
			reply(shipped.replace(count, ""));
			assertNull(count, query());
		}
	}

	@Test
	public void eachListIsFreshAndItsKeyDecidesTheDirection() throws Exception {
		BattleSummary summary = query();
		List[] lists = { summary.invitesLevel1, summary.byInvitesLevel1, summary.invitesLevel2, summary.byInvitesLevel2 };
		int[] sizes = { 2, 1, 1, 0 };
		// fromSelf is expected per list: true for both level-1 lists and false for both level-2
		// lists, for every entry in them.
		boolean[] fromSelf = { true, true, false, false };
		for (int i = 0; i < lists.length; i++) {
			assertEquals(sizes[i], lists[i].size());
			for (Object battle : lists[i]) {
				assertEquals("list " + i, fromSelf[i], ((BattleInvite) battle).fromSelf);
			}
		}
		// (?s) lets the dot match newlines, so the whole l2inv element is removed. invitesLevel2
		// then comes back null, not empty, and the other lists still parse.
		reply(shipped.replaceAll("(?s)<l2inv>.*</l2inv>", ""));
		summary = query();
		assertNull(summary.invitesLevel2);
		assertEquals(1, summary.byInvitesLevel1.size());
	}

	@Test
	public void propsKeepTheirNameTimeAndImage() throws Throwable {
		BattleListMoreRequest request = new BattleListMoreRequest();
		// Sends the request directly with a null context to check how a BattleProp's name, time
		// and image are parsed.
		HttpRequester.getInstance().send(null, "http://game.example/cogame/v04/op.jsp", request);
		BattleProp prop = (BattleProp) request.props.get(0);
		assertEquals("双倍积分卡 2026-12-20 card.png", prop.name + " " + prop.time + " " + prop.image);
	}
}
