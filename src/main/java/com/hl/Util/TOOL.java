/*
 * Static helpers for an Android Canvas game: drawing bitmaps (whole, cropped, mirrored, scaled,
 * rotated), text, rectangles and shapes, plus hit tests, string and array conversion, bitmap
 * loading and freeing, and saving one value to a private file. Almost every drawing method sets
 * colour, alpha, size or style on the Paint the caller passes, then calls paint.reset(), so a
 * caller's own Paint settings do not survive the call. Loading helpers read resources through the
 * static Data.context, which must be set before they run. Digit-strip methods cut one equal-width
 * cell per digit from a single bitmap and draw it through paintImage.
 */
package com.hl.Util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TOOL {
	public static void drawBitmap(Canvas g, Bitmap img, int x, int y, Paint paint) {
		if (img != null)	{
			g.drawBitmap(img, x, y, paint);
		}
	} 
	/**
	 * Centres the bitmap on (x,y) using the width and height passed in, not the bitmap's own size,
	 * so they should match the bitmap for a true centre.
	 */
	public static void drawBitmap(Canvas g, Bitmap img, int x, int y, int width, int height, Paint paint) {
		if (img != null)	{
			g.drawBitmap(img, x - width / 2, y - height / 2, paint);
		}
	} 
	
	/**
	 * setRotate keeps the pivot (px,py) fixed while turning the image, and postTranslate then
	 * moves that pivot onto (x,y), so the image spins about its own point (px,py).
	 */
	public static void drawBitmapOfAngle(Canvas g, Bitmap img, int x, int y, int angle, int px, int py, Paint paint) {
        if (img != null) {
        	   Matrix matrix = new Matrix();
               matrix.setRotate(angle, px, py);
               matrix.postTranslate(x - px, y -py);
               g.drawBitmap(img, matrix, paint);
        } 
	} 
	
	/**
	 * The strip holds 11 equal cells: cells 0 to 9 are digits and cell 10 is the symbol. For
	 * hartNum=-25 and a strip 110 wide, w=10; the sign is dropped by Math.abs, '2' is cut from
	 * source x 20 and drawn at x, '5' from 50 at x+10, and if add is true the symbol is drawn at
	 * x-10.
	 */
	public static void paintNumAddSym(Canvas g, Bitmap im, int hartNum, int x, int y, Boolean add, Paint paint) {
		if (im != null) {
			String num_str = "" + Math.abs(hartNum);
			int w = im.getWidth() / 11;
			int h = im.getHeight();
			for (int i = 0; i < num_str.length(); i++) {
				int num = Integer.parseInt("" + num_str.charAt(i));
				paintImage(g, im, x + i * w, y, num * w, 0, w, h, paint);
			}
			if(add)
				paintImage(g, im, x - w, y, w * 10, 0, w, h, paint);
		}
	}
	
	/**
	 * With dx=-1 the bitmap's column 0 maps to x+width and its last column to x, so translating by
	 * width+x keeps a mirrored image inside x..x+width; with dx=1 the image starts at x+width
	 * instead.
	 */
	public static void drawBitmapScale(Canvas g, Bitmap im, int x, int y, int dx, int dy, Paint paint) {
		if (im != null) {
			Matrix matrix = new Matrix();
			matrix.setScale(dx, dy);
			matrix.postTranslate(im.getWidth() + x, y);
			g.drawBitmap(im, matrix, paint);
		}
	}
	
	/**
	 * Crops (ix,iy,w,h) into a new bitmap, scales it by whole-number factors px and py, and draws
	 * its top-left at (x,y).
	 */
	public static void drawBitmapScaleCut(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h, int px, int py, Paint paint) {
		if (im != null) {
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h);
			Matrix m = new Matrix();
			m.setScale(px, py);
			m.postTranslate(x, y);
			g.drawBitmap(img, m, paint);
		}
	}
	
	/**
	 * The crop is scaled into a new bitmap first, then rotated about that bitmap's bottom-right
	 * corner and shifted by (x,y) when drawn.
	 */
	public static void drawBitmapMatrix(Canvas g, Bitmap im, int x, int y, int ix, int iy, int width, int height, int angle, int dx, int dy, Paint paint) {
		if (im != null) {
			Bitmap img = Bitmap.createBitmap(im, ix, iy, width, height);
			Matrix m = new Matrix();
			m.setScale(dx, dy);
			Bitmap rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);
			Matrix m1 = new Matrix();
			m1.postRotate(angle, rotated.getWidth(), rotated.getHeight());
			m1.postTranslate(x, y);
			g.drawBitmap(rotated, m1, paint);
		}
	}
	
	public static void drawText(Canvas g, String text, int x, int y, int size, Paint.Align align, int color, int alpha, Paint paint) {
		paint.setAntiAlias(true);
		// A new FontMetrics has all fields zero, so y - ascent equals y and the baseline sits at
		// y.
		Paint.FontMetrics frameData = new Paint.FontMetrics();
		paint.setColor(color);
		paint.setAlpha(alpha);
		paint.setTextSize(size);
		paint.setTextAlign(align);
		g.drawText(text, x, y - frameData.ascent, paint);
		paint.reset();
	}
	
	/*set your own font*/
	public static Typeface myTypeface(String fontName){
		return Typeface.createFromAsset(Data.context.getAssets(), fontName);
	}
	
	
	
	/*paint String*/
	public static void paintString(Canvas g, String str, int x, int y, int w, int color, int textsize, int alpha, Paint.Align _align, int jiange, Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(_align);
		paint.setAlpha(alpha);
		int wordWid = TOOL.getStrWH(g, paint, textsize)[0];
		int wordHei = TOOL.getStrWH(g, paint, textsize)[1] + jiange;
		int lineWordNum = w / wordWid;
		int rowNum = str.length() / lineWordNum;
		if (str.length() > lineWordNum * rowNum)rowNum++;
		for (int i = 0;i < rowNum;i++) {
			String newStr = str.substring(0, str.length() < lineWordNum ? str.length(): lineWordNum);
			TOOL.drawText(g, newStr, x, y + i * wordHei, textsize, _align, color, alpha, paint);
			// Only cuts the consumed characters when more remain, so the last row keeps the short
			// remainder.
			if (str.length() > lineWordNum)str = str.substring(lineWordNum);
		}
		paint.reset();
	}
	
	
	
	/*fill color*/
	public static void drawRect(Canvas g, int x, int y,int w, int h, int alpha, Paint paint) {
		paint.setColor(0xff000000);
		paint.setAlpha(alpha);
		g.drawRect(0, 0, Global.KF_SW, y, paint);
		g.drawRect(0, y + h, Global.KF_SW, Global.KF_SH, paint);
		g.drawRect(0, y, x, y + h, paint);
		g.drawRect(x + w, y, Global.KF_SW, y + h, paint);
		paint.reset();
	}
	
	/*draw round rectangle*/
	public static void drawRoundRect(Canvas g, int x, int y, int width, int height, int rx, int ry, int color, int alpha, int style, Paint paint) {
		paint.setAntiAlias(true);
		paint.setColor(color);
		paint.setAlpha(alpha);
		// Style 0 fills and any other value strokes, the opposite of the nine-argument drawRect
		// further down.
		if (style == 0)paint.setStyle(Paint.Style.FILL);
		else paint.setStyle(Paint.Style.STROKE);
		RectF r2 = new RectF();
		r2.left = x;
		r2.top = y;
		r2.right = x + width;
		r2.bottom = y + height;
		g.drawRoundRect(r2, rx, ry, paint);
		paint.reset();
	}
	
	/*draw line*/
	public static void drawLine(Canvas g, int startX, int startY, int stopX, int stopY, int color, int alpha, Paint paint) {
		paint.reset();
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawLine(startX, startY, stopX, stopY, paint);
		paint.reset();
	}
	
	/*draw rectangle*/
	public static void drawRect(Canvas g, int color, int[] rect, Paint paint) {
		paint.setColor(color);
		g.drawRect(rect[0]+GameData.getScreenX(), rect[1], rect[2]+GameData.getScreenX(), rect[3], paint);
		paint.reset();
	}
	
	public static void drawCicle(Canvas g, int x, int y, int r, int color, int alpha, Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		g.drawCircle(x, y, r, paint);
		paint.reset();
	}
	
	/**
	 * (x,y) is the top-left of the bounding box, not the centre; r=50 gives an oval 50 wide and 30
	 * tall.
	 */
	public static void drawEllipse(Canvas g, int x, int y, int r, int color, int alpha, Paint paint) {
		paint.setColor(color);
		paint.setAlpha(alpha);
		RectF oval = new RectF(x, y, x + r, y + (int)(r * 0.6));   
		g.drawOval(oval, paint);
		paint.reset();
	}
	
	/* get VersionCode */
	public static String getVersionCode(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String versionCode = "";

		// get packageInfo
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode + "";
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/* get VersionName */
	public static String getVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		String versionName = "";
		PackageInfo packageInfo;
		try {
			// get packageInfo
			packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionName;
	}
	
	/**
	 * These figures describe the Java heap of this process, in bytes, not the device's whole
	 * memory.
	 */
	public static long getSysTotalMemory() {
		return Runtime.getRuntime().totalMemory();
	}
	
	public static long getSysAppUseMemory() {
		return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
	}
	
	public static long getSysFreeMemory() {	
		return Runtime.getRuntime().freeMemory();
	}
	
	public static void OutPut(Object obj){
	}
	public static void logMsg(Object obj){
	}
	
	public static void showTwosWindow(int id , int ets){
		// The pay-window text and token are both looked up from GameData by the same id.
		Data.instance.twosWindow.ComeFace("系统提示",GameData.getPayWinShowText(id),id,GameData.getPayToken(id),ets);
	}
	
	public static void drawDebugView(Canvas g,SysFps fps,long loginTime,Paint paint) {//开发版本Debug
		// Style 1 fills.
		drawRect(g, 0, 0, 150, 100, Color.BLACK, 200, 1, paint);
		// makeFPS is called once per debug draw, so the FPS figure depends on this method running
		// every frame.
		fps.makeFPS();
		
		drawText(g, "FPS:"+fps.getFPS()+"("+Global.FPS+")", 0, 20, 15, Paint.Align.LEFT, Color.RED, 255, paint);
		// Memory values are divided by 1024, so they show in kilobytes.
		drawText(g, "STM:"+getSysTotalMemory()/1024, 0, 40, 15, Paint.Align.LEFT, Color.RED, 255, paint);
		drawText(g, "SFM:"+getSysFreeMemory()/1024, 0, 60, 15, Paint.Align.LEFT, Color.RED, 255, paint);
		drawText(g, "SFM:"+getSysAppUseMemory()/1024, 0, 80, 15, Paint.Align.LEFT, Color.RED, 255, paint);
		
		//游戏时间
		drawRect(g, 1130, 0, 150, 30, Color.BLACK, 200, 1, paint);
		// loginTime must come from System.nanoTime(); dividing the difference by 1000000000 gives
		// whole seconds.
		drawText(g, "Time:"+(System.nanoTime()-loginTime)/1000000000, 1130, 20, 15, Paint.Align.LEFT, Color.RED, 255, paint);
	}
	
	/**
	 * A separator follows every element, the last one too: [1,2] with "," gives "1,2,"; an empty
	 * array gives "".
	 */
	public static String arrToStr(int[] arr,String connectStr){
		String str = "";
		for(int i=0; i<arr.length ;i++){
			str += arr[i]+connectStr;
		}
		return str;
	}
	
	public static void renderFrame(Canvas g,int x,int y,int w,int h,int _color,Paint paint){//渲染方框
		// The box starts w/2+6 left of x and is w+6 wide: x=100, w=40 gives left 74 and right 120;
		// y is the vertical centre.
		int left = x-( w/2+6);
		int top = y-h/2;
		
		paint.setAntiAlias(true);//抗锯齿
		paint.setColor(_color);
		paint.setAlpha(180);
		g.drawRoundRect(new RectF(left, top, left+w+6, top+h), 10, 10, paint);
		paint.reset();
	}
	
	public static float getAngle(float _x1,float _y1,float _x2,float _y2){
		  // Returns degrees in the range from -360 to 0, shifted by 180 from atan2: from (0,0) to
		  // (10,0) gives 0, and from (0,0) to (0,10) gives -270, the same direction as 90.
		  float angle = (float)Math.atan2(_y1-_y2, _x1-_x2);
		  return (float)(angle*180/Math.PI)-180;
	}
	
	public static void paintRect(Canvas g,int x,int y,int width,int height,int color,int alpha,Paint paint){
		paint.setColor(color);
		paint.setAlpha(alpha);
		int leftTopPointX = x;
		int leftTopPointY = y;
		int rightBottomPointX = x + width;
		int rightBottomPointY = y + height;
		g.drawRect(leftTopPointX, leftTopPointY, rightBottomPointX, rightBottomPointY, paint);
		paint.reset();
	}
	/** 画矩形**/
	public static void paintRect(Canvas g,int x,int y,int width,int height,int color,Paint paint){
		paint.setColor(color);
		int leftTopPointX = x;
		int leftTopPointY = y;
		int rightBottomPointX = x + width;
		int rightBottomPointY = y + height;
		g.drawRect(leftTopPointX, leftTopPointY, rightBottomPointX, rightBottomPointY, paint);
		paint.reset();
	}
	
	/** 字符串判断**/
	public static boolean strIsNull(String str){
		// True only for null or the empty string; whitespace counts as content.
		return  (str==null||str.equals(""))?true:false;
	}
	
	/** 排序**/
	public static int[] getSortArr(int[] xArr){
		for(int i=0;i<xArr.length;i++){
			for(int j=i;j<xArr.length;j++){
				if(xArr[i]>xArr[j]){
					// The XOR swap would zero a value swapped with itself, but when j equals i the
					// strict > test is false, so that case never swaps.
					xArr[i] ^= xArr[j];
					xArr[j] ^= xArr[i];
					xArr[i] ^= xArr[j];
				}
			}
		}
		return xArr;
	}
	
	/** 获取文本宽度**/
	public static float getTextWidth(String str,int size,Paint paint){
		paint.setTextSize(size);
		float strwidth = paint.measureText(str);
		paint.reset();
		return strwidth;
	}
	
	/** 获取文本高度**/
	public static float getTextHeight(int size,Paint paint){
		paint.setTextSize(size);
		// Returns the measured advance width of one CJK glyph at this text size.
		float strwidth = paint.measureText("高");
		paint.reset();
		return strwidth;
	}
	
	/**
	 * Treats (rectX,rectY) as the rectangle's centre with inclusive edges; halves use integer
	 * division, so a width of 5 reaches 2 on each side.
	 */
	public static boolean hitTestPoint1(float pointX,float pointY,int rectX,int rectY,int rectWid,int rectHei){
		return (pointX>=rectX-rectWid/2&&pointX<=rectWid/2+rectX&&pointY>=rectY-rectHei/2&&pointY<=rectHei/2+rectY);
	}
	
	/**
	 * Treats (rectX,rectY) as the top-left corner, edges inclusive.
	 */
	public static boolean hitTestPoint2(float pointX,float pointY,int rectX,int rectY,int rectWid,int rectHei){
		return (pointX>=rectX&&pointX<=rectX+rectWid&&pointY>=rectY&&pointY<=rectY+rectHei);
	}
	
	/*得到bitmap 图片*/
	public static Bitmap readBitmapFromAssetFile(String fileName){
		Bitmap image = null;   
		AssetManager am = Data.context.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			TOOL.OutPut("read bitmap happend error,error url is" + e.getMessage());
		}   
		return image;
	}
	
	public static Bitmap createBitmap(int id){
		Resources r = Data.context.getResources();
		return BitmapFactory.decodeResource(r, id);
	}

	public static void setAlpha(Canvas g, int color, int alpha, float x, float y, float w, float h, Paint paint){
		  paint.setColor(color);
		  paint.setAlpha(alpha);
		  g.drawRect(x, y, x+w, y+h, paint);
		  paint.reset();
	}
	
	@SuppressWarnings("unused")
	public static void paintFImage(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h, Paint paint) {
		if (im != null) {
			Matrix m = new Matrix();
			m.postTranslate(-im.getWidth(), 0);
			m.postScale(-1, 1);
			m.postTranslate(x, y);
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h, m, true);
			g.drawBitmap(img ,x, y, paint);
		}
	}
	
	public static void paintRotateImage(Canvas g, Bitmap im, float x, float y, float dx, float dy, float angle, Paint paint) {   
		if (im != null) {
			Matrix m = new Matrix(); 
			// (dx,dy) is a point inside the image. It is rotated by angle degrees around itself and
			// lands on (x,y).
			m.postTranslate(-dx, -dy);
			m.postRotate(angle);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, paint);
		}
	}
	
	/**
	 *  将图片翻转并旋转后绘制到同尺寸的新图片上
	 *  @param src         源图片 
	 */
    public static Bitmap convert(Bitmap src, int width, int height)   {
        final int w = src.getWidth();
        final int h = src.getHeight();
        Bitmap newb = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888 );
        Canvas cv = new Canvas(newb);
        Matrix m = new Matrix();
        m.postScale(1, -1);     //镜像垂直翻转
        m.postScale(-1, 1);   //镜像水平翻转
        m.postRotate(-90);  //旋转-90度
        Bitmap rotated = Bitmap.createBitmap(src, 0, 0, w, h, m, true);
        cv.drawBitmap(rotated, new Rect(0, 0, rotated.getWidth(), rotated.getHeight()), new Rect(0,0,w,h), null);
        return newb;
    }
	
	/**
	 * The image point (dx,dy) is moved to the origin, scaled by sf there so it stays put, then
	 * placed on (x,y).
	 */
	public static void drawBitmapSF(Canvas g, Bitmap im, float x, float y,float dx,float dy, float sf, Paint paint){
		if (im != null) {
			Matrix m = new Matrix();
			m.postTranslate(-dx, -dy);
			m.postScale(sf, sf);
			m.postTranslate(x, y);
			g.drawBitmap(im, m, paint);
		}
	}
	
	public static Bitmap readBitMap(Context context, int resId){ 
	            BitmapFactory.Options opt = new BitmapFactory.Options(); 
	            // RGB_565 stores two bytes per pixel and has no alpha channel, so transparent
	            // areas decode as opaque.
	            opt.inPreferredConfig = Bitmap.Config.RGB_565; 
	            opt.inPurgeable = true; 
	            opt.inInputShareable = true; 
	          //获取资源图片 
	            InputStream is = context.getResources().openRawResource(resId); 
	            Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt); 
	            try {
	            	is.close();
	            } catch (Exception e) {
	            }
	            return bitmap;
	}
	
	public static boolean isHit(int x1, int y1, int w1,int h1,int x2, int y2, int w2,int h2){//近似碰撞检测
		// Boxes are centre-based and the test is strict: x1=0, w1=10, x2=10, w2=10 gives 10 < 10,
		// false, so boxes that only touch do not hit.
		return Math.abs(x1-x2)<(w1/2+w2/2) && Math.abs(y1 - y2)<(h1/2+h2/2);
	}
	
	public static int Imgid(String s, int xh){
		// The index is appended to the name, so ("bg",3) looks up the drawable named bg3;
		// getIdentifier returns 0 when no such resource exists.
		s = s+xh; 
		return Data.context.getResources().getIdentifier(s, "drawable", Data.context.getPackageName());  
	}
	
	/** get rotate_Bitmap **/
	public static Bitmap getRotateBitmap(Bitmap bm,int rotate){
		Matrix m = new Matrix();
		m.setRotate(rotate,(float)bm.getWidth()/2,(float)bm.getHeight()/2);
		Bitmap bitmap = null;
		try{
		 bitmap = Bitmap.createBitmap(bm,0,0,bm.getWidth(),bm.getHeight(),m,true);
		}catch(Exception e){
			TOOL.OutPut("TOOL getRotateBitmap happend error"+e.getMessage());
		}
	    return bitmap;
	}
	
	public static void drawBitmapAngle(Canvas g, Bitmap im, int x, int y, int angle,float px,float py,Paint paint) {
        if (im != null) {
                Matrix matrix = new Matrix();
                // The translation is applied after the rotation because preRotate goes first, so
                // the pivot (px,py) stays fixed while turning and then lands on (x,y).
                matrix.setTranslate(x-px, y-py);
                matrix.preRotate(angle,px,py);
        		g.drawBitmap(im,matrix,null);
        } 
	} 
	
	public static void drawBitmapAngleSize(Canvas g, Bitmap im, int x, int y, int angle,float px,float py,float sf, Paint paint) {
        if (im != null) {
                Matrix m = new Matrix();
                // Traced for the pivot: rotation about (px,py) keeps it, setTranslate moves it to
                // (x+px,y+py), the next translate brings it to the origin, scaling leaves it
                // there, and the last step puts it on (x,y). The image is thus turned and scaled
                // about (px,py), which ends at (x,y).
                m.setTranslate(x, y);
                m.preRotate(angle,px,py);
                m.postTranslate(-x - px, -y - py);
                m.postScale(sf, sf);
                m.postTranslate(x, y);
        		g.drawBitmap(im,m,null);
        } 
	} 
	
	public static void paintImage(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h, Paint paint) {
		// The clip limits drawing to the w by h window at (x,y), and shifting the whole bitmap by
		// (x-ix,y-iy) puts its source point (ix,iy) on (x,y); save and restore keep that clip from
		// affecting later drawing, on the error path too.
		g.save();
		if (im != null) {
			g.clipRect(x, y, x + w, y + h);
			float dx = (float)x - (float)ix;  
			float dy = (float)y - (float)iy; 
			try{
			g.drawBitmap(im, dx, dy, paint);
			}catch(Exception e){
				g.restore();
				return;
			}
		}
		g.restore();
	}
	
	/**
	 * Crops the region, rotates it r degrees about the crop's own top-left, then moves that corner
	 * to (x,y).
	 */
	public static void splitBitmap(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h ,int r, Paint paint) {
		if(im != null){
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h);
			Matrix m = new Matrix();
			m.preRotate(r, 0, 0);
			m.postTranslate(x, y);
			g.drawBitmap(img, m, paint);
		}
	}
	
	public static void paintBitmapClipRotate(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h, int rotate, Paint paint) {
		if (im != null) {
			try{
			g.save();
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h);
			Matrix m = new Matrix();
	      	// Rotates the crop about its bottom-right corner into a new bitmap sized to the turned
	      	// bounds, which is then drawn with its top-left at (x,y).
	      	m.setRotate(rotate, img.getWidth(), img.getHeight());
	      	Bitmap rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);  
	      	g.drawBitmap(rotated,x, y, paint);
			g.restore();
			}catch(Exception e){
				g.restore();
				TOOL.OutPut("tool.587.line happend error:"+e.getMessage());
			}
		}
	}
	
	public static void drawBitmapOfMatrix(Canvas g, Bitmap im, int x, int y, int ix, int iy, int w, int h, int rotate, int px, int py, Paint paint) {
		if (im != null) {
			g.save();
			// The crop is rotated into a new bitmap sized to fit the turned bounds and drawn with
			// its top-left at (x,y).
			Bitmap img = Bitmap.createBitmap(im, ix, iy, w, h);
			Matrix m = new Matrix();
			m.setRotate(rotate, py, py);
			Bitmap rotated = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);  
			g.drawBitmap(rotated,x, y, paint);
			g.restore();
		}
	}
  
  //对文件属性的操作
	public static void SaveInt(int n,Context _context){
			//n值是要保存的数
			FileOutputStream fos;
			try {
					fos = _context.openFileOutput("num.d",_context.MODE_PRIVATE);//文件名自定义,第二个参数为文件模式
					DataOutputStream dos = new DataOutputStream(fos);
					dos.writeInt(n);
					dos.close();
					fos.close();
			} catch (Exception e) {
					e.printStackTrace();
			}
	}
	public static void SaveStr(String _str,Context _context){
			FileOutputStream fos;
			try {
					fos = _context.openFileOutput("num.d",_context.MODE_PRIVATE);//文件名自定义,第二个参数为文件模式
					DataOutputStream dos = new DataOutputStream(fos);
					dos.writeUTF(_str);
					dos.close();
					fos.close();
			} catch (Exception e) {
					e.printStackTrace();
			}
	}

	/**
	 * Returns 0 when the file is missing or cannot be read as an int, since the exception is
	 * caught and printed.
	 */
	public static int readInt(Context _context){
			int n=0;
			FileInputStream fis;
			try {
					fis = _context.openFileInput("num.d");
					DataInputStream dis = new DataInputStream(fis);
					n = dis.readInt();
					dis.close();
					fis.close();
			} catch (Exception e) {
					e.printStackTrace();
			}
			return n;
	} 
	/**
	 * Returns "" when the file is missing or does not hold a writeUTF string.
	 */
	public static String  readString(Context _context){
			String str="";
			FileInputStream fis;
			try {
					fis = _context.openFileInput("num.d");
					DataInputStream dis = new DataInputStream(fis);
					str = dis.readUTF();
					dis.close();
					fis.close();
			} catch (Exception e) {
					e.printStackTrace();
			}
			return str;
	}
