/*
 * Starts the PetKing5 activity under J2meRunner and checks that its window is fullscreen and that
 * the MIDlet bridge now holds an XConnection.
 */
package com.rendabex.sdk;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import main.XConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;
import org.robolectric.Robolectric;
import com.rendabex.start.J2meRunner;

import tom.pkcwakdbb5_h.src.PetKing5;

@RunWith(J2meRunner.class)
public class GameStartTest {
	@Test
	public void gameStartsItsMidletInAFullWindow() {
		PetKing5 game = Robolectric.buildActivity(PetKing5.class).setup().get();
		// A nonzero masked value means FLAG_FULLSCREEN is set.
		assertNotEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertTrue(MIDletBridge.getCurrentMIDlet() instanceof XConnection);
	}
}
