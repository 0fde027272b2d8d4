/*
 * Holds the game's shared static state and data tables, and the helpers that turn them into
 * rewards, stats, display text and payment effects. Stage code reads and writes the per-level
 * counters and screen offset, and initData clears them between levels. The stat getters add
 * level-based base values to equipment bonuses from getEquipAddSxNum, using the equipment state
 * and levels kept in Data. A purchase starts with startPay, which clears GameRuning and hands the
 * id to DangBeiPort. successPay then applies the reward by PAY_ID and saves, and cancelFun handles
 * a declined revive.
 */
package com.hl.commdata;

import com.hl.Face.FaceManager;
import com.hl.Tooltip.FaceTwosVip;
import com.hl.Util.TOOL;
import com.hl.dsgldb.DangBeiPort;
import com.hl.dsgldb.MID;

import java.util.Random;

public class GameData {
	public static final String GAME_NAME = "大圣归来之降魔";
	// -------------货币-------------
	public static final int RMB_TO_TOKEN = 1;
	public static final int TOKEN_TO_STONE = 1000;// 通宝与金币的比例
	// ---------------货币名-------------------
	public static final String TOKEN_TYPE0_NAME = "元";
	public static final String TOKEN_TYPE1_NAME = "通宝";
	public static final String TOKEN_TYPE2_NAME = "金币";

	public static final int gameMapPY = 15;
	public static Random ran = new Random();
	// ===========================
	// -----------------------模式与关卡----------------------
	public static int curMode = 0;
	/**
	 * Level number starting at 1. goldLv, timeLv and getGold read it.
	 */
	public static int curLv = 1;
	public static int curGameLoft = 0;
	public static boolean hasGetAllCard = false;
	/**
	 * Resets only the per-level counters and the screen offset. curLv, curMode and
	 * curGameStopTotalTimes are left unchanged.
	 */
	public static void initData() {
		hasGetAllCard = false;
		curGameGetGold = 0;
		curGameKillNpc = 0;
		curGameKillBoss = 0;
		curGameGetKey = 0;
		curGameGetStar = 0;
		curGameGetTao = 0;
		screenY=0;
		screenX=0;
		// Setting the stop count back to 0 makes setScreenX use the first threshold, 200, again.
		curGameStopTimes=0;
		curGameStop=false;
		curGameReliveTime=0;
	}
	// -------------------地图最大移动-----------------

	private static int screenX = 0;

	public static int getScreenX() {
		return screenX;
	}

	/**
	 * Adds the delta first, so gold and time levels return early with the move already applied and
	 * never stop. Elsewhere only a negative delta is checked, against a threshold picked by
	 * curGameStopTimes, which must be 0..3. For example, with stop count 0, screenX -195 and _sx
	 * -10, the sum is -205 and |-205| >= 200. The stage is marked stopped and screenX goes back to
	 * -195. Positive deltas are never blocked.
	 */
	public static void setScreenX(int _sx) {
		screenX += _sx;
		if (goldLv() || timeLv()) {
			return;
		}
		if (_sx < 0) {// 主角向右走
			if (Math.abs(screenX) >=new int[] { 200, 1000, 2000, 3200 }[curGameStopTimes]) {
				if (!curGameStop) {
					curGameStop = true;
					// createZl runs only on the change from not stopped to stopped, and only when
					// the stop count is above 0. The first threshold stops the screen without it.
					if (curGameStopTimes > 0) {
						Data.instance.Face.Game.npcM.createZl();
					}
				}
				// Undoing the step pins screenX at its previous value. Each later negative step
				// while past the threshold is added and then removed again.
				screenX -= _sx;
			}
		}
	}

	private static int screenY = 0;

	public static int getScreenY() {
		return screenY;
	}

	public static void setScreenY(int _sy) {
		// No limit or stop check here, unlike setScreenX.
		screenY += _sy;
	}
	// --------------------是否为金币之地-----------------
	public static boolean goldLv() {
		// The second level of each block of five, and only in mode 0.
		if ((curLv == 2 || curLv == 7 || curLv == 12 || curLv == 17 || curLv == 22 || curLv == 27)
				&& curMode == 0) {
			return true;
		}
		return false;
	}

	// --------------------是否为时空花开-----------------
	public static boolean timeLv() {
		// The fourth level of each block of five, and only in mode 0.
		if ((curLv == 4 || curLv == 9 || curLv == 14 || curLv == 19 || curLv == 24 || curLv == 29)
				&& curMode == 0) {
			return true;
		}
		return false;

	}

