/*
 * Static build flags, frame timing, channel names and screen sizes shared across the game. FPS is
 * worked out once when the class loads: 1000 / 50 = 20, and later changes to WAITING_TIME leave it
 * unchanged.
 */
package com.hl.commdata;

public class Global 
{
	/** 是否记录日志 */
	public static final boolean log = false;
	/** 是否在调试模式下运行 */
	public static final boolean debug = false;
	/**版本号*/
	public static String VERSION="1.0";
	/**等待时间*/
	public static int WAITING_TIME=50;
	/**FPS*/
	public static final int FPS = 1000/WAITING_TIME;
	/**渠道*/
	public static final String DEVICE_REGION = "ShenZhenTianWei";
	
	/** 定义游戏渠道枚举变量 */
	public static final String Device_AnHuiDianXin 	= "AnHuiDianXin";
	public static final String Device_DongFangYouXian 		= "DongFangTouXian";
	public static final String Device_ShenZhenTianWei 		= "ShenZhenTianWei";	
	public static final String Device_TianJinLianTong 		= "TianJinLianTong";
		// 游戏接用的渠道的SDK
	private static int DeviceType;
	/** 手机屏幕宽高 */
	public static final int KF_SW = 1280;
	public static final int KF_SH = 720;
	/**手机屏幕真实宽高*/
	public static int SJ_SW = 1280;
	/**
	 * Start equal to the fixed 1280x720 layout size; being non-final, they can be replaced by the
	 * device's real screen size.
	 */
	public static int SJ_SH = 720;

	/** 游戏渠道
	    @param   type 渠道需要游戏接用的SDK值 */
	public static void setDeviceType(int type) {
		// Stays at the default 0 until this is called.
		Global.DeviceType = type;
	}

	public static int getDeviceType() {
		return DeviceType;
	}
}
