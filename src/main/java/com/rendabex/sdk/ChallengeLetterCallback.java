package com.rendabex.sdk;

/**
 * Once the challenge is sent, returns to the previous page through game.goBack().
 */
final class ChallengeLetterCallback implements SendCallback {
	
	private ChallengeLetterPage page;
	ChallengeLetterCallback(ChallengeLetterPage page){
		this.page = page;
	}

	@Override
	public final void onSent() {
		page.game.goBack();
	}

}