	// -----------------------------------------
	// 本关卡获得金币
	public static int curGameGetGold = 0;
	// 本关卡杀死怪物
	public static int curGameKillNpc = 0;
	// 本关卡杀死boss
	public static int curGameKillBoss = 0;
	// 本关卡获得钥匙
	public static int curGameGetKey = 0;
	// 本关卡获得美猴符
	public static int curGameGetStar = 0;
	// 本关卡获得仙桃
	public static int curGameGetTao = 0;
	// 本次关卡暂停次数
	public static int curGameStopTimes = 0;
	// 本次关卡是否暂停
	public static boolean curGameStop = false;
	// 本次关卡暂停总次数
	public static int curGameStopTotalTimes = 3;
	// 本次战斗复活次数
	public static int curGameReliveTime = 0;
	// -----------------------------------------------------
	/** 获取经验 */
	public static int getExp(int _lv) {
		int totalExp = 0;
		// posInBlock is the position inside a block of five levels (1..5), and block is the block index.
		// _lv must be 1..30 for block to fit the six-entry table.
		int posInBlock = (_lv - 1) % 5 + 1;
		int block = (_lv - 1) / 5;
		int divisor = new int[] { 15, 30, 30, 30, 30, 30 }[block];
		// Each block sums a fixed range of per-level totals: ten levels for blocks 0 to 2 and five
		// levels for blocks 3 to 5. For _lv 7, posInBlock is 2 and block is 1, so levels 11..20
		// are summed: 10*41075 + 1000 = 411750.
		if (_lv <= 5) {
			for (int i = 1; i <= 10; i++) {
				totalExp += getPlayerCurLvTotalExp(i);
			}
		} else if (_lv <= 10) {
			for (int i = 11; i <= 20; i++) {
				totalExp += getPlayerCurLvTotalExp(i);
			}
		} else if (_lv <= 15) {
			for (int i = 21; i <= 30; i++) {
				totalExp += getPlayerCurLvTotalExp(i);
			}
		} else if (_lv <= 20) {
			for (int i = 31; i <= 35; i++) {
				totalExp += getPlayerCurLvTotalExp(i);
			}
		} else if (_lv <= 25) {
			for (int i = 36; i <= 40; i++) {
				totalExp += getPlayerCurLvTotalExp(i);
			}
		} else {
			for (int i = 41; i <= 45; i++) {
				totalExp += getPlayerCurLvTotalExp(i);
			}
		}

		// Dividing first truncates before scaling by position. For _lv 7: 411750/30 = 13725, times
		// 2 gives 27450.
		return totalExp / divisor * posInBlock;
	}
	/** 取得金币 */
	public static int getGold(int lv){
		// The result comes from curLv, not from the argument. For example, curLv 3 gives 3*50 +
		// 300 = 450.
		return curLv*50+300;
	}

	// =======================================================
	// ---------------- 模式1关卡(0-8)--------------------
	public static int getExpMode1(int _loft) {
		// _loft must be 0..8. Step 0 sums ten levels (11..20) and each later step sums five. Step
		// 0 gives 411750/10 = 41175.
		int startLv = new int[] { 11, 21, 26, 31, 36, 41, 46, 51, 56 }[_loft];
		int endLv = new int[] { 20, 25, 30, 35, 40, 45, 50, 55, 60 }[_loft];
		int totalExp = 0;
		for (int i = startLv; i <= endLv; i++) {
			totalExp += getPlayerCurLvTotalExp(i);
		}
		return totalExp / 10;
	}

	/** 取得当前通关金币 */
	public static int getGoldMode1(int _loft) {
		// Grows with the square of the step: step 0 gives 3200 and step 8 gives 81*200 + 3000 =
		// 19200.
		return (_loft + 1) * (_loft + 1) * 200 + 3000;
	}

	public static int getPlayerCurLvTotalExp(int level) {
		// Cubic in level. Level 10 gives 10*1000 + 100 = 10100, which getExp and getExpMode1 add
		// up over ranges.
		return level * level * level * 10 + 100;
	}

	
	// ===================人物属性升级规则==================
	/**
	 * 取得玩家当前等级生命值总数
	 * 
	 * @param level
	 *            当前等级
	 */
	private static int getPlayerHp(int level) {
		return level * 500;
	}

