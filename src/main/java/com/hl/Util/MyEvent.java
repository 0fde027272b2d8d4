/*
 * Holds a single pending event id: dispatchEvent stores it, updateEventListender later handles it
 * once and clears it to -1, and a second dispatch before that overwrites the first.
 */
package com.hl.Util;

/**
 * 事件帧监听.
 * 
 */
public class MyEvent {
	private static MyEvent event = null;

	private int curEventID = -1;
	public final int EVENT_1 = 0;
	public static MyEvent getDis() {
		if (event == null)
			event = new MyEvent();
		return event;
	}

	public  void dispatchEvent(int _eventId) {
		this.curEventID = _eventId;
		TOOL.OutPut("cur dispatch event is " +curEventID);
	}
	public void updateEventListender()
	{
		if(curEventID != -1)
		{
			TOOL.OutPut("cur listener do event is " +curEventID);
			switch (curEventID) {
			case EVENT_1:
				break;

			default:
				break;
			}
			
			curEventID = -1;
		}
		
	}
	
}
