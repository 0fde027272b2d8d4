/*
 * Starts the AdSystem ad SDK once per process in Application.onCreate with an app key and secret,
 * then switches its logging off.
 */
package com.hl.dsgldb;

import android.app.Application;

import com.db.android.api.AdSystem;

public class App extends Application
{
  @Override
  public void onCreate() 
  {
	super.onCreate();
    
    System.out.println("app oncreate start");
    AdSystem.getInstance(this).init("YOUR_APP_KEY", //appKey
            "YOUR_APP_SECRET"); //appSecret
    AdSystem.setLogState(false);//关闭打印log
    System.out.println("app oncreate end");
  }
}