	/**
	 * 取得玩家当前等级法力值总数
	 * 
	 * @param level
	 *            当前等级
	 */
	private static int getPlayerActMagic(int level) {
		return level * 50+200;
	}

	/**
	 * 取得玩家当前等级攻击力
	 * 
	 * @param level
	 *            当前等级
	 */
	private static int getPlayerActPhysics(int level) {
		return level * 20 + 50;
	}

	/**
	 * 取得玩家当前等级防御力
	 * 
	 * @param level
	 *            当前等级
	 */
	private static int getPlayerSave(int level) {
		return level * 5 + 10;
	}

	// ---------------------神器信息----------------------------
	private static String[][] playerEquipData = {
	//0名称
	//1介绍
	//2属性0力量 1智力 2意志 3生命
	{ "凤翅紫金冠", "增加攻击伤害", "2" },//0
			{ "锁子黄金甲", "增加法力伤害", "1" },//1
			{ "藕丝步云履", "增加防御值", "3" },//2
			{ "如意金箍棒", "增加生命值", "0" },//3
			{ "赤云玄铁裤", "增加攻击伤害", "2" },//4
			{ "足下筋斗云", "增加生命值", "0" },//5
	};
	// ====================神器==========================
	/**
	 * 添加力量 智力 意志<br>
	 * 1<br>
	 * 2<br>
	 * 3<br>
	 * 4<br>
	 * 5<br>
	 * 6<br>
	 * 7<br>
	 * 8<br>
	 * 9<br>
	 * 10
	 */
	private static int[][] equipAddSxNum = {//0力量 1智力 2意志 3生命
	{ 400, 500, 300, 20 }, { 800, 900, 500, 40 }, { 1200, 1300, 700, 60 },
			{ 1600, 1700, 1000, 80 },
			{ 2000, 2100, 1300, 100 }, { 2500, 2600, 1600, 120 },
			{ 3100, 3200, 2000, 140 },
			{ 3700, 3800, 2400, 160 }, { 4300, 4400, 2800, 180 },
			{ 5100, 5200, 3300, 210 }, };

	/** 获得神器属性 */
	public static int getEquipAddSxNum(int equipID, int equipLv) {
		//0名称
		//1介绍
		//2属性0力量 1智力 2意志 3生命
		int _lv = equipLv - 1;
		// The level is 1-based and capped at table row 9. A level of 0 gives -1, so the loop is
		// skipped and the bonus is 0.
		if (_lv > 9) {
			_lv = 9;
		}
		// The third string of the equipment row picks the column. Equipment 0 and 4 use column 2,
		// 1 uses column 1, 2 uses column 3, and 3 and 5 use column 0. For example, equipment 3 at
		// level 10 sums column 0 to 24700.
		int _sx = TOOL.strToInt(playerEquipData[equipID][2]);
		int num = 0;
		// The bonus is cumulative over rows 0.._lv in the stat column. For example, equip 0 uses
		// column 2, so level 3 gives 300+500+700 = 1500.
		for (int i = 0; i <= _lv; i++) {
			num += equipAddSxNum[i][_sx];
		}
		return num;
	}

