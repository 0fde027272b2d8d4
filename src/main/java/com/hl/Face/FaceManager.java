/*
 * Owns one instance of each screen and routes each frame's drawing, update and touch events to the
 * one whose id equals the static CanvasIndex. InitClass must build every instance before any
 * dispatch, because the switches call the fields directly. Changing screens goes through GotoFace,
 * which hands the current index and the target id to the Gaps face; a face's own ComeFace, such as
 * FaceLose's, calls it. An id with no case in a switch, including the starting value of
 * CanvasIndex, makes that call do nothing.
 */
package com.hl.Face;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.dsgldb.MC;

public class FaceManager {

	/**
	 * Built in InitClass like the other faces and reached through Face_Select.
	 */
	public FaceSelect select;
	/**
	 * Ids compared against CanvasIndex; an id gets a given kind of call only if it is listed in
	 * that switch below, and the rest are skipped without error.
	 */
	public final static byte Face_Gaps = 0, Face_Logo = 1, Face_Menu = 2,
	Face_Help = 3, Face_ChooseMode = 4, Face_ChooseLv = 5,
	Face_Game = 6, Face_Past = 7 ,Face_Fail = 8,Face_Shop=9,Face_Pays=10,Face_Pause=11,Face_Honor=12,Face_DIALOG=13,
	Face_Func=14,Face_Rank=15,Face_More=16,Face_ScoreExchange=17,Face_HitEgg=18,Face_Twos=19,Face_ChooseG=20,
	Face_ItemTwos=21,Face_Quit=22,Face_ItemBuy=23,Face_Task=24,Face_Select=25,Face_PetShop=26,Face_Story=27,Face_Achieve=28;
	/**
	 * Static and shared by all faces; -123 matches no id, so nothing is drawn, updated or touched
	 * until a valid id is assigned.
	 */
	public static byte CanvasIndex = -123;
	public FaceGaps Gaps;
	public FaceLogo Logo;
	public FaceMenu Menu;
	public FaceRank Rank;
	public FaceChooseMode ChooseMode;
	public FaceChooseLv ChooseLv;
	public FaceTask Task;
	public FaceHelp Help;
	public FaceDialogue Dialog;
	public FaceShop Shop;
	public FacePays Pays;
	public FaceGame Game;
	public FacePause Pass;
	/**
	 * Face_Past dispatches to this FaceWin instance, and Face_Pause dispatches to the FacePause
	 * held in Pass.
	 */
	public FaceWin Past;
	public FaceLose lose;
	public FacePetShop PetShop;
	public FaceStory Story;
	public FaceAchieve Achieve;

	/**
	 * Passes the current CanvasIndex along with the target so the Gaps face knows which face is
	 * being left; time is forwarded unchanged, such as the {1, 1, 1, 2} that FaceLose sends.
	 */
	public void GotoFace(int[] time, byte iFace) {
		Gaps.FaceGoto(CanvasIndex, time, iFace);
	}

	/**
	 * This must run before any dispatch, or the face fields are still null. The logo is entered
	 * last, once every face field has been assigned, because entering a face can reach other faces
	 * through this manager.
	 */
	public void InitClass(MC gameView) {
		select = new FaceSelect();
		Gaps = new FaceGaps();
		Logo = new FaceLogo();
		Menu = new FaceMenu();
		Rank = new FaceRank();
		ChooseMode = new FaceChooseMode();
		ChooseLv = new FaceChooseLv();
		Task = new FaceTask();
		Help = new FaceHelp();
		Dialog = new FaceDialogue();
		Shop = new FaceShop();
		Pays = new FacePays();
		Game = new FaceGame();
		Past = new FaceWin();
		lose = new FaceLose();
		Pass = new FacePause();
		PetShop = new FacePetShop();
		Story = new FaceStory();
		Achieve = new FaceAchieve();
		Logo.ComeFace(gameView, 0);
	}

