/*
 * Holds the game's save state in static fields and converts it to and from one '|'-separated
 * string. LoadData reads the string via TOOL.readString(context), assigns fields by a running
 * index in the same order SaveData writes them, then resets the per-day counters when the stored
 * day differs from MathUtils.getCurrentDate(). SaveData rebuilds the string and passes it to
 * TOOL.SaveStr, so context must be set before either call. Outside loading, Stone, SaoDqNum and
 * playerExp are private and change through setters that add a delta and then clamp or recompute
 * dependent values.
 */
package com.hl.commdata;

import android.content.Context;

import com.hl.Util.MathUtils;
import com.hl.Util.TOOL;
import com.hl.dsgldb.MC;

/**************************************************************
 * 游戏需要存储、载入的相关数据
 ***************************************************************/

public class Data
{
	public static MC instance;
	public static Context context;
	public static int canvasIndex;
	
	/** 游戏时间 */
	public static int LoginGameTime=0;//登录时间
	/**
	 * Day stamp of the last daily reset; any value not equal to today's date string makes LoadData
	 * run the reset and overwrite it.
	 */
	public static String loginTimePerDay="11112233";
	public static String SignInDate="11112233";
	
	/** 用户属性 */
	public static int SignInTime=0;//签到次数
	/**
	 * Kept at zero or above by setStone.
	 */
	private static int Stone=0; //玩家水晶
	private static int Gold=0; //玩家金币
	/** 最大游戏关数 */
	public static int MaxLv=1;
	public static int NewGuidStep=0;
	public static int isMusic=1;
	public static int isSound=1;
	private static int SaoDqNum=0;
	public static int PayRMBNum=0;
	public static int IphoneExchangeNum=0;
	public static int LuckTime=0;
	public static int RankPackage=0;
	/**
	 * -1 when no pet is selected and no save has been loaded.
	 */
	public static int CurFightPetID=-1; 
	
	/**
	 * Array lengths fix the save layout: each element takes one '|' field, so resizing any array
	 * shifts every later field and breaks loading of earlier saves.
	 */
	public static int[] taskRewardData=new int[5];
	public static int[] starLv=new int[30];
	public static int[] scoreLv=new int[30];
	public static int[] titleReward=new int[9];
	public static int[] RankScoreData=new int[10];
	
	
	/** 玩家属性 */
	public static int playerLevel=1;
	private static int playerExp=0;
	public static int[] playerEquipStateData=new int[6]; //玩家装备栏状态 0为未激活，1为已激活
	/**
	 * Starts with every slot at 1 until a save overwrites it.
	 */
	public static int[] playerEquipData={1,1,1,1,1,1};   //玩家装备栏数据
	public static int[] playerSkillData=new int[6];
	public static int[] playerPetData=new int[5]; //神器 0--未拥有 1--未解锁,2--已解锁
	public static int[] playerItemData=new int[6]; //道具
	public static int playerVipLv=0;
	public static int onLineGetRewardTime=1;
	public static int playerChallengeNum=0;
	public static int rewardLvTime=3;
	
	/** 玩家游戏内数据 */
	public static int gameDayWinNum=0; //胜利场次
	public static int gameDayKillNum=0; //猎杀怪物
	public static int gameDayUseGoldNum=0; //使用水晶
	public static int gameDayUseItemNum=0; //使用道具
	
	public static int getStone()
	{
		return Stone;
	}
	/**
	 * Adds a delta rather than assigning. A negative delta counts its full size into today's
	 * spending even when the balance is smaller: with Stone 30, setStone(-50) gives -20, clamped
	 * to 0, and gameDayUseGoldNum grows by 50.
	 */
	public static void setStone(int _num)
	{
		Stone+=_num;
		if(_num<0)
		{
			gameDayUseGoldNum+=Math.abs(_num);
		}
		if(Stone<=0)
		{
			Stone=0;
		}
	}
	public static int getSaoDqNum()
	{
		return SaoDqNum;
	}
	/**
	 * Also adds a delta and clamps at zero, but unlike setStone it updates no daily counter.
	 */
	public static void setSaoDqNum(int _num)
	{
		SaoDqNum+=_num;
		if(SaoDqNum<=0)
		{
			SaoDqNum=0;
		}
	}
	