	/** 获取神器名称 */
	public static String getEquipName(int equipID) {
		return playerEquipData[equipID][0];
	}
	/** 获取神器信息 */
	public static String getEquipAddInfo(int equipID) {
		return playerEquipData[equipID][1];
	}
	// ====================大圣HP CUR!===================
	/**
	 * 获取玩家当前生命总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getPlayerHpNum(int level) {
		// The bonus from equipment 3 and 5 is added only when its flag in
		// Data.playerEquipStateData is 1. Each bonus uses that equipment's own level from
		// Data.playerEquipData.
		int value = getPlayerHp(level);
		if (Data.playerEquipStateData[3] == 1) {
			value += getEquipAddSxNum(3, Data.playerEquipData[3]);
		}
		if (Data.playerEquipStateData[5] == 1) {
			value += getEquipAddSxNum(5, Data.playerEquipData[5]);
		}
		return value;
	}

	/**
	 * 获取玩家当前法力总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getPlayerActMagicNum(int level) {
		// Only equipment 1 adds to magic, through table column 1.
		int value = getPlayerActMagic(level);
		if (Data.playerEquipStateData[1] == 1) {
			value += getEquipAddSxNum(1, Data.playerEquipData[1]);
		}
		return value;
	}

	/**
	 * 获取玩家当前攻击总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getPlayerActPhysicsNum(int level) {
		// Equipment 0 and 4 both add to attack, each through column 2 at its own level.
		int value = getPlayerActPhysics(level);
		if (Data.playerEquipStateData[0] == 1) {
			value += getEquipAddSxNum(0, Data.playerEquipData[0]);
		}
		if (Data.playerEquipStateData[4] == 1) {
			value += getEquipAddSxNum(4, Data.playerEquipData[4]);
		}
		return value;
	}

	/**
	 * 获取玩家当前防御总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getPlayerSaveNum(int level) {
		// Only equipment 2 adds to defense, through column 3.
		int value = getPlayerSave(level);
		if (Data.playerEquipStateData[2] == 1) {
			value += getEquipAddSxNum(2, Data.playerEquipData[2]);
		}
		return value;
	}

	// ====================大圣HP MAX!===================
	/**
	 * 获取玩家最大生命总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getMaxPlayerHpNum(int level, int _equipState,
			int _equipLv) {
		// Unlike getPlayerHpNum, one state flag and one level apply to both equipment 3 and 5. For
		// example, level 10 with state 1 and equipment level 1 gives 5000 + 400 + 400 = 5800.
		int value = getPlayerHp(level);
		if (_equipState == 1) {
			value += getEquipAddSxNum(3, _equipLv);
		}
		if (_equipState == 1) {
			value += getEquipAddSxNum(5, _equipLv);
		}
		return value;
	}

	/**
	 * 获取玩家最大法力总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getMaxPlayerActMagicNum(int level, int _equipState,
			int _equipLv) {
		int value = getPlayerActMagic(level);
		if (_equipState == 1) {
			value += getEquipAddSxNum(1, _equipLv);
		}
		return value;
	}

	/**
	 * 获取玩家最大攻击总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getMaxPlayerActPhysicsNum(int level, int _equipState,
			int _equipLv) {
		// Both equipment 0 and 4 read column 2 at the same level. Level 1 with equipment level 1
		// gives 70 + 300 + 300 = 670.
		int value = getPlayerActPhysics(level);
		if (_equipState == 1) {
			value += getEquipAddSxNum(0, _equipLv);
		}
		if (_equipState == 1) {
			value += getEquipAddSxNum(4, _equipLv);
		}
		return value;
	}

	/**
	 * 获取玩家最大防御总数
	 * 
	 * @param level
	 *            总等级
	 */
	public static int getMaxPlayerSaveNum(int level, int _equipState,
			int _equipLv) {
		int value = getPlayerSave(level);
		if (_equipState == 1) {
			value += getEquipAddSxNum(2, _equipLv);
		}
		return value;
	}

	// -----------------------------神兽信息------------------------
	private static String[][] petData = {
	//0名称
	//1介绍
	//2技能信息
	{ "赤羽兽", "坠落凡间的神兽，大鹏仙子的后裔。", "羽化升仙：每20秒恢复玩家部分生命值" },
			{ "烈焰兽", "地心岩浆的产物，烈火浓缩的精华。", "混动火种：每隔20秒召唤一次火种攻击敌人" },
			{ "九尾灵狐", "灵山深处修成正果的灵狐，心地善良，乐于助人。",
					"神灵护体：每20秒触发一次大圣神威保护大圣" },
			{ "冰原领主", "寒冰深处的独行者，冷酷帅气。", "禁锢寒霜：每20秒召唤一次冰锥攻击敌人" },
			{ "东海苍龙", "东海龙王之子，十万海兽统领。", "苍龙出海：每20秒触发一次法符召唤九天雷霆攻击敌人" }, };

	/**
	 * 获取宠物名称
	 * 
	 * @param petId
	 */
	public static String getPetName(int petId) {
		// Pet ids 0..4 match PAY_ID_PET0..PAY_ID_PET4 minus PAY_ID_PET0 in successPay.
		return petData[petId][0];
	}

	/**
	 * 获取宠物所有技能
	 * 
	 * @param petId
	 */
	public static String getPetInfo(int petId) {
		return petData[petId][1];
	}

	/**
	 * 获取宠物技能
	 * 
	 * @param petId
	 */
	public static String getPetSkill(int petId) {
		return petData[petId][2];
	}

