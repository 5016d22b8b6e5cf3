/*
 * Background task that calls the service's queryRank for the session with the score as a decimal
 * string (for example 1200 becomes "1200") plus extra.
 */
package com.rendabex.sdk;

final class ScoreUploadTask implements ResultTask {
    private ScoreSubmitter owner;
	private final String sessionId;
    private final int score;
	private final String extra;

	ScoreUploadTask(ScoreSubmitter owner, String sessionId, int score, String extra) {
	    this.owner = owner;
		this.sessionId = sessionId;
        this.score = score;
		this.extra = extra;
	}

	@Override
	public final Object load() {
		return owner.service.queryRank(sessionId, String.valueOf(score), extra);
	}
}
