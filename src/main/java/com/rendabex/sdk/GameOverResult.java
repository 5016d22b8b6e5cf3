package com.rendabex.sdk;

/**
 * Uploads a game's score ("submitscore"); the reply says whether the user won ("win" is "1") and
 * the gold medals won ("medal").
 */
public final class GameOverResult extends BaseRequest {
	private final String sessionId;
	private final String score;
	private final String extra;
	public boolean won;
	public int medals;

	public GameOverResult(String sessionId, String score, String extra) {
		this.sessionId = sessionId;
		this.score = score;
		this.extra = extra;
	}

	@Override
	protected final void parseResponse() {
		won = "1".equals(data.get("win"));
		medals = ValueParser.parseInt(data.get("medal"), 0);
	}

	@Override
	public final String toString() {
		return toXml("submitscore", "sid", sessionId, "score", score, "extra", extra);
	}
}
