/*
 * Fragment that hosts a swipeable pager whose pages come from SectionsPagerAdapter.
 */
package com.renvato.livescores.livefootballscore.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renvato.livescores.livefootballscore.R;
import com.renvato.livescores.livefootballscore.SectionsPagerAdapter;

public class StartFragment extends Fragment {
    View root;
    SectionsPagerAdapter sectionsPagerAdapter;
    ViewPager viewPager;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_start, container, false);
        // Built with the activity's fragment manager rather than the child manager, so the page
        // fragments belong to the activity; getActivity() is non-null here because the view is
        // created while attached.
        sectionsPagerAdapter = new SectionsPagerAdapter(getContext(), getActivity().getSupportFragmentManager());
        viewPager = root.findViewById(R.id.view_pager);
        // Keeps three pages on each side of the current one in memory, so nearby swipes reuse
        // them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(sectionsPagerAdapter);
        return root;
    }
}
