/*
 * Drives one enemy on a scrolling stage. Each update first advances the animation frame through
 * play(), which can switch state when a sequence ends. It then runs the state machine, which walks
 * the enemy toward the player, attacks when in range, applies gravity to launches, falls, jumps
 * and death arcs, and probes the tile map for walls and floor. Subclasses supply the sprite pieces
 * and, through setFs, one frame sequence per state for the current facing. Every state change goes
 * through setState, which resets the frame index and sets vertical speed, refuses any change once
 * the enemy is dying, and refuses attack states while the player has no HP.
 */
package com.hl.GameNpc;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;
import com.hl.Util.MathUtils;
import com.hl.Util.MySprite;
import com.hl.Util.SoundUtil;
import com.hl.Util.TOOL;
import com.hl.commdata.Data;
import com.hl.commdata.GameData;
import com.hl.commdata.Global;

public abstract class GameBasicNpc extends MySprite{

	/**
	 * Caps vertical speed at 42, six steps of G. Starting from 42 and subtracting 7 per tick, a
	 * launch rises 42+35+28+21+14+7 = 147 pixels over six ticks before isUp clears.
	 */
	public final int MaxVy = 6 * 7;
	public final int G = 7;
	
	/**
	 * Multiplier applied to both attack ranges in detectionAct and detectionActSkill.
	 */
	public int disBei;
	
	/**
	 * Counts finished attack cycles; when it is a multiple of actToSkillNum, the skill range
	 * decides instead of the normal one. Since it starts at 0, the first decision uses the skill
	 * test.
	 */
	public int actTimes = 0;
	public int actToSkillNum = 3;

	public final static int STATE_STAND = 0;// 站立
	public final static int STATE_RUN = 1;// 跑动
	public final static int STATE_ACT = 2;// 攻击
	public final static int STATE_HIT_BACK = 3;// 后退
	public final static int STATE_HIT_UP = 4;// 弹起
	public final static int STATE_DIE = 5;//死亡
	public final static int STATE_DOWN = 6;//掉落
	public final static int STATE_SKILL=7;//招式
	public final static int STATE_JUMP=8;//跳
	
	/**
	 * The frame index on which actPhysics and actSkill check for a hit.
	 */
	public int actFi;// 攻击动作时的当前帧
	public int actSkillFi;// 招式动作时的当前帧

	public int actDistance = 0;// 攻击距离
	public int actSkillDistance = 0;// 招式攻击距离
	
	/**
	 * True while rising in a launch, jump or death arc; cleared once vy falls to 0.
	 */
	public boolean isUp;
	/**
	 * Added to the body's draw position and to the shadow-scale height, and used to shrink the
	 * attack rectangle; set to 0 here.
	 */
	public int chaY;
	/**
	 * Holds the constructor x, taken before initState may move the enemy.
	 */
	public int createX;
	
	public int actWidth=0;
	public int actHeight=0;
	
	public int direction;// 方向 0左 1右
	public int type;// 怪的类型，2为Boss
	
	public int hp, totalHp;// 血
	public int act;// 攻击力
	public int alpha;// 透明度
	/**
	 * Shadow scales by height above standY in 30-pixel steps: 0-29 gives 1.3, 30-59 gives 1.2, and
	 * 390 or more falls back to 0.1 in draw.
	 */
	public float[] standSfData;//站立时的缩放数据
	/**
	 * Ground line for the shadow: 480 when x is in (1450, 2980], else 540. It is recomputed on
	 * every setX, and a landing sets it to the snapped y.
	 */
	public int standY;//站立的Y，与x相关
	public int lv;//等级
	public int other;//其他
	
	public GameBasicNpc(int _id,int _x, int _y, int _w, int _h, int _speed,int _totalHp, int _act, int _direction,int _type,int _other) {
		super();
		this.ID=_id;
		this.x = _x;
		this.y = _y;
		this.width = _w;
		this.height = _h;
		this.speed=_speed;
		this.totalHp = _totalHp;
		this.hp = _totalHp;
		this.act = _act;
		this.direction = _direction;
		this.type = _type;
		this.other=_other;
		// Both ranges default to half the width; detection adds 50, so width 200 reaches 100*1+50
		// = 150 pixels.
		this.actDistance = this.actSkillDistance = this.width/2;
		this.actWidth=this.width;
		this.actHeight=this.height;
		this.time = 0;
		this.alpha = 255;
		this.createX=x;
		this.actFi=0;
		
		// May replace the x, y and state given above with an aerial spawn.
		this.initState();
		
		standSfData=new float[]{1.3f,1.2f,1.1f,1f,0.9f,0.8f,0.7f,0.6f,0.5f,0.4f,0.3f,0.2f,0.1f};
		if(getX() > 1450 && getX() <= 2980){
			standY = 480;
		}else{
			standY = 540;
		}
		this.actTimes=0;
		this.actToSkillNum=3;
		
		this.chaY=0;
		this.disBei=1;
	}

