/*
 * Shows the four converter fragments as pages of one ViewPager. The adapter builds a page's
 * fragment from its position, and the same judul array supplies both the page count and the tab
 * titles. The order of judul must therefore match the order of the switch in getItem.
 */
package com.mivivia.sisdig;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

/**
 * Number systems: the binary, decimal, octal and hexadecimal converters as tabs of one pager.
 */
public class Tab_Sisbil extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_sisbil);

        // These string resource ids give the tab titles, and their number gives the page count.
        final int[] judul = {R.string.biner, R.string.desimal, R.string.oktal, R.string.heksadesimal};
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        // FragmentPagerAdapter calls getItem only for a page that has no fragment yet, and keeps
        // the fragments it creates in the fragment manager.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new Fragmen_Biner();
                    case 1: return new Fragmen_Desimal();
                    case 2: return new Fragmen_Oktal();
                    // Position 3 falls to the default case; the count of 4 keeps positions from
                    // going beyond it.
                    default: return new Fragmen_Hex();
                }
            }

            @Override
            public int getCount() {
                return judul.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(judul[position]);
            }
        });
    }
}