	// --------------------大圣技能数据----------------------
	private static String[][] skillData = {
	//0名称
	//1介绍
	//2价格
	{ "斗战冲锋", "孙悟空向前冲锋对敌人造成伤害", "6000" },
			{ "大圣神威", "孙悟空为自己添加神威护盾保护自己不受伤害", "6000" },
			{ "横扫群妖", "孙悟空挥动金箍棒击飞敌人并造成多次暴击伤害", "6000" },

			{ "热血", "增加20%生命上限 ", "5000" }, { "魔泉", "减少40%技能冷却时间", "5000" },
			{ "狂暴", "增加30%暴击", "5000" }, };
	/** 取得大圣技能名 */
	public static String getSkillName(int id) {
		return skillData[id][0];
	}

	/** 取得大圣技能信息 */
	public static String getSkillInfo(int id) {
		return skillData[id][1];
	}

	/** 获得技能使用价格-元宝 */
	public static int getSkillUsePrice(int id) {
		// The price is stored as text and parsed with TOOL.strToInt; each row holds 5000 or 6000.
		return TOOL.strToInt(skillData[id][2]);
	}

	// ---------------道具信息--------------------
	private static String[][] itemData = {
	//道具名
	//道具信息
	//道具购买价格
	{ "神器碎片", "锻造中制造神器的材料", "1000" },
			{ "神宠精华", "锻造中制造神宠的材料", "1000" },
			{ "经验丹", "提升当前等级十分之一的经验值", "1000" }, { "仙丹", "恢复大圣1/3生命值", "1000" },
			{ "蟠桃", "恢复大圣全部生命值", "2000" }, { "法符", "召唤禁术攻击敌人", "3000" },

	};

	/** 取得道具名 */
	public static String getItemName(int id) {
		return itemData[id][0];
	}

	/** 取得道具信息 */
	public static String getItemInfo(int id) {
		return itemData[id][1];
	}

	/** 获得道具使用价格-通宝 */
	public static int getItemUsePrice(int id) {
		// Rows 2, 4 and 5 are the items that PAY_ID_PACKAGE adds in successPay.
		return TOOL.strToInt(itemData[id][2]);
	}

	// =================================功能荣誉数据=========================
	private final static String[][] achievementData = {
	//名称
	//说明
	//奖励类型
	//奖励数量
			{ "美猴王", "通关第一章大圣归来", "0", "1000" },//0
			{ "常胜将军", "通关第二章东海风云", "0", "1500" },//1
			{ "百战百胜", "通关第三章智斗铁扇", "0", "2000" },//2
			{ "齐天大圣", "通关第四章大闹天庭", "0", "3000" },//3
			{ "斗战胜佛", "通关第五章斗战诸佛", "0", "5000" },//4
			{ "天下无敌", "通关第六章西行再启", "0", "6000" },//5
			{ "战神降世", "激活所有神器", "0", "6000" },//6
			{ "法力尊者", "激活所有技能", "0", "6000" },//7
			{ "神宠达人", "获得所有神宠", "0", "5000" },//8
	};

	// 荣誉取得通宝
	public static String getTitleName(int id) {
		return achievementData[id][0];
	}

	public static String getTitleInfo(int id) {
		return achievementData[id][1];
	}

	public static String getTitleRewardType(int id) {
		// Returned as the stored string rather than parsed; each row holds "0".
		return achievementData[id][2];
	}

	public static int getTitleRewardNum(int id) {
		return TOOL.strToInt(achievementData[id][3]);
	}

	// ==========================VIP========================
	/**
	 * 取得神器VIP等级<br>
	 * 取得自动战斗VIP等级<br>
	 * 取得方法VIP等级 <br>
	 * 取得时空花开VIP等级
	 */
	public static int getVipData(int _lv, int _index) {
		int[][] vipdata = { {/* vip0 */0, 0, 0, 0 },
		/* vip1 */{ 5, 5, 5, 5 }, /* vip2 */{ 10, 10, 10, 10 },
				/* vip3 */{ 13, 13, 13, 13 }, /* vip4 */{ 16, 16, 16, 16 },
				/* vip5 */{ 20, 20, 20, 20 }, /* vip6 */{ 24, 24, 24, 24 },
				/* vip7 */{ 28, 28, 28, 28 }, /* vip8 */{ 33, 33, 33, 33 },
				/* vip9 */{ 36, 36, 36, 36 }, /* vip10 */{ 40, 40, 40, 40 }, };
		// The table is rebuilt on each call. _lv must be 0..10 and _index 0..3, and the four
		// columns in each row hold the same value.
		return vipdata[_lv][_index];
	}

