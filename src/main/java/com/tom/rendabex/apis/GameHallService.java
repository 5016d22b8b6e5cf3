package com.tom.rendabex.apis;

import com.rendabex.sdk.GamehallService;

/**
 * The API name of the game hall service.
 */
public interface GameHallService extends GamehallService {
}
