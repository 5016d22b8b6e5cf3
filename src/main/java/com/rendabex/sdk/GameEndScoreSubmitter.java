/*
 * Adapts the CpInvokeOnGameEnd game-end hook to the static GameHallServiceImpl.submitScore. It
 * forwards the activity, score and extra together with the core service given at construction.
 */
package com.rendabex.sdk;

import android.app.Activity;

import com.tom.rendabex.apis.CpInvokeOnGameEnd;

final class GameEndScoreSubmitter implements CpInvokeOnGameEnd {
    GameEndScoreSubmitter(GameHallServiceImpl gameHallServiceImpl) {
        core = gameHallServiceImpl;
    }

    private GameHallServiceImpl core;

    @Override
    public final void submitScore(Activity activity, int score, String extra) {
        GameHallServiceImpl.submitScore(core, activity, score, extra);
    }
}
