package com.tom.rendabex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ViewFlipper;

import com.rendabex.sdk.BattleHallPage;
import com.rendabex.sdk.UiStyle;
import com.rendabex.sdk.ViewTag;

/**
 * The battle hall activity: its pages stand in a ViewFlipper, the hall at the bottom.
 */
public class RendaBex extends Activity {
	private ViewFlipper flipper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiStyle.load(this);
		flipper = new ViewFlipper(this);
		setContentView(flipper);
		BattleHallPage.open(this, flipper).showHall();
	}

	/**
	 * Closes the shown page and returns to the one below, whose ViewTag handler runs; from the
	 * hall it closes the activity.
	 */
	public void goBack() {
		int count = flipper.getChildCount();
		if (count <= 1) {
			finish();
			return;
		}
		flipper.setDisplayedChild(count - 2);
		flipper.removeViewAt(count - 1);
		Object tag = flipper.getCurrentView().getTag();
		if (tag instanceof ViewTag && ((ViewTag) tag).handler != null) {
			((ViewTag) tag).handler.onFinish();
		}
	}

	@Override
	public void onBackPressed() {
		goBack();
	}
}
