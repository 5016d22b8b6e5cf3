/*
 * Runs the hall once against the stub game server and prints what it shows. The test points the
 * "rendabex.server" property at the server, makes async tasks run inline, registers this class as
 * the game listener, builds the hall activity and drains the main looper. It then prints every
 * visible text view and any showing dialog before stopping the server.
 */
package com.rendabex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendabex.stub.GameServer;
import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;
import com.tom.rendabex.apis.CpInvokeOnGameEnd;
import com.tom.rendabex.apis.GameListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Start example of the hall: plays the game's part against the stand-in server and prints the
 * hall's screen. Run: mvn -q test -Dtest=HallStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HallStart implements GameListener {
	private RendaBex hall;

	@Test
	public void start() throws Exception {
		GameServer server = GameServer.start();
		System.setProperty("rendabex.server", server.address());
		// Runs each AsyncTask on the calling thread, so its server round trip has finished before
		// the screen is printed.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Apis.init(RuntimeEnvironment.getApplication(), "u1001", this);
		hall = Robolectric.buildActivity(RendaBex.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== screen ==");
		print(hall.getWindow().getDecorView());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog: " + shadowOf(dialog).getTitle() + " ==\n" + shadowOf(dialog).getMessage());
		}
		server.stop();
	}

	/** The game reports a score of 100 when its game ends. */
	@Override
	public void onStartGame(CpInvokeOnGameEnd onGameEnd) {
		// Acts as a game that ends at once with a score of 100 and an empty session id.
		onGameEnd.submitScore(hall, 100, "");
	}

	private static void print(View view) {
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		}
		// Depth-first walk; the instanceof test in the condition gives zero passes for views that
		// are not groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
