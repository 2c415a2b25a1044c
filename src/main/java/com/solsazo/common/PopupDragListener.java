/*
 * Moves a popup window with the finger: a press records the touch offset inside the view, and each
 * move repositions the window.
 */
package com.solsazo.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

class PopupDragListener implements View.OnTouchListener {
	final AppUtils owner;
	final PopupWindow window;
	int downX;
	int downY;
	int x;
	int y;
	PopupDragListener(AppUtils owner, PopupWindow window) {
		this.owner = owner;
		this.window = window;
		
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()){
		case MotionEvent.ACTION_DOWN:
			downX = (int) event.getX();
			downY = (int) event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final int newX = (int) event.getRawX();
			final int newY = (int) event.getRawY();
			// Screen point minus press offset is the window corner: raw 300 with offset 40 gives
			// 260.
			x = newX - downX;
			y = newY - downY;
			window.update(x, y, -1, -1, true);
			break;
		}
		
		return true;
	}

}