	// ============================================
	public final static int PLAYER_MAX_LEVEL = 60;
	public final static int GAME_MAX_LV = 30;

	// ===============支付====================
	public static final int PAY_ID_PAY0 = 0;
	public static final int PAY_ID_PAY1 = 1;
	public static final int PAY_ID_PAY2 = 2;
	public static final int PAY_ID_PAY3 = 3;
	public static final int PAY_ID_PAY4 = 4;
	public static final int PAY_ID_PAY5 = 5;

	/**
	 * For these two ids, the _ets argument of successPay is the equipment index.
	 */
	public static final int PAY_ID_EQUIP_OPEN = 6;
	public static final int PAY_ID_EQUIP_UPLV = 7;
	/**
	 * Pet ids are consecutive from 8, so subtracting PAY_ID_PET0 gives the pet index.
	 */
	public final static int PAY_ID_PET0 = 8;// <---------赤羽兽
	public final static int PAY_ID_PET1 = 9;
	public final static int PAY_ID_PET2 = 10;
	public final static int PAY_ID_PET3 = 11;
	public final static int PAY_ID_PET4 = 12;
	public static final int PAY_ID_JUMPLV = 13;
	public static final int PAY_ID_VIP = 14;//<------------获得VIP
	public static final int PAY_ID_PACKAGE = 15;//<--------------------------------------至尊礼包
	public static final int PAY_ID_BOXOPEN = 16;//<----领取所有宝箱
	public static final int PAY_ID_RELIVE = 17;//<---复活
	private static String[][] payData = {
			{ "20000通宝", "20" },
			{ "15000通宝", "15" },
			{ "10000通宝", "10" },
			{ "8000通宝", "5" },
			{ "6000通宝", "6" },
			{ "3000通宝", "3" },
			{ "神器解锁", "10" },
			{ "神器升级", "10" },

			{ getPetName(0), "10" },
			{ getPetName(1), "15" },
			{ getPetName(2), "15" },
			{ getPetName(3), "15" },
			{ getPetName(4), "15" },
			{ "关卡跳跃", "20" },
			{ "VIP激活", "15" }, //<----------------------------激活VIP
			{ "至尊礼包", "20" }, //<--------------------------至尊礼包
			{ "礼包全开", "15" }, //<---------领取所有礼包
			{ "复活", "5" },//<-----------------------------复活
	};

	public static String getPayName(int id) {
		// The row index is the PAY_ID constant, so payData rows must stay in the order of those
		// constants.
		String info = payData[id][0];
		return info;
	}

	private static int getPayRmb(int id) {
		String info = payData[id][1];
		int rmb = TOOL.strToInt(info);
		return rmb;
	}

	public static int getPayToken(int id) {
		// RMB_TO_TOKEN is 1, so the shown amount equals the stored price.
		int rmb = getPayRmb(id) * RMB_TO_TOKEN;
		return rmb;
	}

