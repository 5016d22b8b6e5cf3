/*
 * Starts the hall with the default replies and checks that its title, the five entry rows and the
 * server's letter and player counts are shown. It also checks that the charge service prices two
 * opponents at 20.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tom.rendabex.RendaBex;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HallStartTest {
	@Before
	public void setUp() throws Exception {
		Hall.setUp();
	}

	@Test
	public void hallShowsEntriesAndCountsFromTheServer() {
		RendaBex hall = Hall.startHall();
		List<String> texts = Hall.texts(hall.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("对战大厅"));
		for (String entry : new String[] { "奖品专区", "我要应战", "下战书", "我的战功", "个人资料" }) {
			assertTrue(entry, texts.contains(entry));
		}
		assertTrue(texts.toString(), texts.contains("(2封战书)"));
		assertTrue(texts.toString(), texts.contains("(3个玩家)"));
		assertEquals(20, com.tom.rendabex.apis.Apis.getInstance().getChargeService().getPrice(2));
	}
}
