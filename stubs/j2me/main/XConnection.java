package main;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the game's MIDlet, whose code is not part of this project: it only starts, and
 * ends when told to.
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