	public void initState(){		
		if(MathUtils.ranNumInt(0, 10) < 30){//从高空降落
			// Picks a screen x in 180..1100 and subtracts the camera offset, so getScreenX lands
			// back in that range. The enemy then falls from rest.
			this.x = MathUtils.ranNumInt(180, 1100)-GameData.getScreenX(); 
			this.y = MathUtils.ranNumInt(100, 200);
			this.vy = 0;
			this.isUp = false;
			this.setState(STATE_DOWN);
		}
	}
	/**
	 * Must fill fs with one frame-index array per state constant, in constant order, for the
	 * current direction.
	 */
	public abstract void setFs();

	@Override
	public void render(Canvas g,Bitmap im, Paint paint) {
		if (this.inScreen()) {
			// Alpha goes on the shared paint before drawing, and reset() afterwards keeps it from
			// carrying into later draws.
			paint.setAlpha(this.alpha);

			this.draw(g,im, paint);

			if (this.hp > 0) {
				this.drawHp(g, paint);
			}
			
			paint.reset();
		}
	}
	
	public void draw(Canvas g,Bitmap im, Paint paint){
		FaceGame fg=Data.instance.Face.Game;
		
		// Example: y+chaY = 420 and standY = 480 gives 60/30 = 2, so scale 1.1. The shadow stays
		// at standY+15 while the body rises.
		int index=Math.abs(this.y+chaY-this.standY)/30;
		float sfS=0.1f;
		if(index<this.standSfData.length){
			sfS=this.standSfData[index];
		}
		
		TOOL.drawBitmapSF(g,fg.player.imMcShadow, this.getScreenX(), this.standY+15, fg.player.imMcShadow.getWidth() / 2, fg.player.imMcShadow.getHeight() / 2, sfS, paint);
		
		this.renderBodySplit(g, im,this.getScreenX(),this.getScreenY()+15+this.chaY,paint);
	}
	
	// 绘得血
	public void drawHp(Canvas g, Paint paint) {
		// Only type 2 draws anything: a fixed boss bar whose fill width is scaled from hp against
		// a full width of 347.
		if (this.type==2) {
			FaceGame fg=Data.instance.Face.Game;
			TOOL.drawBitmap(g, fg.npcM.imIconBoss, 730, 0,paint);
			TOOL.drawBitmap(g, fg.npcM.imIconBossHead, 754, 17,paint);
			int hpWidth=TOOL.getCurHpWidth(hp, totalHp, 347);
			TOOL.paintImage(g, fg.npcM.imMcBossHp, 895, 57,0,0, hpWidth,30, paint);
			TOOL.drawText(g, hp+"/"+totalHp, 1090, 79,20,Paint.Align.CENTER, 0xFFFFFFFF, 255, paint);
		}
	}