	public static String getPayWinShowText(int id) {
		// For example, PAY_ID_RELIVE gives "是否使用5元购买复活".
		String str = "是否使用" + getPayToken(id) + "元购买" + getPayName(id);
		return str;
	}
	//=============重玩控制========================
	public static boolean GameRuning=true;
	public static void successPay(int id, int _ets) {
		GameRuning=true;
		// The price is added before the switch, so it is counted for every id, including ones that
		// fall to default.
		Data.PayRMBNum+=getPayRmb(id);
		switch (id) {
		case PAY_ID_PAY0:
		case PAY_ID_PAY1:
		case PAY_ID_PAY2:
		case PAY_ID_PAY3:
		case PAY_ID_PAY4:
		case PAY_ID_PAY5:
			Data.instance.Face.Pays.getPay(id);
			break;
		case PAY_ID_PET0:
		case PAY_ID_PET1:
		case PAY_ID_PET2:
		case PAY_ID_PET3:
		case PAY_ID_PET4: {
			// The count for this pet goes up, and the pet becomes the fighting pet. The icon path
			// is built from the same index.
			int petID = id - PAY_ID_PET0;
			Data.playerPetData[petID]++;
			Data.CurFightPetID = petID;
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得神宠" + getPetName(petID),
					new String[] { getPetName(petID) },
					new String[] { "pet/" + "imIconPet" + petID + ".png" });
		}
			break;

		case PAY_ID_EQUIP_OPEN:
			// getPlayer*Num reads this flag, so the equipment's bonus counts from now on.
			Data.playerEquipStateData[_ets] = 1;
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下神器",
					new String[] { getEquipName(_ets) }, new String[] {
							"function/imIconEquip" + _ets + ".png" });
			break;
		case PAY_ID_EQUIP_UPLV:
			// Upgrading past level 10 still increments the level, but getEquipAddSxNum caps the
			// bonus at row 9.
			Data.playerEquipData[_ets]++;
			Data.instance.twosEffect.ComeFace(0, "恭喜您成功升级以下神器",
					new String[] { getEquipName(_ets) }, new String[] {
							"function/imIconEquip" + _ets + ".png" });
			break;
		case PAY_ID_RELIVE:
			// This stops game updates and creates effect 9. playerRelive is the method that sets
			// gameUpdate back to true.
			Data.instance.Face.Game.gameUpdate = false;
			Data.instance.Face.Game.effectM.create(9, 0, 0, 0);
			break;
		case PAY_ID_BOXOPEN:
			// _ets 0 selects the win screen, and any other value selects the lose screen.
			if (_ets == 0) {
				Data.instance.Face.Game.win.getAllBox();
			} else {
				Data.instance.Face.Game.lose.getAllBox();
			}
			break;
		case PAY_ID_PACKAGE:
			Data.playerItemData[2] += 10;//经验丹
			Data.playerItemData[4] += 10;//蟠桃
			Data.playerItemData[5] += 10;//法符
			Data.setStone(20000);
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得以下物品", new String[] {
					getItemName(2) + "x10", "通宝20000", getItemName(4) + "x10",
					getItemName(5) + "x10" }, new String[] {
					"function/imIconItems2.png", "function/imIconGold.png",
					"function/imIconItems4.png", "function/imIconItems5.png" });
			break;
		case PAY_ID_VIP:{
			Data.playerVipLv++;
			Data.instance.twosEffect.ComeFace(0, "恭喜您获得VIP特权",
					new String[] { "vip特权" }, new String[] {
							"uiMenu/imIconPay18.png" });
			// twosCard is cast to FaceTwosVip here, so it must be that type whenever a VIP
			// purchase succeeds.
			if (((FaceTwosVip)Data.instance.twosCard).show) {
				Data.instance.twosCard.exitFun();
			}
		}

			break;
		case PAY_ID_JUMPLV:
			Data.instance.twosLv.jumpFun();
			break;

		default:
			break;
		}
		// Runs after every branch, including default, so each successful payment is saved.
		Data.SaveData();
	}

	public static void playerRelive() {
		// Turns updates back on and counts the revive. The player gets full HP and Global.FPS*5
		// frames of protection, which is five seconds at that frame rate.
		Data.instance.Face.Game.gameUpdate = true;
		curGameReliveTime++;
		//复活后血满
		Data.instance.Face.Game.player.setCurHp(Data.instance.Face.Game.player.getTotalHp());
		//无敌时间5秒
		Data.instance.Face.Game.player.setSaveTime(Global.FPS* 5);
		
		// Effect 2 is created only outside gold levels and only while enemies remain.
		if (!goldLv()&& Data.instance.Face.Game.npcM.npcNum>0) {
			Data.instance.Face.Game.effectM.create(2, 0, 0, 0);
		}
		//若不为时空花开则清空上一次消耗时间
		if(timeLv()==false){
			// On time levels the elapsed level time is kept through a revive; on all other levels
			// it starts over.
			Data.instance.Face.Game.mainUI.gameLvTime=0;
		}
	}
	//<---------取消弹窗回调
	public static void cancelFun(int id) {
		switch (id) {
		case PAY_ID_RELIVE:
			// Acts only when the declined payment is PAY_ID_RELIVE and FaceManager.CanvasIndex is
			// 6. The game state is then chosen by curMode.
			if (FaceManager.CanvasIndex==6) {
				switch (GameData.curMode) {
				case 0:
					Data.instance.Face.Game.setGameState(3);
					break;
				case 1:
					Data.instance.Face.Game.setGameState(2);
					break;
				default:
					break;
				}
			}
			
			
			break;

		default:
			break;
		}
	}
	public static void startPay(int _id, int _ets){
		// GameRuning is cleared before the request. The PAY_ID and the extra value are passed to
		// DangBeiPort together with MID.mid, and successPay later reads that same extra value as
		// _ets.
		GameRuning = false;
		DangBeiPort.getInstance().pay(MID.mid, _id, _ets);
	}
}
