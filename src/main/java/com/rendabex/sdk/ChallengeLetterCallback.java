/*
 * Passed to sendChallenge; when it finishes, it calls the game's goBack.
 */
package com.rendabex.sdk;

final class ChallengeLetterCallback implements Callback {
	
	private ChallengeLetterPage page;
	ChallengeLetterCallback(ChallengeLetterPage page){
		this.page = page;
	}

	@Override
	public final void onFinish() {
		page.game.goBack();
	}

}
