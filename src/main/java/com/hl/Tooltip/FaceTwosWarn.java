/*
 * Draws a timed text warning inside two layered rounded boxes centered on (x, y), with x fixed at
 * 640. ComeFace sets the text, position and color and shows it; upData counts a frame-based timer
 * down and hides the warning when it runs out.
 */
package com.hl.Tooltip;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Util.TOOL;
import com.hl.commdata.Global;
import com.hl.dsgldb.MC;

public class FaceTwosWarn {

	public  boolean show = false;
	public  String Warn_Info ="";
	private int Warn_Time = 0;
	
	private int x,y;
	private int textColor =0xFFFFFFFF;
	
	private void InitData()
	{
		
	}
	
	private void InitImage()
	{
		
	}
	
	private void FreeImage()
	{
		
	}
	
	public void render(Canvas g, Paint paint)
	{
		if(!show)
		{
			return;
		}
		int textWidth  = (int) TOOL.getTextWidth(Warn_Info, 30, paint);
		int textHeight = (int) TOOL.getTextHeight(30, paint);
		// The outer box pads the text by 50 by 30 and the inner by 40 by 20; text 200 wide and 30
		// high gives an outer box 250 by 60 starting at x-125, y-30.
		TOOL.drawRoundRect(g, x - (50+textWidth)/2, y - (30+textHeight)/2, (50+textWidth), (30+textHeight), 10, 10, 0xfff3e8d5, 150, 0, paint);
		
		TOOL.drawRoundRect(g, x - (40+textWidth)/2, y - (20+textHeight)/2, (40+textWidth), (20+textHeight), 10, 10, 0xff7e5e50, 150, 0, paint);
		TOOL.drawText(g, Warn_Info, x, y+10, 30 , Paint.Align.CENTER,textColor, 255, paint);
	}
	
	public void upData()
	{
		if(!show)
		{
			return ;
		}
		Warn_Time--;
		if(Warn_Time < 0)
		{
			Warn_Time = 0;
			ExitFace();
		}
	}
	
	public void ComeFace(String _info , int _time , int _y ,int _color)
	{
		
		Warn_Info = _info;
		Warn_Time = Global.FPS * _time;
		Warn_Time = Global.FPS * 2;
		x = 640;
		// A y of 0 falls back to 300, and a color of 0 to opaque white.
		if(_y != 0)
		{
			y = _y;
		}
		else
		{
			y = 300;
		}
		if(_color !=0 )
		{
			textColor = _color;
		}else{
			textColor = 0xFFFFFFFF;
		}
		
		InitData();
		InitImage();
		show = true;
	}
	
	public void ExitFace()
	{
		Warn_Info = "";
		show = false;
		FreeImage();
	}
	
	
	public void onTouchDown(float x , float y)
	{
		
	}
	
	public void keyPressed(int pkey , MC front)
	{
		
	}
	public void keyRelease(int pkey, MC front)
	{
		
	}
}
