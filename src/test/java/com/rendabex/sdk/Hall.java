package com.rendabex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendabex.stub.GameServer;
import com.tom.rendabex.RendaBex;
import com.tom.rendabex.apis.Apis;
import com.tom.rendabex.apis.CpInvokeOnGameEnd;
import com.tom.rendabex.apis.GameListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: the game's part (Apis set up against the stand-in server, a game listener that keeps
 * the hook it is handed), background tasks run in line, and reading the screen.
 */
public final class Hall implements GameListener {
	private static GameServer server;
	public final List<CpInvokeOnGameEnd> hooks = new ArrayList<CpInvokeOnGameEnd>();

	/** Starts the stand-in server once and sets the SDK up as the game does. */
	public static Hall setUp() throws IOException {
		if (server == null) {
			server = GameServer.start();
			System.setProperty("rendabex.server", server.address());
		}
		server.setReplies(new java.io.File("stubs/server/replies"));
		server.requests.clear();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Hall hall = new Hall();
		Apis.init(RuntimeEnvironment.getApplication(), "u1001", hall);
		return hall;
	}

	public static GameServer server() {
		return server;
	}

	@Override
	public void onStartGame(CpInvokeOnGameEnd onGameEnd) {
		hooks.add(onGameEnd);
	}

	public static RendaBex startHall() {
		RendaBex hall = Robolectric.buildActivity(RendaBex.class).setup().get();
		idle();
		return hall;
	}

	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Every text shown under view, in order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
			}
		}
		return texts;
	}

	/** The first shown view under view whose text is text, or null. */
	public static TextView find(View view, String text) {
		if (view instanceof TextView && view.getVisibility() == View.VISIBLE
				&& text.equals(((TextView) view).getText().toString())) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static ShadowSmsManager sms() {
		return shadowOf(SmsManager.getDefault());
	}

	/** Reports the last SMS as sent, as the phone would. */
	public static void reportSmsSent() throws PendingIntent.CanceledException {
		sms().getLastSentTextMessageParams().getSentIntent().send(Activity.RESULT_OK);
		idle();
	}
}
