/*
 * Pauses the game only when the broadcast is a Home press and a level is being played; on any
 * other face or game state the receiver leaves the game as it is.
 */
package com.hl.dsgldb;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hl.Face.FaceGame;
import com.hl.Face.FaceManager;
import com.hl.commdata.Data;

/**
 * The Home key closes the system dialogs with the reason "homekey": a level being played is then
 * paused. MID.onPause already stops the music and the loop.
 */
public class HomeWatcherReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// Calling equals on the constants turns a null action or reason into a failed check.
		if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())
				&& "homekey".equals(intent.getStringExtra("reason"))
				&& FaceManager.CanvasIndex == FaceManager.Face_Game
				&& Data.instance.Face.Game.gameState == FaceGame.gameIng) {
			Data.instance.Face.Game.setGameState(FaceGame.gamePause);
		}
	}
}