	public void update(FaceGame fg) {
		// The frame is advanced first, so any state change made at the end of a sequence takes
		// effect before this tick's state logic.
		this.play();
		switch (this.state) {
		// Standing never lasts past one tick; it always picks attack or run.
		case STATE_STAND:
			this.detectionDir();
			if (this.decide()) {
				this.setState(STATE_ACT);
			} else {
				this.setState(STATE_RUN);
			}
			break;
		case STATE_ACT:
			this.actPhysics();
			break;
		case STATE_RUN:
			this.detectionDir();
			// Both foot probes open means no floor, so the enemy starts falling instead of
			// walking.
			if (this.downEnable()) {
				this.setState(STATE_DOWN);
			} else {
				if (this.direction == 0) {
					// Direction 0 moves left (x decreases); the wall probe then checks the side
					// being entered.
					this.setX(-this.speed,0);
					this.leftEnable();
				} else {
					this.setX(this.speed,0);
					this.rightEnable();
				}
				if (this.decide()) {
					this.setState(STATE_ACT);
				}
			}
			break;
		// Knockback moves away from the facing side without turning, and ends in run once play()
		// pins fi on the last frame.
		case STATE_HIT_BACK:
			if (this.direction == 0) {
				this.setX(this.speed,0);
				this.rightEnable();
			} else {
				this.setX(-this.speed,0);
				this.leftEnable();
			}
			if (this.fi == this.fs[this.state].length - 1) {
				this.setState(STATE_RUN);
			}
			break;
		case STATE_HIT_UP:
			// Rise by vy while slowing by G, then fall while speeding up. A landing makes
			// downEnable call correctXY(1), which snaps y and switches to run.
			if (this.isUp) {
				this.y -= this.vy;
				this.setVy(-G);
				if (this.vy <= 0) {
					this.isUp = false;
				}
			} else {
				this.y += this.vy;
				this.vy += G;
				this.downEnable();
			}
			if (this.direction == 0) {
				this.setX(this.speed,0);
				this.rightEnable();
			} else {
				this.setX(-this.speed,0);
				this.leftEnable();
			}
			break;
		case STATE_DIE:
			if (this.isUp) {
				this.y -= this.vy;
				this.setVy(-G);
				if (this.vy <= 0) {
					this.isUp = false;
				}
			} else {
				this.y += this.vy;
				this.vy += G;
				// Landing releases the enemy. correctXY's switch to run is refused here because
				// the state is already die.
				if (!this.downEnable()) {
					this.release();
				}
			}
			if (this.direction == 0) {
				// Drift while dying uses no wall probe.
				this.setX(this.speed,2);
			} else {
				this.setX(-this.speed,2);
			}
			break;
		case STATE_DOWN:
			// vy grows by 7 per tick up to 42; landing ends the fall through downEnable.
			this.setY(this.vy);
			this.setVy(G);
			this.downEnable();
			break;
		case STATE_SKILL:
			this.actSkill();
			break;
		case STATE_JUMP:
			if (this.isUp) {
				this.y -= this.vy;
				this.setVy(-G);
				if (this.vy <= 0) {
					this.isUp = false;
				}
			} else {
				this.y += this.vy;
				this.vy += G;
				this.downEnable();
			}
			// Unlike the hit states, a jump moves toward the facing side, and it checks no walls.
			if (this.direction == 0) {
				this.setX(-this.speed,2);
			} else {
				this.setX(this.speed,2);
			}
			break;
		}
	}

	public boolean decide() {
		// Uses the same rule as play() for picking skill or normal range, but a true result here
		// always enters STATE_ACT.
		if (this.actTimes%this.actToSkillNum==0) {
			return this.detectionActSkill();
		} else {
			return this.detectionAct();
		}
	}

	public void actPhysics() {
		this.detectionDir();
		// fi passes actFi once per pass through the sequence, so damage is dealt at most once per
		// cycle, and only if the attack rectangle touches the player.
		if (this.fi == this.actFi) {
			if (this.hitPlayer()) {
				this.playActSound();
				Data.instance.Face.Game.player.setCurHp(-this.act);
			}
		}
	}
	
	public void actSkill() {
		this.detectionDir();
		if (this.fi==this.actFi) {
			if (this.hitPlayer()) {
				this.playActSound();
				Data.instance.Face.Game.player.setCurHp(-this.act);
			}
		}
	}
	
	public void playActSound(){
		// IDs 0..36 each map to an entry of the 37-value table; other IDs play nothing.
		if (this.ID==0||this.ID==1||this.ID==2||this.ID==3||this.ID==4||this.ID==5||this.ID==6||this.ID==7|this.ID==8||
			this.ID==9||this.ID==10||this.ID==11||this.ID==12||this.ID==13||this.ID==14||this.ID==15||this.ID==16||this.ID==17||
			this.ID==18||this.ID==19||this.ID==20||this.ID==21||this.ID==22||this.ID==23||this.ID==24||this.ID==25||this.ID==26||
			this.ID==27||this.ID==28||this.ID==29||this.ID==30||this.ID==31||this.ID==32||this.ID==33||this.ID==34||this.ID==35||
			this.ID==36) {
			// 每个怪ID对应的攻击音效
			int soundID=new int[]{8,24,20,8,24,8,24,20,8,24,8,24,20,8,24,8,24,20,4,24,8,24,20,8,24,8,24,20,8,24,8,24,20,8,24,8,24}[this.ID];
			SoundUtil.getDis().play(soundID,0,0,1);
		}
	}

