package com.solsazo.mypartyplanner;

import java.util.Comparator;

public class DueDateComparator
    implements
    Comparator<PartyItem>
{

    @Override
    public int compare(PartyItem a, PartyItem b)
    {
        ToDoItem item = (ToDoItem) a;
        ToDoItem item2 = (ToDoItem) b;

        if (item.getDueDate() != null && item2.getDueDate() != null)
        {
            if (item.getDueDate().isBefore(item2.getDueDate(), false))
                return -1;
            if (item.getDueDate().isAfter(item2.getDueDate(), false))
                return 1;
            return 0;
        }
        else if (item.getDueDate() == null)
        {
            if (item2.getDueDate() != null)
                return 1;
            return 0;
        }

        // Reached only when a has a due date and b has none, so a sorts first.
        return -1;
    }
}
