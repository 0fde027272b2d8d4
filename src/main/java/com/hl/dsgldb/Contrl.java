/*
 * Base class whose lifecycle, image, drawing and touch hooks all do nothing, so subclasses
 * override only what they use.
 */
package com.hl.dsgldb;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Contrl
{

	public void initClass(){};
	public void initData(){};
	public void initImage(){};
	public void freeImage(){};
	
    public void render(Canvas g, Paint paint){};
    public void onTouchDown(float tx,float ty){};
    public void onTouchUp(float tx,float ty){};
    public void onTouchMove(float tx,float ty){};
    
	public Contrl()
	{
		
	}
}
