package com.rendabex.start;

import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.microemu.MIDletBridge;
import org.robolectric.Robolectric;

import tom.pkcwakdbb5_h.src.PetKing5;

/**
 * Start example of the game: launches PetKing5 on the J2ME stand-in and prints what it shows.
 * Run: mvn -q test -Dtest=GameStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(J2meRunner.class)
public class GameStart {
	@Test
	public void start() {
		PetKing5 game = Robolectric.buildActivity(PetKing5.class).setup().get();
		int flags = game.getWindow().getAttributes().flags;
		System.out.println("activity: " + game.getClass().getName());
		System.out.println("full window: " + ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0));
		System.out.println("content: " + game.findViewById(android.R.id.content));
		System.out.println("running MIDlet: " + MIDletBridge.getCurrentMIDlet());
	}
}