	@Override
	public void setState(int _state) {
		// Dying is final, and attack or skill states are refused while the player's HP is zero or
		// below.
		if (this.state != STATE_DIE && !((_state == STATE_ACT||_state==STATE_SKILL) && Data.instance.Face.Game.player.getCurHp() <= 0)) {
			// Re-requesting the current state returns early, so its animation is not restarted.
			if (this.state == _state) {
				return;
			}
			this.state = _state;
			this.fi = 0;
			switch (this.state) {
			case STATE_HIT_UP:
				this.isUp = true;
				// setVy adds and clamps, so any non-negative vy becomes exactly 42.
				this.setVy(MaxVy);
				break;
			case STATE_DOWN:
				this.isUp = false;
				this.vy = 0;
				break;
			case STATE_DIE:
				this.isUp = true;
				this.setVy(MaxVy);
				// A boss death sets the global wait to 250 and releases every enemy through the
				// manager.
				if (this.type==2) {
					Global.WAITING_TIME=250;
					Data.instance.Face.Game.npcM.releaseAll();
				}
				break;
			case STATE_JUMP:
				this.isUp = true;
				this.setVy(MaxVy);
				break;
			}
		}
	}

	@Override
	public void play() {
		this.fi++;
		// Run and stand loop. One-shot states hold their last frame, which the hit-back check in
		// update relies on.
		if (this.fi > this.fs[state].length - 1) {
			switch (this.state) {
			case STATE_RUN:
			case STATE_STAND:
				this.fi = 0;
				break;
			case STATE_ACT:
				this.fi=0;
				this.actTimes++;
				// With actToSkillNum 3, the third finished attack cycle gives actTimes = 3, which
				// switches to skill if in skill range and otherwise to run.
				if (this.actTimes%this.actToSkillNum==0) {
					if(this.detectionActSkill()){
						this.setState(STATE_SKILL);
					}else{
						this.setState(STATE_RUN);
					}
				} else {
					// Staying in range leaves the state at attack with fi already reset to 0, so
					// the attack replays.
					if (!this.detectionAct()) {
						this.setState(STATE_RUN);
					}
				}
				break;
			case STATE_SKILL:
				this.fi=0;
				// A finished skill goes back to a normal attack if still in range, otherwise to
				// run.
				if (!this.detectionActSkill()) {
					this.setState(STATE_RUN);
				} else {
					this.setState(STATE_ACT);
				}
				break;
			case STATE_HIT_BACK:
			case STATE_HIT_UP:
			case STATE_DIE:
			case STATE_DOWN:
			case STATE_JUMP:
				this.fi = this.fs[state].length - 1;
				break;
			}
		}
	}

	public int getX() {
		return this.x;
	}

	public void setX(int value,int type) {
		this.x += value;
		// The ground line follows x on every horizontal move.
		if(getX() > 1450 && getX() <= 2980){
			standY = 480;//角色脚的坐标
		}else{
			standY = 540;//角色脚的坐标
		}
	}

	public int getY() {
		return this.y;
	}

	public void setY(int value) {
		this.y += value;
	}

	public int getScreenX() {
		// Converts world position to screen position by adding the camera offset.
		return this.x + GameData.getScreenX();
	}

	public int getScreenY() {
		return this.y + GameData.getScreenY();
	}

	public void setVy(int value) {
		// Adds rather than assigns, clamped to 0..42, so setVy(-G) never makes vy negative.
		this.vy += value;
		if (this.vy > MaxVy) {
			this.vy = MaxVy;
		}else if(this.vy<0){
			this.vy=0;
		}
	}

	public void detectionDir() {
		// Equal x faces right.
		if (this.getX() > Data.instance.Face.Game.player.getX()) {
			this.setDirection(0);
		} else {
			this.setDirection(1);
		}
	}
	/**检查攻击**/
	public boolean detectionAct() {
		// Only horizontal distance counts; vertical distance is ignored.
		if (Math.abs(this.getX() - Data.instance.Face.Game.player.getX()) <= this.actDistance*this.disBei+50) {
			return true;
		} else {
			return false;
		}
	}
	/**检查技能攻击**/
	public boolean detectionActSkill() {
		if (Math.abs(this.getX() - Data.instance.Face.Game.player.getX()) <= this.actSkillDistance*this.disBei+50) {
			return true;
		} else {
			return false;
		}
	}

