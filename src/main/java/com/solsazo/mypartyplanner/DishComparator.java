/*
 * Orders dishes by the declaration order of their type, then by the items' own compareTo; both
 * arguments must be Dish objects with a type set.
 */
package com.solsazo.mypartyplanner;

import java.util.Comparator;

public class DishComparator implements Comparator<PartyItem>
{
    public int compare(PartyItem o1, PartyItem o2)
    {
        Dish d1 = (Dish) o1, d2 = (Dish) o2;
        if (d1.getDishType().ordinal() < d2.getDishType().ordinal())
            return -1;
        else if (d1.getDishType().ordinal() > d2.getDishType().ordinal())
            return 1;
        else return d1.compareTo(d2);
    }
}
