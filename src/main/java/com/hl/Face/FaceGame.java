/*
 * Runs a level: it builds the map, title, player, NPCs, rewards, bullets, effects and main UI,
 * then updates and draws them each frame. Loading is staged by a step number: InitClass creates
 * the objects at step 1, InitDatas resets them at step 2, and InitImage loads one part's images at
 * each later step. gameState selects between play and the pause, win and lose overlays.
 * setGameState prepares an overlay when it is entered, and upData, render and every input handler
 * dispatch on the same state. The tutorial guide, when shown, takes all input ahead of the state
 * dispatch.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.GameEffectPet.EffectPetManager;
import com.hl.GameEffects.EffectManager;
import com.hl.GameMain.MainUi;
import com.hl.GameMain.MapBack;
import com.hl.GameMain.MapTitle;
import com.hl.GameMain.Player;
import com.hl.GameNBullet.NBulletManager;
import com.hl.GameNpc.GameNpcManager;
import com.hl.GameReward.GameRewardManager;
import com.hl.Tooltip.FaceTwosGuide;
import com.hl.Util.MediaUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.dsgldb.MC;

public class FaceGame extends FaceBase {

	public static final int gameIng = 0;
	public static final int gamePause = 1;
	public static final int gameWin = 2;
	public static final int gameLose = 3;
	public FacePause pause;
	public FaceWin win;
	public FaceLose lose;
	/**
	 * Holds one of the four constants above. It should only be changed through setGameState so
	 * that the overlay gets initialised.
	 */
	public int gameState = gameIng;

	public MapBack map;
	public MapTitle mapTitle;
	public MainUi mainUI;
	public Player player;
	public GameNpcManager npcM;
	public EffectManager effectM;
	public EffectPetManager effectPetM;
	public GameRewardManager rewardM;
	public NBulletManager nBulletM;
	/**
	 * While true, a frame in play updates every part. While false, only effects advance.
	 */
	public boolean gameUpdate = true;

	@Override
	public void LoadFace(byte time) {
		// Intype 0 builds and resets the whole level. Any other value only reloads images into the
		// objects that already exist.
		if (Intype == 0) {
			InitClass(time);
			InitDatas(time);
		}
		InitImage(time);
	}

	@Override
	public void ComeFace(MC view, int _Intype) {
		TOOL.OutPut("curlv = "+GameData.curLv);
		Intype = _Intype;
		view.Face.GotoFace(new int[] { 1, 1, 1, 15 }, FaceManager.Face_Game);
	}

	private void init() {
		// Runs before the overlay objects exist; this is fine because the gameIng branch of
		// setGameState only sets gameUpdate.
		setGameState(gameIng);
	}

	@Override
	public void InitClass(byte time) {
		switch (time) {
		case 1:
			init();
			MediaUtil.getDis().pauseAll();
			map = new MapBack();
			mapTitle = new MapTitle();
			player = new Player();
			mainUI = new MainUi();
			npcM = new GameNpcManager();
			effectM = new EffectManager();
			effectPetM = new EffectPetManager();
			rewardM = new GameRewardManager();
			nBulletM = new NBulletManager();
			pause = new FacePause();
			win = new FaceWin();
			lose = new FaceLose();
			break;
		}
	}

	@Override
	public void InitDatas(byte time) {
		switch (time) {
		case 2:
			// Shared level data is reset first, then each part created at step 1, so this step
			// depends on InitClass having run.
			GameData.initData();
			map.initData();
			mapTitle.initData();
			mainUI.InitDatas(time);
			rewardM.initData();
			npcM.initData();
			nBulletM.initData();
			player.initData();
			effectM.initData();
			effectPetM.initData();
			break;
		}

	}

	@Override
	public void InitImage(byte time) {
		// Each loading step loads one part's images, which spreads the work over steps 3 to 15.
		switch (time) {
		case 4:
			map.initImage();
			break;
		case 6:
			mapTitle.initImage();
			break;
		case 10:
			effectM.initImage();
			break;
		case 5:
			player.initImage();
			break;
		case 3:
			mainUI.InitImage(time);
			break;
		case 8:
			npcM.initImage();
			break;
		case 12:
			rewardM.initImage();
			break;
		case 7:
			nBulletM.initImage();
			break;
		case 13:
			effectPetM.initImage();
			break;
		case 14:
			// This step restores the win or lose overlay images when the level is reloaded while
			// already in that state.
			if (gameState == gameWin) {
				Data.instance.Face.Game.win.InitImage((byte) 2);
			} else if (gameState == gameLose) {
				Data.instance.Face.Game.lose.InitImage((byte) 2);
			}
			break;
		case 15:
			// The tutorial guide opens automatically only on level 1.
			if (GameData.curLv == 1) {
				FaceTwosGuide.getDis().showGuide();
			}
			break;
		}
	}

	@Override
	public void render(Canvas g, Paint paint, MC view) {
		// Layers are drawn back to front, so later calls (effects, then UI, then the guide) cover
		// earlier ones. Any state overlay is drawn last, on top of everything.
		map.render(g, paint);
		mapTitle.render(g, paint);
		npcM.render(g, paint);
		rewardM.render(g, paint);
		nBulletM.render(g, paint);
		player.render(g, paint);
		effectPetM.render(g, paint);
		effectM.render(g, paint);
		mainUI.render(g, paint, Data.instance);
		FaceTwosGuide.getDis().render(g, paint, view);

		switch (gameState) {
		case gamePause:
			pause.render(g, paint, view);
			break;
		case gameWin:
			win.render(g, paint, view);
			break;
		case gameLose:
			lose.render(g, paint, view);
			break;
		}
	}

	@Override
	public void upData(MC view) {
		// The whole level freezes while any listed popup or the guide is open.
		if (!view.twosTips.show && !view.twosWindow.show
				&& !view.twosBuild.show && !view.twosBox.show
				&& !view.twosStory.show && !FaceTwosGuide.getDis().show) {
			switch (gameState) {
			case gameIng:
				if (gameUpdate) {
					mainUI.upData(Data.instance);
					map.update();
					mapTitle.update();
					player.update();
					npcM.update(this);
					rewardM.update(this);
					effectM.update();
					effectPetM.update();
					nBulletM.update(this);
				} else {
					effectM.update();
				}
				break;
			case gamePause:
				pause.upData(view);
				break;
			case gameWin:
				win.upData(view);
				break;
			case gameLose:
				lose.upData(view);
				break;
			}
		}
	}

	public int getGameState() {
		return gameState;
	}

	public void setGameState(int _state) {
		// Setting the state it already has does nothing, so an overlay is not reinitialised twice.
		// For example, going from gameIng to gameWin clears gameUpdate, then runs win.InitDatas(1)
		// and win.InitImage(2).
		if (gameState != _state) {
			gameState = _state;
			switch (gameState) {
			case gameIng:
				gameUpdate = true;
				break;
			case gamePause:
				gameUpdate = false;
				Data.instance.Face.Game.pause.InitDatas((byte) 1);
				Data.instance.Face.Game.pause.InitImage((byte) 2);
				break;
			case gameWin:
				gameUpdate = false;
				Data.instance.Face.Game.win.InitDatas((byte) 1);
				Data.instance.Face.Game.win.InitImage((byte) 2);
				break;
			case gameLose:
				gameUpdate = false;
				Data.instance.Face.Game.lose.InitDatas((byte) 1);
				Data.instance.Face.Game.lose.InitImage((byte) 2);
				break;
			default:
				gameUpdate = false;
				break;
			}
		}
	}

	@Override
	public void FreeClass() {
	}

	@Override
	public void FreeDatas() {
	}

	@Override
	public void FreeImage() {
		map.freeImage();
		mainUI.FreeImage();
		player.freeImage();
		npcM.freeImage();
		effectM.freeImage();
		effectPetM.freeImage();
		rewardM.freeImage();
		nBulletM.freeImage();
		mapTitle.freeImage();
		// The lose and win overlays are exited here along with the level's images.
		lose.ExitFace(Data.instance);
		win.ExitFace(Data.instance);
	}

	@Override
	public void keyPressed(int key, MC view) {
		// The guide gets the key first; otherwise the key goes to the UI in play or to the current
		// overlay.
		if (FaceTwosGuide.getDis().show) {
			FaceTwosGuide.getDis().keyPressed(key, view);
		} else {
			switch (gameState) {
			case gameIng:
				mainUI.keyPressed(key, view);
				break;
			case gamePause:
				pause.keyPressed(key, view);
				break;
			case gameWin:
				win.keyPressed(key, view);
				break;
			case gameLose:
				lose.keyPressed(key, view);
				break;
			}
		}
	}

	@Override
	public void keyRelease(int key, MC view) {
		if (FaceTwosGuide.getDis().show) {
			FaceTwosGuide.getDis().keyRelease(key, view);
		} else {
			switch (gameState) {
			case gameIng:
				mainUI.keyRelease(key, view);
				break;
			case gamePause:
				pause.keyRelease(key, view);
				break;
			case gameWin:
				win.keyRelease(key, view);
				break;
			case gameLose:
				lose.keyRelease(key, view);
				break;
			}
		}
	}

	@Override
	public void onTouchDown(float tx, float ty) {
		if (FaceTwosGuide.getDis().show) {
			FaceTwosGuide.getDis().onTouchDown(tx, ty);
		} else {
			switch (gameState) {
			case gameIng:
				mainUI.onTouchDown(tx, ty);
				break;
			case gamePause:
				pause.onTouchDown(tx, ty);
				break;
			case gameWin:
				win.onTouchDown(tx, ty);
				break;
			case gameLose:
				lose.onTouchDown(tx, ty);
				break;
			}
		}
	}

	@Override
	public void onTouchUp(float tx, float ty) {
		if (FaceTwosGuide.getDis().show) {
			FaceTwosGuide.getDis().onTouchUp(tx, ty);
		} else {
			switch (gameState) {
			case gameIng:
				mainUI.onTouchUp(tx, ty);
				break;
			case gamePause:
				pause.onTouchUp(tx, ty);
				break;
			case gameWin:
				win.onTouchUp(tx, ty);
				break;
			case gameLose:
				lose.onTouchUp(tx, ty);
				break;
			}
		}

	}

	@Override
	public void onTouchMove(float tx, float ty) {
		if (FaceTwosGuide.getDis().show) {
			FaceTwosGuide.getDis().onTouchMove(tx, ty);
		} else {
			// Drags are only handled during play; the overlays ignore them.
			switch (gameState) {
			case gameIng:
				mainUI.onTouchMove(tx, ty);
				break;
			case gamePause:
				break;
			case gameWin:
				break;
			case gameLose:
				break;
			}
		}
	}

	@Override
	public void enterFun(int _option) {
	}

	@Override
	public void exitFun() {
		if (FaceTwosGuide.getDis().show) {
			FaceTwosGuide.getDis().exitFun();
		} else {
			switch (gameState) {
			// In play, the back action pauses; while paused it is handed to the pause overlay.
			case gameIng:// 暂停
				setGameState(gamePause);
				break;
			case gamePause:// 继续
				pause.exitFun();
				break;
			case gameWin:
			case gameLose:
				// After a win or loss, mode 0 goes back to the Dialog face and any other mode goes
				// to the Menu face with type 3.
				if (GameData.curMode == 0) {
					Data.instance.Face.Dialog.ComeFace(Data.instance, 0);
				} else {
					Data.instance.Face.Menu.ComeFace(Data.instance, 3);
				}
				break;
			}
		}
	}

}
