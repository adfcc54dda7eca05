package eu.long1.spacetablayout;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import java.util.List;

/**
 * Stand-in for the SpaceTabLayout widget: a TabLayout that pages the given fragments in a
 * ViewPager, one tab each, titled with the fragment's class name without "Fragment".
 */
public class SpaceTabLayout extends TabLayout {

    public SpaceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpaceTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** savedInstanceState is not used: the pager restores its own page. */
    public void initialize(ViewPager pager, FragmentManager fragmentManager, final List<Fragment> fragments,
                           Bundle savedInstanceState) {
        pager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return fragments.get(position).getClass().getSimpleName().replace("Fragment", "");
            }
        });
        setupWithViewPager(pager);
    }
}
