/*
 * Supplies three pager pages: a FixtureFragment at position 0 and a separate new StatsFragment at
 * each of positions 1 and 2.
 */
package com.renvato.livescores.livefootballscore;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renvato.livescores.livefootballscore.fragments.FixtureFragment;
import com.renvato.livescores.livefootballscore.fragments.StatsFragment;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {



    public SectionsPagerAdapter(Context context, FragmentManager fm) {
        super(fm);

    }

    /**
     * Each call builds a new fragment. A position outside 0 to 2 would return null, but getCount
     * limits the pager to those three positions.
     */
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (position == 0) {
            fragment = new FixtureFragment();
        } else if (position == 1) {
            fragment = new StatsFragment();
        } else if (position == 2) {
            fragment = new StatsFragment();
        }
        return fragment;

    }

    @Override
    public int getCount() {
        return 3;
    }
}
