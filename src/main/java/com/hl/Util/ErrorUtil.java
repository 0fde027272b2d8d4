/*
 * Logs an error, passes it with a restart notice in red to twosWarn.ComeFace, then calls ComeFace
 * on the logo face.
 */
package com.hl.Util;

import android.graphics.Color;

import com.hl.commdata.Data;

public class ErrorUtil {
	public static void ThrowErrorToRestartApp(String ErrorInfo) {
		TOOL.OutPut("App Error is :"+ErrorInfo);
		Data.instance.twosWarn.ComeFace("AppError:"+ErrorInfo+">Restart App", 3,0, Color.RED);
		Data.instance.Face.Logo.ComeFace(Data.instance,0);
	}
}
