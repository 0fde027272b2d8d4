/*
 * Runs the game's main activity: onCreate sets up a full-screen landscape window, records the
 * display size in Global, listens for call-state changes and close-system-dialogs broadcasts, then
 * builds mc and shows it. Key events are translated by KEY.keyTransform and go first to whichever
 * twos* popup on mc is showing, otherwise to the face selected by FaceManager.CanvasIndex. Pausing
 * and call-state changes store the current face in savedCanvasIndex and set Data.canvasIndex to
 * 70, which onResume checks before choosing the music to resume. Payment results reach GameData
 * through onActivityResult, and onDestroy releases audio and exits the process.
 */
package com.hl.dsgldb;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.hl.Face.FaceManager;
import com.hl.Util.KEY;
import com.hl.Util.MediaUtil;
import com.hl.Util.SoundUtil;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public class MID extends Activity {

	/**
	 * Assigned by the constructor, so it points at the latest instance even before onCreate runs;
	 * exitTs uses it to call onDestroy from the dialog.
	 */
	public static MID mid;
	/**
	 * Created in onCreate before any key callback can run; every key handler dereferences its
	 * twos* popups and Face members.
	 */
	public static MC mc;
	/**
	 * Holds FaceManager.CanvasIndex as it was at the last pause or call-state change; onResume
	 * picks the track from it, and TeleListener can copy it back into Data.canvasIndex.
	 */
	public int savedCanvasIndex;
	
	public MID(){
		mid=this;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because a window feature cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		// 设置全屏
		Window myWindow = this.getWindow();
		myWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		//强制为横屏
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE );
		//声明屏幕的类，用于获取的屏幕的高，宽
		DisplayMetrics dm = new DisplayMetrics();
		//将屏幕的属性赋予dm
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Raw pixel width and height of the default display, read once here and kept in the Global
		// statics.
		Global.SJ_SW = dm.widthPixels;
		Global.SJ_SH = dm.heightPixels;
		
		// The listener is registered for the rest of the process; nothing in this class ever stops
		// it.
		TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		mTelephonyMgr.listen(new TeleListener(),
				PhoneStateListener.LISTEN_CALL_STATE);
		
		mc = new MC(this);
		setContentView(mc);
		// Registered on Data.context rather than this activity, so unregisterHomeKeyReceiver must
		// be given the same context, as onDestroy does.
		registerHomeKeyReceiver(Data.context);
	}
	
	/**
	 * Null until registerHomeKeyReceiver runs; keeping the instance lets unregisterReceiver
	 * receive the exact object that was registered.
	 */
	private HomeWatcherReceiver mHomeKeyReceiver = null;
	private void registerHomeKeyReceiver(Context context) {
    	mHomeKeyReceiver = new HomeWatcherReceiver();
    	// ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the system asks for its dialogs to close,
    	// for example after the Home key.
    	final IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    	context.registerReceiver(mHomeKeyReceiver, homeFilter);
    }
 
    private void unregisterHomeKeyReceiver(Context context) {
    	// Skips the call when registration never happened, since unregisterReceiver throws
    	// IllegalArgumentException for an unknown receiver.
    	if (null != mHomeKeyReceiver) {
    		context.unregisterReceiver(mHomeKeyReceiver);
    	}
    }

	//处理TEL回调函数状态
	class TeleListener extends PhoneStateListener {
		/**
		 * Idle, off-hook and ringing all take the same branch, so each reported state saves the
		 * face and sets Data.canvasIndex to 70. For example, a ringing call during Face_Game
		 * leaves savedCanvasIndex equal to Face_Game.
		 */
		public void onCallStateChanged(int state, String incomingNumber)// 监听电话状态
		{
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_IDLE:
			case TelephonyManager.CALL_STATE_OFFHOOK:
			case TelephonyManager.CALL_STATE_RINGING:
				// Reads FaceManager.CanvasIndex but writes Data.canvasIndex; these are two
				// separate static fields.
				savedCanvasIndex = FaceManager.CanvasIndex;
				Data.canvasIndex= 70;
				break;
			default:
				// Restores only while the value is still 70, so a face chosen in the meantime is
				// not overwritten.
				if(Data.canvasIndex==70){
					Data.canvasIndex= savedCanvasIndex;
				}
				break;
			}
		}
	}
	
	
	
	/** 用户交钱返回的结果处理方法 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0 && resultCode == RESULT_OK) {
			System.out.println("支付返回");
			// Relies on the intent carrying extras; getInt gives 0 when "back" is missing, which
			// leads to the failure branch.
			Bundle bundle = data.getExtras();
			int back = bundle.getInt("back");
			System.out.println("back = "+back);
			String Out_trade_no = bundle.getString("Out_trade_no");
			System.out.println("out_trade_no = "+Out_trade_no);
			// Only back equal to 1 counts as success; 0, 2 or any other value calls
			// GameData.cancelFun.
			switch (back) {
			case 1:
				System.out.println("支付成功，开始发放道具给玩家");
				//支付状况=成功,并且通知对应id
				GameData.successPay(DangBeiPort.getInstance().payId,DangBeiPort.getInstance().payEts);
				break;
			default:
				System.out.println("支付失败，开始处理失败逻辑");
				GameData.cancelFun(DangBeiPort.getInstance().payId);
				//支付状况=失败
				break;
			}
			// Set back to true after both success and failure.
			DangBeiPort.getInstance().isCanPay = true;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	@Override
	protected void onResume() {
		super.onResume();
		// onPause always sets 70, so this normally runs on every resume; Data.canvasIndex itself
		// is left at 70 here. Example: savedCanvasIndex Face_Game with curMode 0 plays music_game,
		// another mode plays music_game_fuben, and any other face plays music_back, all looping.
		if(Data.canvasIndex == 70){
			GameData.GameRuning = true;
			switch (savedCanvasIndex) {
			case FaceManager.Face_Game:
				if(GameData.curMode==0){
					MediaUtil.getDis().play(MediaUtil.music_game,true);
				}else{
					MediaUtil.getDis().play(MediaUtil.music_game_fuben,true);
				}
				break;
			default:
				MediaUtil.getDis().play(MediaUtil.music_back,true);
				break;
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// The face is saved before 70 is written, so onResume and TeleListener can still read the
		// face that was active.
		savedCanvasIndex= FaceManager.CanvasIndex;
		Data.canvasIndex = 70;
		MediaUtil.getDis().pauseAll();
		GameData.GameRuning = false;
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	public boolean onKeyUp(int pkey, KeyEvent keyevent) {
		// The translated code is what gets compared and dispatched; super still receives the raw
		// pkey.
		int key = KEY.keyTransform(pkey);
		// Home, Menu and Power are consumed here and reach neither popups, faces nor super.
		if (key == KeyEvent.KEYCODE_HOME ||key == KeyEvent.KEYCODE_MENU ||key == KeyEvent.KEYCODE_POWER) {
			return true;
		}
		
		// Popups are tried in a fixed order and only the first one showing gets the key; if
		// twosTips and twosWindow both show, twosWindow gets nothing.
		if (mc.twosStory.show) {
			mc.twosStory.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosEffect.show) {
			mc.twosEffect.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosTips.show) {
			mc.twosTips.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosWindow.show) {
			mc.twosWindow.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosWrite.show) {
			mc.twosWrite.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosCard.show) {
			mc.twosCard.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosBuild.show) {
			mc.twosBuild.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosBox.show) {
			mc.twosBox.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosLuck.show) {
			mc.twosLuck.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosLv.show) {
			mc.twosLv.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		if (mc.twosModel.show) {
			mc.twosModel.keyPressed(key, mc);
			return super.onKeyUp(pkey, keyevent);
		}
		
		// With no popup showing, the face decides; faces not listed, such as Face_Help, ignore key
		// up. Face_Game receives keyRelease here, while the other faces receive keyPressed.
		switch (FaceManager.CanvasIndex) {
		case FaceManager.Face_ChooseLv:
			mc.Face.ChooseLv.keyPressed(key, mc);
		break;
		case FaceManager.Face_ChooseMode:
			mc.Face.ChooseMode.keyPressed(key, mc);
		break;
		case FaceManager.Face_Menu:
			mc.Face.Menu.keyPressed(key, mc);
		break;
		case FaceManager.Face_PetShop:
			mc.Face.PetShop.keyPressed(key, mc);
		break;
		case FaceManager.Face_Task:
			mc.Face.Task.keyPressed(key, mc);
		break;
		case FaceManager.Face_Rank:
			mc.Face.Rank.keyPressed(key, mc);
		break;
		case FaceManager.Face_Shop:
			mc.Face.Shop.keyPressed(key, mc);
		break;
		case FaceManager.Face_Achieve:
			mc.Face.Achieve.keyPressed(key, mc);
		break;
		case FaceManager.Face_DIALOG:
			mc.Face.Dialog.keyPressed(key, mc);
		break;
		case FaceManager.Face_Game:
			mc.Face.Game.keyRelease(key, mc);
		break;
		case FaceManager.Face_Pays:
			mc.Face.Pays.keyPressed(key, mc);
		break;
		case FaceManager.Face_Story:
			mc.Face.Story.keyPressed(key, mc);
		break;
		
		case FaceManager.Face_Select:
			mc.Face.select.keyPressed(key, mc);
		break;
		
		}
		
		return super.onKeyUp(pkey, keyevent);
	}
	
	
	@Override
	public boolean onKeyDown(int pkey, KeyEvent keyevent) {
		
		int key = KEY.keyTransform(pkey);
		if (key == KeyEvent.KEYCODE_HOME ||key == KeyEvent.KEYCODE_MENU ||key == KeyEvent.KEYCODE_POWER) {
			return true;
		}
		// Back always returns true, so super.onKeyDown never sees it and the default Back
		// behaviour never finishes the activity.
		if(key==KeyEvent.KEYCODE_BACK){
			System.out.println(">>>>>"+DangBeiPort.getInstance().isCanPay);
			// Popups close in the same order as key dispatch; a showing twosStory swallows Back
			// without closing anything.
			if(mc.twosStory.show){
				// 剧情窗口显示时不响应返回键
			}else if(mc.twosEffect.show){
				mc.twosEffect.exitFun();
			}else if(mc.twosTips.show){
				mc.twosTips.exitFun();
			}else if(mc.twosWindow.show){
				mc.twosWindow.exitFun();
			}else if(mc.twosWrite.show){
				mc.twosWrite.exitFun();
			}else if(mc.twosCard.show){
				mc.twosCard.exitFun();
			}else if(mc.twosBuild.show){
				mc.twosBuild.exitFun();
			}else if(mc.twosBox.show){
				mc.twosBox.exitFun();
			}else if(mc.twosLuck.show){
				mc.twosLuck.exitFun();
			}else if(mc.twosLv.show){
				mc.twosLv.exitFun();
			}else if(mc.twosModel.show){
				mc.twosModel.exitFun();
			}else{
				// Face_Help has a Back handler here but Face_Story does not, the reverse of the
				// key dispatch lists.
				switch (FaceManager.CanvasIndex) {
				case FaceManager.Face_ChooseMode:
					mc.Face.ChooseMode.exitFun();
				break;
				case FaceManager.Face_ChooseLv:
					mc.Face.ChooseLv.exitFun();
				break;
				case FaceManager.Face_Menu:
					mc.Face.Menu.exitFun();
				break;
				case FaceManager.Face_Help:
					mc.Face.Help.exitFun();
				break;
				case FaceManager.Face_Game:
					mc.Face.Game.exitFun();
				break;
				case FaceManager.Face_Rank:
					mc.Face.Rank.exitFun();
				break;
				case FaceManager.Face_Achieve:
					mc.Face.Achieve.exitFun();
				break;
				case FaceManager.Face_DIALOG:
					mc.Face.Dialog.exitFun();
				break;
				case FaceManager.Face_Pays:
					mc.Face.Pays.exitFun();
				break;
				case FaceManager.Face_Shop:
					mc.Face.Shop.exitFun();
				break;
				case FaceManager.Face_PetShop:
					mc.Face.PetShop.exitFun();
				break;
				case FaceManager.Face_Task:
					mc.Face.Task.exitFun();
				break;case FaceManager.Face_Select:
					mc.Face.select.exitFun();
				break;
				}
			}
			return true;
		}else{
			// On key down the popups and most faces get keyRelease, while Face_Game gets
			// keyPressed, the mirror of onKeyUp.
			if(mc.twosStory.show){
				mc.twosStory.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosEffect.show){
				mc.twosEffect.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosTips.show){
				mc.twosTips.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosWindow.show){
				mc.twosWindow.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosWrite.show){
				mc.twosWrite.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosCard.show){
				mc.twosCard.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosBuild.show){
				mc.twosBuild.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosBox.show){
				mc.twosBox.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosLuck.show){
				mc.twosLuck.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosLv.show){
				mc.twosLv.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			if(mc.twosModel.show){
				mc.twosModel.keyRelease(key, mc);
				return super.onKeyDown(pkey, keyevent);
			}
			
			switch (FaceManager.CanvasIndex) {
			case FaceManager.Face_ChooseLv:
				mc.Face.ChooseLv.keyRelease(key, mc);
			break;
			case FaceManager.Face_ChooseMode:
				mc.Face.ChooseMode.keyRelease(key, mc);
			break;
			case FaceManager.Face_Menu:
				mc.Face.Menu.keyRelease(key, mc);
			break;
			case FaceManager.Face_PetShop:
				mc.Face.PetShop.keyRelease(key, mc);
			break;
			case FaceManager.Face_Task:
				mc.Face.Task.keyRelease(key, mc);
			break;
			case FaceManager.Face_Rank:
				mc.Face.Rank.keyRelease(key, mc);
			break;
			case FaceManager.Face_Shop:
				mc.Face.Shop.keyRelease(key, mc);
			break;
			case FaceManager.Face_Achieve:
				mc.Face.Achieve.keyRelease(key, mc);
			break;
			case FaceManager.Face_DIALOG:
				mc.Face.Dialog.keyRelease(key, mc);
			break;
			case FaceManager.Face_Pays:
				mc.Face.Pays.keyRelease(key, mc);
			break;
			case FaceManager.Face_Story:
				mc.Face.Story.keyRelease(key, mc);
			break;
			case FaceManager.Face_Game:
				mc.Face.Game.keyPressed(key, mc);
			break;case FaceManager.Face_Select:
				mc.Face.select.keyRelease(key, mc);
			break;
			}
		}
		return super.onKeyDown(pkey, keyevent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// Audio is released and the receiver unregistered before the exit below, because nothing
		// after System.exit runs.
		GameData.GameRuning = false;
		MediaUtil.getDis().releaseAll();
		SoundUtil.getDis().release();
		
		unregisterHomeKeyReceiver(Data.context);
		// Ends the whole process, so statics such as mid, mc and Data.canvasIndex start fresh on
		// the next launch.
		System.exit(0);
	}
	
	/**
	 * The dialog is built on Data.context; the neutral button exits through onDestroy and the
	 * positive button only dismisses.
	 */
	public void exitTs(){
		AlertDialog.Builder builder = new AlertDialog.Builder(Data.context);
		builder.setTitle("友情提示！！！");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setMessage("是否决定退出游戏？");
		builder.setNeutralButton("残忍退出",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						MediaUtil.getDis().releaseAll();
						SoundUtil.getDis().release();
						dialog.dismiss();
						// Calling onDestroy directly runs its cleanup, which releases the audio a
						// second time, and then exits the process.
						mid.onDestroy();
					}
		});
		builder.setPositiveButton("继续游戏",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
		});
		builder.create();
		builder.show();
	}

}
