/*
 * Keeps the NPC slot indices ordered by each NPC's y coordinate. Each Zbuf row pairs an NPC index
 * with its y, and upData refreshes every y and then re-sorts the rows. InitDatas must run first
 * because it sizes Zbuf from the NPC array.
 */
package com.hl.GameMain;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.hl.Face.FaceGame;

public class ZBuffer {
	private int[][] Zbuf;
	
	public void InitDatas(FaceGame Game){
		int NM=Game.npcM.npc.length;// 怪物
		
		Zbuf=new int[NM][2];
		for(int i=0;i<NM;i++){
			Zbuf[i][0]=i;
			Zbuf[i][1]=2013;// empty slot, sorts after real y values
		}
		
	}
	public void FreeDatas(){
		Zbuf=null;
	}
	
	public void Render(Canvas g,FaceGame game,Paint paint){
		for(int i=0;i<Zbuf.length;i++){
		}
	}
	
	public void upData(FaceGame Game){
		upDataZzxy(Game);
		upDataSort();
		
	}
	
	private void upDataZzxy(FaceGame game){
		for(int i=0;i<Zbuf.length;i++){
			// Sorting moves rows around, so the NPC is looked up through column 0 rather than
			// through i.
			if(game.npcM.npc[Zbuf[i][0]]!=null)
				Zbuf[i][1]=game.npcM.npc[Zbuf[i][0]].y;// 坐标y
			else
				Zbuf[i][1]=2013;
		}
		
	}
	private void upDataSort(){
		int TEMP;
		// Exchange sort into ascending y, O(n²). Both columns are swapped together so each index
		// stays with its own y.
		for(int i=0;i<Zbuf.length;i++){
			for(int j=i+1;j<Zbuf.length;j++){
				if(Zbuf[i][1]>Zbuf[j][1]){
					TEMP=Zbuf[i][0];
					Zbuf[i][0]=Zbuf[j][0];
					Zbuf[j][0]=TEMP;
					
					TEMP=Zbuf[i][1];
					Zbuf[i][1]=Zbuf[j][1];
					Zbuf[j][1]=TEMP;
				}
			}
		}
		
	}
	
}
