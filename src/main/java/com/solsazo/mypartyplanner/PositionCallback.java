/*
 * Callback receiving the position of whichever entry was selected.
 */
package com.solsazo.mypartyplanner;

public interface PositionCallback 
{
	void onSelected(int which);
}