	/**
	 * Fills the first empty (zero) slot if there is one; otherwise it overwrites the first slot,
	 * scanning from index 0, whose score is lower. With a full table starting 50, 80, a score of
	 * 60 replaces the 50 at index 0, not necessarily the lowest entry. Returns false when no slot
	 * changed.
	 */
	public static boolean refreshRankScore(int score)
	{
		int i;
		for(i=0; i<RankScoreData.length; i++)
		{
			if(RankScoreData[i]==0)
			{
				RankScoreData[i]=score;
				return true;
			}
			
		}
		for(i=0; i<RankScoreData.length; i++)
		{
			if(score>RankScoreData[i])
			{
				RankScoreData[i]=score;
				return true;
			}
		}
		return false;
	}
	
	public static int getPlayerExp()
	{
		return playerExp;
	}
	/**
	 * Experience is cumulative and stops growing once the level reaches GameData.PLAYER_MAX_LEVEL;
	 * each gain recomputes the level from the new total.
	 */
	public static void setPlayerExp(int value)
	{
		if(playerLevel<GameData.PLAYER_MAX_LEVEL)
		{
			playerExp+=value;
			refurshPlayerLevel();
		}
	}
	/**
	 * Walks the levels from 1, subtracting each level's requirement while the remainder still
	 * covers it. If level 1 needs 100 and level 2 needs 200, a total of 250 leaves 150 after level
	 * 1, which is below 200, so the level becomes 2.
	 */
	private static void refurshPlayerLevel()
	{
		int lv=1;
		int exp=playerExp;
		while(exp>=GameData.getPlayerCurLvTotalExp(lv))
		{
			exp-=GameData.getPlayerCurLvTotalExp(lv);
			lv++;
		}
		playerLevel=lv;
		if(playerLevel>GameData.PLAYER_MAX_LEVEL)
		{
			playerLevel=GameData.PLAYER_MAX_LEVEL;
		}
	}
	/**
	 * Repeats the same walk and returns the leftover instead of the level; in the example above
	 * that is 150, progress toward the next level.
	 */
	public static int getPlayerCurLvExp()
	{
		int lv=1;
		int exp=playerExp;
		while(exp>=GameData.getPlayerCurLvTotalExp(lv))
		{
			exp-=GameData.getPlayerCurLvTotalExp(lv);
			lv++;
		}
		
		return exp;
	}

