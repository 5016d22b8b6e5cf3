package javax.microedition.lcdui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import org.microemu.MIDletBridge;

/**
 * Stand-in for the J2ME runtime's Android activity, which is not to be had: it opens a full
 * window when asked, holds the MIDlet, and setContentView() shows a plain full-screen view and
 * starts the MIDlet (which becomes microemu's current MIDlet).
 */
public class CwaActivity extends Activity {
	private boolean fullWindow;
	private MIDlet midlet;

	public void setFullWindow(boolean fullWindow) {
		this.fullWindow = fullWindow;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (fullWindow) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		super.onCreate(savedInstanceState);
	}

	public void setMIDlet(MIDlet midlet) {
		this.midlet = midlet;
	}

	public void setContentView() {
		setContentView(new View(this));
		MIDletBridge.setCurrentMIDlet(midlet);
		try {
			MIDletBridge.getMIDletAccess(midlet).startApp();
		} catch (MIDletStateChangeException e) {
			finish();
		}
	}
}
