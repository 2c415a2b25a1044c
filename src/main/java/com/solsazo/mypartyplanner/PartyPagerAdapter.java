/*
 * Supplies the pages of a party's pager: page 0 is a new PartyDetailHomeFragment on each request,
 * and page i for i of 1 or more is fragments.get(i - 1). pageCount is used as given, so it must
 * not exceed fragments.size() + 1; with two fragments, pages 0 to 2 are valid.
 */
package com.solsazo.mypartyplanner;

import java.util.ArrayList;

public class PartyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter
    {
        int pageCount;
        ArrayList<android.support.v4.app.Fragment> fragments;

        public PartyPagerAdapter(android.support.v4.app.FragmentManager manager, int pageCount, ArrayList<android.support.v4.app.Fragment> fragments)
        {
            super(manager);
            this.pageCount = pageCount;
            this.fragments = fragments;
        }

        @Override
        public int getCount()
        {
            return pageCount;
        }

        @Override
        public android.support.v4.app.Fragment getItem(int i)
        {
            if(i == 0)
                return new PartyDetailHomeFragment();

            return fragments.get(i - 1);
        }
    }
