/*
 * Orders shopping items by store name, putting items with a store before those without. For equal
 * or absent stores it falls back to the items' own compareTo.
 */
package com.solsazo.mypartyplanner;

import java.util.Comparator;

public class ShoppingItemComparator implements Comparator<PartyItem> 
{
	@Override
	public int compare(PartyItem o1, PartyItem o2) 
	{
		ShoppingItem  item1 = (ShoppingItem)o1;
		ShoppingItem  item2 = (ShoppingItem)o2;
		if (item1.getStore() != null && item2.getStore() != null)
		{
			int i = item1.getStore().compareTo(item2.getStore());
			if (i != 0) return i;
		}else if (item1.getStore() != null)
		{
			return -1;
		}else if (item2.getStore() != null)
		{
			return 1;
		}
		
		return item1.compareTo(item2);
	}
}