	public static void LoadData()
	{
		String data=TOOL.readString(context);
		
		// An empty or one-character save keeps the defaults, but the daily reset below still runs.
		if(data.length()>1)
		{
			try
			{
				// Fields are read by position only, so this order must match SaveData exactly.
				String[] DataInfo=TOOL.splitString(data, "|");
				int s=0;
				LoginGameTime=TOOL.strToInt(DataInfo[s]);
				s++;
				loginTimePerDay=DataInfo[s];
				s++;
			    SignInDate=DataInfo[s];
			    s++;
				
				SignInTime=TOOL.strToInt(DataInfo[s]);
				s++;
				
				Stone=TOOL.strToInt(DataInfo[s]);
				s++;
				Gold=TOOL.strToInt(DataInfo[s]);
				s++;
				
				MaxLv = TOOL.strToInt(DataInfo[s]);
		    	// A missing or bad value still leaves at least the first level open.
		    	if(MaxLv<1)
		    	{
		    		MaxLv=1;
		    	}
			    s++;
			    NewGuidStep=TOOL.strToInt(DataInfo[s]);
			    s++;
			    isMusic=TOOL.strToInt(DataInfo[s]);
			    s++;
			   
			    isSound=TOOL.strToInt(DataInfo[s]);
			    s++;
			    SaoDqNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    
			    PayRMBNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    IphoneExchangeNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    LuckTime=TOOL.strToInt(DataInfo[s]);
			    s++;
			    RankPackage=TOOL.strToInt(DataInfo[s]);
			    s++;
			    CurFightPetID=TOOL.strToInt(DataInfo[s]);
			    s++;
			    playerVipLv=TOOL.strToInt(DataInfo[s]);
			    s++;
			    onLineGetRewardTime=TOOL.strToInt(DataInfo[s]);
			    s++;
			    
			    playerChallengeNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    rewardLvTime=TOOL.strToInt(DataInfo[s]);
			    s++;
			    
			    gameDayWinNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    gameDayKillNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    gameDayUseGoldNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    gameDayUseItemNum=TOOL.strToInt(DataInfo[s]);
			    s++;
			    
			    playerLevel=TOOL.strToInt(DataInfo[s]);
			    s++;
			    playerExp=TOOL.strToInt(DataInfo[s]);
			    s++;
			   
				
				for(int i=0; i<playerEquipStateData.length; i++)
				{
					playerEquipStateData[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<playerEquipData.length; i++)
				{
					playerEquipData[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<playerSkillData.length; i++)
				{
					playerSkillData[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<playerPetData.length; i++)
				{
					playerPetData[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<playerItemData.length; i++)
				{
					playerItemData[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				
				
				for(int i=0; i<taskRewardData.length; i++)
				{
					taskRewardData[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<starLv.length; i++)
				{
					starLv[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<scoreLv.length; i++)
				{
					scoreLv[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				for(int i=0; i<titleReward.length; i++)
				{
					titleReward[i]=TOOL.strToInt(DataInfo[s]);
					s++;
				}
				
			}
			catch(Exception e)
			{
				// A failure partway through keeps the fields already read and the defaults for the
				// rest, then carries on to the daily check.
				TOOL.OutPut("Data loadData happend error :"+e.getMessage());
			}
		}
		
		
		// Runs after any load, including a first start, so the day stamp is always set to today.
		if(!TOOL.equalString(loginTimePerDay, MathUtils.getCurrentDate()))
		{
		    //每天的刷新
		    loginTimePerDay=MathUtils.getCurrentDate();
		    LuckTime=0;
	    	gameDayWinNum=0; //胜利场次
	    	gameDayUseGoldNum=0; //使用水晶
	    	gameDayUseItemNum=0; //使用道具
	    	gameDayKillNum=0;
	    	rewardLvTime=3;
	    	// The sign-in count starts over only at a day change once it has reached 16.
	    	if(SignInTime>=16)
	    	{
	    		SignInTime=0;
	    	}
	    }
	}
	
	public static String SaveData()
	{
		// The trailing numbers give each value's field index: 26 single values, then the arrays,
		// 129 fields in all (0-128).
		String gamedata = LoginGameTime+"|"+//0
							loginTimePerDay+"|"+//1
							SignInDate+"|"+//2
							SignInTime+"|"+//3
							
							Stone+"|"+//4
							Gold+"|"+//5
							MaxLv+"|"+//6
							NewGuidStep+"|"+//7
							
							isMusic+"|"+//8
							isSound+"|"+//9
							SaoDqNum+"|"+//10
							PayRMBNum+"|"+//11
							IphoneExchangeNum+"|"+//12
							LuckTime+"|"+//13
							RankPackage+"|"+//14
							CurFightPetID+"|"+//15
							playerVipLv+"|"+//16
							onLineGetRewardTime+"|"+//17
							playerChallengeNum+"|"+//18
							rewardLvTime+"|"+//19
							
							
							gameDayWinNum+"|" +//20
							gameDayKillNum+"|" +//21
							gameDayUseGoldNum+"|" +//22
							gameDayUseItemNum+"|" +//23
							
							playerLevel+"|" +//24
    						playerExp+"|" +//25
							
							TOOL.arrToStr(playerEquipStateData,"|")+//26-31
							TOOL.arrToStr(playerEquipData,"|")+//32-37
							TOOL.arrToStr(playerSkillData,"|")+//38-43
							TOOL.arrToStr(playerPetData,"|")+//44-48
							TOOL.arrToStr(playerItemData,"|")+//49-54
							TOOL.arrToStr(taskRewardData,"|")+//55-59
    						TOOL.arrToStr(starLv,"|")+//60-89
							TOOL.arrToStr(scoreLv,"|")+//90-119
    						TOOL.arrToStr(titleReward,"|")+//120-128
							"";
		// Writes the string to storage and also returns it to the caller.
		TOOL.SaveStr(gamedata, context);
		return gamedata;
	}
	
	
}