	/**
	 * Only the face selected by CanvasIndex draws in a given call; Gaps has a case here and in
	 * upData.
	 */
	public void render(Canvas g, Paint paint, MC gameView) {
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.render(g, paint, gameView);
			break;
		case Face_Logo:
			Logo.render(g, paint, gameView);
			break;
		case Face_Menu:
			Menu.render(g, paint, gameView);
			break;
		case Face_Rank:
			Rank.render(g, paint, gameView);
			break;
		case Face_Help:
			Help.render(g, paint, gameView);
			break;
		case Face_ChooseMode:
			ChooseMode.render(g, paint, gameView);
			break;
		case Face_ChooseLv:
			ChooseLv.render(g, paint, gameView);
			break;
		case Face_Task:
			Task.render(g, paint, gameView);
			break;
		case Face_Game:
			Game.render(g, paint, gameView);
			break;
		case Face_Past:
			Past.render(g, paint, gameView);
			break;
		case Face_Pause:
			Pass.render(g, paint, gameView);
			break;
		case Face_Fail:
			lose.render(g, paint, gameView);
			break;
		case Face_Shop:
			Shop.render(g, paint, gameView);
			break;
		case Face_Pays:
			Pays.render(g, paint, gameView);
			break;
		case Face_DIALOG:
			Dialog.render(g, paint, gameView);
			break;
		case Face_Select:
			select.render(g, paint, gameView);
			break;
		case Face_PetShop:
			PetShop.render(g, paint, gameView);
			break;
		case Face_Story:
			Story.render(g, paint, gameView);
			break;
		case Face_Achieve:
			Achieve.render(g, paint, gameView);
			break;
		}
		// Resets the shared Paint after whichever face drew, so colour, alpha or alignment set by
		// one face does not leak into the next frame; it also runs when no face matched.
		paint.reset();
	}

	/**
	 * Advances only the current face, once per call; FaceLose's slide-in, for example, moves 50 px
	 * for each call routed here.
	 */
	public void upData(MC gameView) {
		switch (CanvasIndex) {
		case Face_Gaps:
			Gaps.upData(gameView);
			break;
		case Face_Logo:
			Logo.upData(gameView);
			break;
		case Face_Menu:
			Menu.upData(gameView);
			break;
		case Face_Rank:
			Rank.upData(gameView);
			break;
		case Face_Help:
			Help.upData(gameView);
			break;
		case Face_ChooseMode:
			ChooseMode.upData(gameView);
			break;
		case Face_ChooseLv:
			ChooseLv.upData(gameView);
			break;
		case Face_Task:
			Task.upData(gameView);
			break;
		case Face_Game:
			Game.upData(gameView);
			break;
		case Face_Past:
			Past.upData(gameView);
			break;
		case Face_Pause:
			Pass.upData(gameView);
			break;
		case Face_Fail:
			lose.upData(gameView);
			break;
		case Face_Shop:
			Shop.upData(gameView);
			break;
		case Face_Pays:
			Pays.upData(gameView);
			break;
		case Face_DIALOG:
			Dialog.upData(gameView);
			break;
		case Face_Select:
			select.upData(gameView);
			break;
		case Face_PetShop:
			PetShop.upData(gameView);
			break;
		case Face_Story:
			Story.upData(gameView);
			break;
		case Face_Achieve:
			Achieve.upData(gameView);
			break;
		}
	}

	/**
	 * Touch events reach only the current face; Gaps has no case, so touches while CanvasIndex is
	 * Face_Gaps are dropped.
	 */
	public void onTouchDown(float tx, float ty) {
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchDown(tx, ty);
			break;
		case Face_Menu:
			Menu.onTouchDown(tx, ty);
			break;
		case Face_Rank:
			Rank.onTouchDown(tx, ty);
			break;
		case Face_Help:
			Help.onTouchDown(tx, ty);
			break;
		case Face_ChooseMode:
			ChooseMode.onTouchDown(tx, ty);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchDown(tx, ty);
			break;
		case Face_Task:
			Task.onTouchDown(tx, ty);
			break;
		case Face_Game:
			Game.onTouchDown(tx, ty);
			break;
		case Face_Past:
			Past.onTouchDown(tx, ty);
			break;
		case Face_Pause:
			Pass.onTouchDown(tx, ty);
			break;
		case Face_Fail:
			lose.onTouchDown(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchDown(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchDown(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchDown(tx, ty);
			break;
		case Face_Select:
			select.onTouchDown(tx, ty);
			break;
		case Face_PetShop:
			PetShop.onTouchDown(tx, ty);
			break;
		case Face_Story:
			Story.onTouchDown(tx, ty);
			break;
		case Face_Achieve:
			Achieve.onTouchDown(tx, ty);
			break;
		}
	}
	
	/**
	 * Unlike down and up, there is no Rank case here, so move events are dropped while the rank
	 * face is current.
	 */
	public void onTouchMove(float tx, float ty) {
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchMove(tx, ty);
			break;
		case Face_Menu:
			Menu.onTouchMove(tx, ty);
			break;
		case Face_Help:
			Help.onTouchMove(tx, ty);
			break;
		case Face_ChooseMode:
			ChooseMode.onTouchMove(tx, ty);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchMove(tx, ty);
			break;
		case Face_Task:
			Task.onTouchMove(tx, ty);
			break;
		case Face_Game:
			Game.onTouchMove(tx, ty);
			break;
		case Face_Past:
			Past.onTouchMove(tx, ty);
			break;
		case Face_Pause:
			Pass.onTouchMove(tx, ty);
			break;
		case Face_Fail:
			lose.onTouchMove(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchMove(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchMove(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchMove(tx, ty);
			break;
		case Face_Select:
			select.onTouchMove(tx, ty);
			break;
		case Face_PetShop:
			PetShop.onTouchMove(tx, ty);
			break;
		case Face_Story:
			Story.onTouchMove(tx, ty);
			break;
		case Face_Achieve:
			Achieve.onTouchMove(tx, ty);
			break;
		}
	}
	

	/**
	 * Same routing as onTouchDown, including Rank and leaving out Gaps.
	 */
	public void onTouchUp(float tx, float ty) {
		switch (CanvasIndex) {
		case Face_Logo:
			Logo.onTouchUp(tx, ty);
			break;
		case Face_Menu:
			Menu.onTouchUp(tx, ty);
			break;
		case Face_Rank:
			Rank.onTouchUp(tx, ty);
			break;
		case Face_Help:
			Help.onTouchUp(tx, ty);
			break;
		case Face_ChooseMode:
			ChooseMode.onTouchUp(tx, ty);
			break;
		case Face_ChooseLv:
			ChooseLv.onTouchUp(tx, ty);
			break;
		case Face_Task:
			Task.onTouchUp(tx, ty);
			break;
		case Face_Game:
			Game.onTouchUp(tx, ty);
			break;
		case Face_Past:
			Past.onTouchUp(tx, ty);
			break;
		case Face_Pause:
			Pass.onTouchUp(tx, ty);
			break;
		case Face_Fail:
			lose.onTouchUp(tx, ty);
			break;
		case Face_Shop:
			Shop.onTouchUp(tx, ty);
			break;
		case Face_Pays:
			Pays.onTouchUp(tx, ty);
			break;
		case Face_DIALOG:
			Dialog.onTouchUp(tx, ty);
			break;
		case Face_Select:
			select.onTouchUp(tx, ty);
			break;
		case Face_PetShop:
			PetShop.onTouchUp(tx, ty);
			break;
		case Face_Story:
			Story.onTouchUp(tx, ty);
			break;
		case Face_Achieve:
			Achieve.onTouchUp(tx, ty);
			break;
		}
	}
}