/*
 * str2转换为boolean类型
 */
	
	public static boolean StringToBoolean(String str){
		// Case-sensitive: only exactly "true" gives true; a null str throws.
		return str.equals("true");
	}
	// 判断相等
	public static boolean equalString(String str1, String str2){
		// Returns false when either string is null, even when both are.
		return (str1 != null && str2 != null && str1.length() == str2.length() && str1.equals(str2));
	}
	// 黑框
	public static void PaintNullRect(Canvas g, int x, int y, int w, int h, int color, Paint paint) {
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);	
		g.drawRect(x, y , x + w , y + h , paint);
		paint.reset();
	}
	/**
	 * Flattens all rows with "|" after every value, so row boundaries are not kept: {{1,2},{3}}
	 * gives "1|2|3|".
	 */
	public static String intArrToStrTwo(int[][] arr){
		String str = "";
		for(int i=0; i<arr.length; i++){
			for(int j=0; j<arr[i].length; j++){
				str += arr[i][j]+"|";
			}
		}
		return str;
	}
	/*
	 * 判断字符串是否为null,长度为0,"null"
	 */
	public static boolean isNotNullStr(String str){
		// False for null, for "" and for the literal text "null".
		return (str!=null&&!"null".equals(str)&&str.length()!=0);
	}
	
	// 绘制数字图片,并在前面绘制符号(第11格)
	public static void paintNumAddSym(Canvas g, Bitmap im, int hartNum, int x, int y, Paint paint) {
			String num_str = "" + Math.abs(hartNum);
			int w = im.getWidth() / 11;
			int h = im.getHeight();
			for (int i = 0; i < num_str.length(); i++) {
				int num = Integer.parseInt("" + num_str.charAt(i));
				paintImage(g, im, x + i * w, y, num * w, 0, w, h, paint);
			}
			paintImage(g, im, x - w, y, w * 10, 0, w, h, paint);
	}
	public static int getCurHpWidth(int curHP, int totalHP, int rectWidth){
		int result;
		
		// Scales by thousandths to keep precision: totalHP=2000 and rectWidth=200 gives a divisor
		// of 10000, so curHP=500 yields 50. curHP*1000 must stay within int range.
		if(totalHP >= rectWidth)
			result = curHP * 1000 / (totalHP * 1000 / rectWidth);
		else{
			// For small totals works in fifths: totalHP=100, rectWidth=200 gives 200/20=10 per
			// fifth, so curHP=50 yields 500/5=100. totalHP must be at least 5 here or totalHP/5 is
			// 0.
			result = rectWidth / (totalHP / 5) * curHP / 5;
		}
		if(result > rectWidth)
			result = rectWidth;
		return result;
	}
	//获得数组中的数据
	public static String byteArrayToStr(byte [] arr){
		String lvStr = "";
		for(int i=0;i<arr.length;i++){
			lvStr=lvStr + arr[i] + "/";
		}
		return lvStr;
	}
	//获得数组中的数据
	public static String intArrayToStr(int [] arr){
		String lvStr = "";
		for(int i=0;i<arr.length;i++){
			lvStr=lvStr + arr[i] + "/";
		}
		return lvStr;
	}
	
	/*
	 * 字符串转int
	 */
	public static int strToInt(String str){
		// Throws NumberFormatException for text that is not a plain integer.
		return Integer.parseInt(str);
	}
	/*
	 * 获取字符串字节长度
	 */
	public static int getBytes(String str){
		// Counts bytes in the platform default charset, so CJK text counts more than one byte per
		// character.
		return str.getBytes().length;
	}
	
	/**
	 * Does not reset the Paint, so its colour, size and centre alignment stay on it for the
	 * caller's next draw.
	 */
	public static void setPaintStyle(int color, int size, String font, Paint paint){
		paint.setColor(color);
		paint.setTextSize(size);
		paint.setTextAlign(Paint.Align.CENTER);
      }
	
	public static void paintString(Canvas g, int color, String str, String sign, int x, int y, int textsize, String typeName, Paint.Align _align, Paint paint) {
		paint.setColor(color);
		paint.setTextAlign(_align);
   		// Each line is placed one glyph height below the last, starting at y, with height taken
   		// from getStrWH.
   		String[] strArr = splitString(str, sign);
   		for (int i = 0; i < strArr.length; i++) {
   			g.drawText(strArr[i], x, (getStrWH(g, paint, textsize)[1] * i + y), paint);
		}
		paint.reset();
	}
	/*
	 * 切割字符串
	 * @str 要切割的字符串
	 * @sep 切割符号
	 
	 */
	public static String[] splitString(String str, String sep){
		// The input is trimmed first. Only pieces that end in a separator are returned, so "a,b,c"
		// with "," gives {"a","b"}; sep is compared with single characters, so a longer sep never
		// matches and the array is empty.
		String s = str.trim();
		int Max = 0;
		
		for(int i=0; i<s.length(); i++){
			if((s.charAt(i) + "").equals(sep))
			Max++;
		}
		
		String[] tempStr = new String[Max];
		for(int i=0; i<tempStr.length; i++){
			tempStr[i] = s.substring(0, s.indexOf(sep));
			s = s.substring(s.indexOf(sep)+1);
	    }
		return tempStr;
	}
	
	public static String substring(String text, int start, int end){
	   	return text.substring(start, end);
	}
	
	public static int[] getStrWH(Canvas g, Paint paint, int textsize) {
		// setFlags replaces all Paint flags with anti-aliasing alone.
		paint.setFlags(Paint.ANTI_ALIAS_FLAG); 
		int[] WH = new int[2];
		Rect rect = new Rect();
		paint.setTextSize(textsize);
		// The bounds of one CJK glyph serve as the cell size for the wrapping and line spacing in
		// both paintString methods.
		paint.getTextBounds("龙", 0, 1, rect);
		WH[0] = rect.width(); WH[1] = rect.height();
		return WH;   
	}
	
	public static float getStrWidth(Canvas g,String str,Paint paint){
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);  
		return paint.measureText(str);
	}
	
	public static void freeImg(Bitmap img){
		if(img!=null&&!img.isRecycled()){
			img.recycle();
		}
	}
	
	/**
	 * Only entries that were not yet recycled are cleared to null.
	 */
	public static void freeImgArr(Bitmap[] img){
		if(img!=null){
			for(int i=0;i<img.length;i++){
				if(img[i]!=null&&!img[i].isRecycled()){
					img[i].recycle();
					img[i]=null;
				}
			}
		}
	}

	public static void releaseImg(Bitmap img) {
		if (img != null) {
			if (!img.isRecycled()) {
				img.recycle();
			}

		}
	}

	public static void releaseImgArr(Bitmap[] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				if (img[i] != null) {
					if (!img[i].isRecycled()) {
						img[i].recycle();
						img[i] = null;
					}

				}
			}
		}
	}

	public static void freeImgArr(Bitmap[][] img) {
		if (img != null) {
			for (int i = 0; i < img.length; i++) {
				if (img[i] != null) {
					for (int j = 0; j < img[i].length; j++) {
						if (img[i][j] != null) {
							img[i][j].recycle();
							img[i][j] = null;
						}
					}
				}
			}
		}
	}
	public static void paintNums(Canvas g, Bitmap im, int nums, int x, int y,
			byte _align, Paint paint) {
		if (im != null) {
			String num_str = "" + Math.abs(nums);
			// The strip holds 10 equal digit cells. y is the vertical centre; align 0 puts the
			// left edge at x, 1 centres on x and 2 ends at x. For 123 with w=8 and align 1,
			// align_x=12, so digits start at x-12, x-4 and x+4.
			int w = im.getWidth() / 10;
			int h = im.getHeight();
			int align_x = 0;
			switch (_align) {
			case 0:
				align_x = 0;
				break;
			case 1:
				align_x = num_str.length() * w / 2;
				break;
			case 2:
				align_x = num_str.length() * w;
				break;
			}
			for (int i = 0; i < num_str.length(); i++) {
				int num = Integer.parseInt("" + num_str.charAt(i));
				paintImage(g, im, i * w + x - align_x, y - h / 2, num * w, 0, w,
						h, paint);
			}
		}
	}
	
	/**
	 * Style 0 strokes and any other value fills; drawDebugView passes 1 to fill its backgrounds.
	 */
	public static void drawRect(Canvas g, int x, int y, int width, int height, int color, int alpha, int style , Paint paint){
		paint.setColor(color);
		paint.setAlpha(alpha);
		if(style == 0){
			paint.setStyle(Paint.Style.STROKE);
		}else{
			paint.setStyle(Paint.Style.FILL);
		}
		g.drawRect(x, y, x + width, y + height , paint);
		paint.reset();
	}
	
}