	public boolean inScreen() {
		// Visible means inside a 60-pixel margin around a 1280x720 area.
		return this.getScreenX() > -60 && this.getScreenX() < 1340 && this.getScreenY() > -60 && this.getScreenY() < 780;
	}

	public int getWidth(){
		return this.width;
	}
	public int getHeight(){
		return this.height;
	}

	public void setDirection(int _direction) {
		// fs is rebuilt only on a real flip, and fi is kept, so both directions' sequences must
		// have matching lengths.
		if (this.direction != _direction) {
			this.direction = _direction;
			this.setFs();
		}
	}

	public boolean leftEnable() {
		int dis = 2;
		// Probes the left edge 2 pixels below the head and 2 pixels above the feet. A blocked
		// probe undoes the step and makes a running enemy jump.
		boolean b1=Data.instance.Face.Game.mapTitle.getMapIndexEnabled(this.getX()-this.getWidth()/2,this.getY()-this.getHeight()+dis);
		boolean b2=Data.instance.Face.Game.mapTitle.getMapIndexEnabled(this.getX()-this.getWidth()/2,this.getY()-dis);
		if (b1&&b2) {
			return true;
		} else {
			this.correctXY(2);
			return false;
		}
	}
	

	public boolean rightEnable() {
		int dis = 2;
		boolean b1=Data.instance.Face.Game.mapTitle.getMapIndexEnabled(this.getX()+this.getWidth()/2,this.getY()-this.getHeight()+dis);
		boolean b2=Data.instance.Face.Game.mapTitle.getMapIndexEnabled(this.getX()+this.getWidth()/2,this.getY()-dis);
		if (b1&&b2) {
			return true;
		} else {
			this.correctXY(3);
			return false;
		}
	}
	

	public boolean downEnable() {
		int dis = 2;
		// Probes two points 2 pixels inside each side and 2 pixels below the feet.
		boolean b1=Data.instance.Face.Game.mapTitle.getMapIndexEnabled(this.getX()-this.getWidth()/2+dis,this.getY()+dis);
		boolean b2=Data.instance.Face.Game.mapTitle.getMapIndexEnabled(this.getX()+this.getWidth()/2-dis,this.getY()+dis);
		if (b1&&b2) {
			return true;
		} else {
			this.correctXY(1);
			return false;
		}
	}

	public void correctXY(int dir) {
		switch (dir) {
		case 1:
			// Snaps y down to a multiple of 60: 547 minus 7 gives 540. The ground line then
			// follows the landing height.
			this.setY(-(this.getY() % 60));
			this.setState(STATE_RUN);
			this.standY=this.getY();
			break;
		case 2:
			// Undoes the step that entered the wall.
			this.setX(this.speed,0);
			if(this.state==STATE_RUN){
				this.setState(STATE_JUMP);
			}
			break;
		case 3:
			this.setX(-this.speed,0);
			if(this.state==STATE_RUN){
				this.setState(STATE_JUMP);
			}
			break;
		}
	}

	//攻击	
	public boolean hitPlayer(){
		if (MathUtils.IsRectCrossing(this.getActRect(), Data.instance.Face.Game.player.getRect())) {
			// A hit turns the enemy to face the player.
			if (Data.instance.Face.Game.player.getX() > this.x) {
				this.setDirection(1);
			} else {
				this.setDirection(0);
			}
			return true;
		}
		return false;
	}
	

	// 设置怪兽的血量，血量为0时死亡
	public void setHp(int value) {
		// Healing is clamped to totalHp. Reaching 0 starts the death arc, and setState ignores
		// this once the enemy is already dying.
		this.hp += value;
		if (this.hp >= this.totalHp) {
			this.hp = this.totalHp;
		}
		if (this.hp <= 0) {
			this.hp = 0;
			this.setState(GameBasicNpc.STATE_DIE);
		}
	}

	public int[] getRect() {
		// Returns {left, top, right, bottom}; x is the centre and y the feet.
		return new int[] { this.x - this.width / 2, this.y - this.height, this.x + this.width / 2,this.y };
	}
	
	public int[] getActRect(){
		return new int[] { this.x-this.actWidth/2, this.y - this.actHeight-chaY, this.x + this.actWidth / 2-chaY,this.y };
	}
	
	public void release() {
		// Marks the enemy for release.
		if (!this.release) {
			this.release = true;
		}
	}
}
