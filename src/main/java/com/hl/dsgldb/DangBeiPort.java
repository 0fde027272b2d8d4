/*
 * Starts paid purchases through the DangBei payment screen. A single lazily created instance
 * records the purchase in progress, and pay builds an Intent from a fixed table of product name
 * and price pairs.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.content.Intent;

import com.dangbei.dangbeipaysdknew.DangBeiPayActivity;
import com.hl.commdata.GameData;

public class DangBeiPort {
	
	private static DangBeiPort port = null;
	public boolean isCanPay = true;
	public int payId = 0;
	public int payEts = 0;
	public int showSplashAdTimes = 0;
	
	/**
	 * Created on first use; later calls return the same object.
	 */
	public static DangBeiPort getInstance()
	{
		if(port==null)
			port = new DangBeiPort();
		return port;
	}
	
	public void init(Activity _activity)
	{
	}
	
	public void pay(Activity _context,int _id,int _ets)
	{
		// Only one purchase can start at a time: pay clears this flag, and later calls do nothing
		// until it is set back to true.
		if(isCanPay)
		{
			System.out.println("支付开始");
			isCanPay = false;
			payId    = _id;
			payEts = _ets;

			String[][] infs =
			{
				{"20000通宝","20"},
				{"15000通宝","15"},
				{"10000通宝","10"},
				{"8000通宝","5"},
				{"6000通宝" ,"6"},
				{"3000通宝" ,"3"},
				
				{"神器解锁","10"},
				{"神器升级","10"},

				{GameData.getPetName(0),"10"},
				{GameData.getPetName(1),"15"},
				{GameData.getPetName(2),"15"},
				{GameData.getPetName(3),"15"},
				{GameData.getPetName(4),"15"},

				{"关卡跳跃","20"},
				{"VIP激活","15"},
				{"至尊礼包","20"},
				{"礼包全开","15"},
				{"复活","5"}
			};
			// _id selects a row in infs and must be between 0 and 17; the flag and ids are already
			// stored when this lookup happens.
			String[] inf = infs[_id];
			
			Intent intent = new Intent();
			intent.setClass(_context,DangBeiPayActivity.class);
			// The product id is "hl" plus the row number; for example, _id 14 sends "hl14",
			// "VIP激活" and a price of "15", with the name also used as the description.
			intent.putExtra("PID","hl"+_id);
			intent.putExtra("Pname",inf[0]);
			intent.putExtra("Pprice",inf[1]);
			intent.putExtra("Pdesc",inf[0]);
			intent.putExtra("Pchannel", "dangbei");
			System.out.println("PID = "+_id);
			System.out.println("Pname = "+inf[0]);
			System.out.println("Pprice = "+inf[1]);
			System.out.println("Pdesc = "+inf[0]);
			System.out.println("Pchannel = dangbei");
			// Request code 0, so the payment result returns to the calling Activity's
			// onActivityResult.
			_context.startActivityForResult(intent, 0);
			System.out.println("支付结束");
		}
	}
}
