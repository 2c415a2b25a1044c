package com.solsazo.mypartyplanner;

/**
 * Told when an entry of an attribute list is renamed or removed: the list type, the old name and
 * the new one ("" when removed).
 */
public interface AttributeChangeCallback 
{
	void onAttributeChanged(int attributeType, String oldValue, String newValue);
}
