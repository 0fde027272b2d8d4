/*
 * Owns a fixed pool of 200 pickup slots for gold levels. It fills the pool from tile codes in the
 * map, updates and draws every live pickup, collects any pickup the player's box overlaps, and
 * declares a win once the collected counts reach the created counts. Call initData before
 * initImage, because create writes into the pool and bumps the counters.
 */
package com.hl.GameReward;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public class GameRewardManager
{
	public GameRewardBase[]	reward;
	public Bitmap[]			im;
	/**
	 * These count how many of each kind were created. They are the targets that decideResult
	 * compares the collected counts against.
	 */
	public int				starNum;
	public int				taoNum;

	public void initData()
	{
		reward = new GameRewardBase[200];
		this.starNum = 0;
		this.taoNum = 0;
	}

	public void initImage()
	{
		// Images and pickups are only set up on gold levels. On other levels the pool stays all
		// null, so render and update touch nothing.
		if(GameData.goldLv())
		{
			im = new Bitmap[2];
			for(int i = 0; i < im.length; i++)
			{
				im[i] = TOOL.readBitmapFromAssetFile("imGame/imMcReward" + i + ".png");
			}
			for(int i = 0; i < Data.instance.Face.Game.mapTitle.mapTotalLine; i++)
			{
				for(int j = 0; j < Data.instance.Face.Game.mapTitle.mapTotalRow; j++)
				{
					int curValue = Data.instance.Face.Game.mapTitle.mapData[i][j];
					// Tile code 21 places a pickup of kind 0 and 22 places kind 1, centred in a 60
					// px cell. For example, row 2, column 3 gives x = 3*60+30 = 210 and y =
					// 2*60+30 = 150.
					if(curValue == 21)
					{
						create(0, j * 60 + 30, i * 60 + 30, 0);
					}
					else if(curValue == 22)
					{
						create(1, j * 60 + 30, i * 60 + 30, 0);
					}
				}
			}
		}
	}

	public void render(Canvas g, Paint paint)
	{
		for(int i = 0; i < reward.length; i++)
		{
			if(reward[i] != null)
			{
				// The pickup's id doubles as the index into im.
				reward[i].render(g, im[reward[i].id], paint);
			}
		}
	}

	public void update(FaceGame game)
	{
		for(int i = 0; i < reward.length; i++)
		{
			if(reward[i] != null)
			{
				reward[i].update(game);
				if(reward[i].destroy)
				{
					reward[i] = null;
				}
				else if(MathUtils.IsRectCrossing(new int[]
				{ reward[i].getX() - reward[i].width / 2, reward[i].getY() - reward[i].height / 2, reward[i].getX() + reward[i].width / 2, reward[i].getY() + reward[i].height / 2 }, new int[]
				{ game.player.getX() - game.player.width / 2, game.player.getY() - game.player.height, game.player.getX() + game.player.width / 2, game.player.getY() }))
				{
					if(reward[i].id != 0)
					{
						GameData.curGameGetTao++;
						SoundUtil.getDis().play(SoundUtil.sound_addcoin, 0, 0, 1);
						reward[i].destroy = true;
						// After a kind-1 pickup is collected, the loop ends, so the remaining
						// slots are not updated in this frame.
						break;
					}
					else
					{
						GameData.curGameGetStar++;
						SoundUtil.getDis().play(SoundUtil.sound_addcoin, 0, 0, 1);
						reward[i].destroy = true;
					}
				}
			}
		}
		decideResult();
	}

	public void decideResult()
	{
		if(GameData.goldLv())
		{
			// The check only runs on frames where gameLvTime is a multiple of Global.FPS * 2. If
			// both targets are 0, the first such frame wins.
			if((Data.instance.Face.Game.mainUI.gameLvTime % (Global.FPS * 2) == 0))
			{
				if(GameData.curGameGetStar >= starNum && GameData.curGameGetTao >= taoNum)
				{
					Data.instance.Face.Game.setGameState(FaceGame.gameWin);
				}
			}
		}
	}

	public void create(int _id, int _x, int _y, int _num)
	{
		// The first free slot is used. When all 200 are taken, the pickup is silently not created.
		for(int i = 0, length = reward.length; i < length; i++)
		{
			if(reward[i] == null)
			{
				switch(_id)
				{
				case 0:
					starNum++;
					// Kind 0 uses an eight-frame strip, so its frame width is the image width
					// divided by 8.
					reward[i] = new GameReward0(_id, _x, _y, im[_id].getWidth() / 8, im[_id].getHeight(), _num);
					break;
				case 1:
					taoNum++;
					reward[i] = new GameReward1(_id, _x, _y, im[_id].getWidth(), im[_id].getHeight(), _num);
					break;
				}
				break;
			}
		}
	}

	public void freeImage()
	{
		TOOL.releaseImgArr(im);
	}
}
