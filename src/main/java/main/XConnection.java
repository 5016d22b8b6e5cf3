package main;

import javax.microedition.midlet.MIDlet;

/**
 * The game's MIDlet. The game's own screens are not part of these files.
 */
public class XConnection extends MIDlet {
	@Override
	protected void startApp() {
	}

	@Override
	protected void pauseApp() {
	}

	@Override
	protected void destroyApp(boolean unconditional) {
		notifyDestroyed();
	}
}
