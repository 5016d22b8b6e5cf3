package com.rendabex.sdk;

import java.util.List;

/**
 * The user's battles, as shown by AchievementPage.
 */
public final class BattleSummary {
	public List invitesLevel1;
	public List byInvitesLevel1;
	public List invitesLevel2;
	public List byInvitesLevel2;
}
