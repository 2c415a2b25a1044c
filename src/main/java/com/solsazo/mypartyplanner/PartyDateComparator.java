/*
 * Orders parties for a list: dated parties come before undated ones, upcoming dates run in
 * ascending order, and past dates run in descending order after the upcoming ones.
 */
package com.solsazo.mypartyplanner;

import com.solsazo.common.CalendarDate;

import java.util.Comparator;

public class PartyDateComparator implements Comparator<Party> {
    @Override
    public int compare(Party item1, Party item2) {
        // A null party is treated as equal to any other and gives 0.
        if (item1 != null && item2 != null) {
            if (item1.getDateTime() == null && item2.getDateTime() == null) {
                return 0;
            } else if (item1.getDateTime() == null && item2.getDateTime() != null) {
                return 1;
            } else if (item1.getDateTime() != null && item2.getDateTime() == null) {
                return -1;
            } else {
                // When both are today or later, the earlier comes first, so a party tomorrow
                // precedes one next week; equal dates fall through the later checks and end at 0.
                if (!item1.getDateTime().isBefore(CalendarDate.today(), false) &&
                        !item2.getDateTime().isBefore(CalendarDate.today(), false)) {
                    if (item1.getDateTime().isBefore(item2.getDateTime(), false))
                        return -1;
                    else if (item1.getDateTime().isAfter(item2.getDateTime(), false))
                        return 1;
                }

                // When both are past, the more recent comes first. When one is past and one
                // upcoming, the later date is the upcoming one and comes first, so a party next
                // week precedes one from last month.
                if (item1.getDateTime().isBefore(CalendarDate.today(), false) &&
                        item2.getDateTime().isBefore(CalendarDate.today(), false)) {
                    if (item1.getDateTime().isBefore(item2.getDateTime(), false))
                        return 1;
                    else if (item1.getDateTime().isAfter(item2.getDateTime(), false))
                        return -1;
                }
                else {
                    //past dates should be pushed to the bottom of the list
                    if (item1.getDateTime().isBefore(item2.getDateTime(), false))
                        return 1;
                    else if (item1.getDateTime().isAfter(item2.getDateTime(), false))
                        return -1;
                }
            }
        }
        return 0;
     }

}
