package com.solsazo.mypartyplanner;

/**
 * Receives a picked entry as a unit id, a name and an id string.
 */
public interface ItemChoiceCallback 
{
	void onPicked(int unitId, String name, String id);
}
