/*
 * Holds shared drawables and pixel sizes in static fields that load() fills from the app's
 * resources. load must run before any page reads these fields and before styleButton, which uses
 * the saved Resources. The sizes are dp values scaled by screen density and truncated to int.
 */
package com.rendabex.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

/**
 * The pages' art and sizes, loaded once by the hall activity.
 */
public final class UiStyle {
	public static Drawable entryPressedBackground, entryBackground, hallBackground, listDivider, buttonBackground;
	public static Drawable prizeIcon, acceptIcon, challengeIcon, achievementIcon, profileIcon;
	public static int entryRowHeight, entryPadding, opponentRowHeight, padding;
	private static Resources resources;

	public static void load(Context context) {
		resources = context.getResources();
		entryPressedBackground = resources.getDrawable(R.drawable.entry_pressed_background);
		entryBackground = resources.getDrawable(R.drawable.entry_background);
		hallBackground = resources.getDrawable(R.drawable.hall_background);
		listDivider = resources.getDrawable(R.drawable.list_divider);
		buttonBackground = resources.getDrawable(R.drawable.button_background);
		prizeIcon = resources.getDrawable(R.drawable.prize_icon);
		acceptIcon = resources.getDrawable(R.drawable.accept_icon);
		challengeIcon = resources.getDrawable(R.drawable.challenge_icon);
		achievementIcon = resources.getDrawable(R.drawable.achievement_icon);
		profileIcon = resources.getDrawable(R.drawable.profile_icon);
		// density is the dp-to-pixel factor: at 1.5 a 64 dp row becomes 96 px and 8 dp padding
		// becomes 12 px, and the int cast drops any fraction.
		float density = resources.getDisplayMetrics().density;
		entryRowHeight = (int) (64 * density);
		opponentRowHeight = (int) (48 * density);
		entryPadding = (int) (12 * density);
		padding = (int) (8 * density);
	}

	/** White text on blue, darker while pressed. */
	public static void styleButton(Button button) {
		// A new StateListDrawable is built for each button. The pressed state is added first
		// because states are matched in order, and the empty state set added last matches any
		// state.
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed },
				resources.getDrawable(R.drawable.button_pressed_background));
		background.addState(new int[] {}, resources.getDrawable(R.drawable.button_background));
		button.setBackgroundDrawable(background);
		button.setTextColor(Color.WHITE);
	}
}
