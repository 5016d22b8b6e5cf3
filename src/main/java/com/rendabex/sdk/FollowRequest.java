/*
 * Builds the body of a follow or unfollow request from the command and two user ids.
 */
package com.rendabex.sdk;

/**
 * Follows or unfollows a player ("follow", "unfollow").
 */
final class FollowRequest extends BaseRequest {
	private final String command;
	private final String uid;
	private final String targetId;

	FollowRequest(String command, String uid, String targetId) {
		this.command = command;
		this.uid = uid;
		this.targetId = targetId;
	}

	@Override
	public final String toString() {
		// E.g. follow, u1, t2 give <xml><cmd>follow</cmd><uid>u1</uid><fid>t2</fid></xml>.
		return toXml(command, "uid", uid, "fid", targetId);
	}
}
