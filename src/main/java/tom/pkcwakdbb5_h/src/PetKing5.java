/*
 * Android activity that runs full screen, creates an XConnection, registers it with the base
 * activity as its MIDlet, then sets the content view.
 */
package tom.pkcwakdbb5_h.src;

import android.os.Bundle;

import javax.microedition.lcdui.CwaActivity;

import main.XConnection;

public class PetKing5 extends CwaActivity {

	/**
	 * Stays null until onCreate runs.
	 */
	XConnection instance = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// We want a full screen window
		setFullWindow(true);

		super.onCreate(savedInstanceState);

		instance = new XConnection();
		setMIDlet(instance);
		setContentView();

	}


}
