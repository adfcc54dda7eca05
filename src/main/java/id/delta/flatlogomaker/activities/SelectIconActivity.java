/*
 * Lets the user pick an icon from twelve icon-set tabs in a ViewPager, with a banner ad below and
 * an interstitial that may appear on leaving. A pick reaches onFinished(), which raises the pick
 * counter, stores it through IntPrefs and leaves through onBackPressed(). That method uses the
 * counter to decide whether the interstitial delays the exit. The counter starts from the stored
 * value in onCreate, so it carries across openings of this screen, and StartupActivity sets it
 * back to 0. The interstitial is rebuilt and loaded in every onStart, the banner once in onCreate.
 */
package id.delta.flatlogomaker.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.base.BaseActivity;
import id.delta.flatlogomaker.fragment.IconsFragment;
import id.delta.flatlogomaker.listeners.OnFinishedListener;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.util.AppUtils;

public class SelectIconActivity extends BaseActivity implements OnFinishedListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTabs)
    TabLayout mTabs;
    @BindView(R.id.mPager)
    ViewPager mPager;
    @BindView(R.id.mBanner)
    LinearLayout mBanner;
    private AdView adView;
    /**
     * Created in onStart(), not onCreate(), so it is null before the first onStart().
     */
    private InterstitialAd interstitialAd;
    /**
     * Number of icons picked. It mirrors the value kept in IntPrefs and decides when the
     * interstitial is shown.
     */
    private int count = 0;

    @Override
    public void onFinished() {
        count++;
        // Stored before leaving, so reopening the screen continues from this count.
        IntPrefs.setIconPickCount(count);
        // Goes through this class's onBackPressed(), so the ad check sees the count just raised.
        onBackPressed();
    }

    // Shows the interstitial on the 2nd pick and then on every 5th one after it
    @Override
    public void onBackPressed() {
        // onBackPressed() also runs for the system back key and the toolbar icon. While count
        // stays at 2, every exit with a loaded ad shows it, even without a new pick.
        if (count == 2) {
            // If isLoaded() returns false, no ad is shown and back proceeds as usual.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                // Here finish() takes the place of the default back. The screen closes only once
                // the listener's onAdClosed() runs.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
            } else {
                super.onBackPressed();
            }
        } else if (count > 2) {
            // Counts 7, 12 and 17 leave remainder 2 and may show the ad, while 3 to 6 and 8 to 11
            // take the normal back.
            if (count % 5 == 2) {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            finish();
                        }
                    });
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_icon);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);

        getSupportActionBar().setTitle(R.string.app_name);
        getSupportActionBar().setSubtitle(R.string.title_select_icon);

        // The adapter is set before setupWithViewPager() so the tabs are built from its twelve
        // page titles.
        mPager.setAdapter(new IconPagerAdapter(getSupportFragmentManager()));
        mTabs.setupWithViewPager(mPager);
        mTabs.setSelectedTabIndicatorColor(Color.WHITE);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Read after the views are set up and before any pick can arrive, and onFinished() counts
        // up from here.
        count = IntPrefs.getIconPickCount();

        // As in BadgeActivity, the app ID comes from decoded entries 0, 1 and 2 and the banner
        // unit ID from 0, 1 and 4.
        MobileAds.initialize(getApplicationContext(), decodeBase64(AppUtils.encodedParts[0]) + decodeBase64(AppUtils.encodedParts[1]) + decodeBase64(AppUtils.encodedParts[2]));
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(decodeBase64(AppUtils.encodedParts[0]) + decodeBase64(AppUtils.encodedParts[1]) + decodeBase64(AppUtils.encodedParts[4]));
        LinearLayout.LayoutParams adParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        mBanner.addView(adView, adParams);
        // Banner handling matches BadgeActivity: a failure or onAdLeftApplication() hides mBanner,
        // onAdLoaded() shows it.
        loadBanner(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mBanner.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mBanner.setVisibility(View.GONE);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                mBanner.setVisibility(View.GONE);
                super.onAdLeftApplication();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pausing before super.onPause() and resuming after super.onResume() limits the ad view to
        // the foreground period.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    protected void onStart() {
        // Each start builds a new InterstitialAd, which replaces the previous one along with any
        // listener set on it in onBackPressed(). From here on interstitialAd is non-null, which
        // the isLoaded() calls in onBackPressed() depend on.
        interstitialAd = new InterstitialAd(this);
        // Unit ID built from decoded entries 0, 1 and 5.
        interstitialAd.setAdUnitId(decodeBase64(AppUtils.encodedParts[0]) + decodeBase64(AppUtils.encodedParts[1]) + decodeBase64(AppUtils.encodedParts[5]));
        loadInterstitial(interstitialAd);
        super.onStart();
    }

    /**
     * Position i maps to one icon set. getItem() and getPageTitle() must list the sets in the same
     * order, and getCount()'s 12 must match their case count.
     */
    public class IconPagerAdapter extends FragmentPagerAdapter {

        public IconPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Each page gets the same string that getPageTitle() shows for its tab, so position 2
            // gets R.string.fa for both.
            switch (i) {
                case 0:
                    return IconsFragment.newInstance(getString(R.string.gm));
                case 1:
                    return IconsFragment.newInstance(getString(R.string.mdi));
                case 2:
                    return IconsFragment.newInstance(getString(R.string.fa));
                case 3:
                    return IconsFragment.newInstance(getString(R.string.mteo));
                case 4:
                    return IconsFragment.newInstance(getString(R.string.octi));
                case 5:
                    return IconsFragment.newInstance(getString(R.string.cmd));
                case 6:
                    return IconsFragment.newInstance(getString(R.string.wi));
                case 7:
                    return IconsFragment.newInstance(getString(R.string.type));
                case 8:
                    return IconsFragment.newInstance(getString(R.string.entypo));
                case 9:
                    return IconsFragment.newInstance(getString(R.string.dev));
                case 10:
                    return IconsFragment.newInstance(getString(R.string.fi));
                case 11:
                    return IconsFragment.newInstance(getString(R.string.ionic));
                // Positions outside 0–11 yield null; getCount() keeps the pager inside that range.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return 12;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            switch (i) {
                case 0:
                    return getString(R.string.gm);
                case 1:
                    return getString(R.string.mdi);
                case 2:
                    return getString(R.string.fa);
                case 3:
                    return getString(R.string.mteo);
                case 4:
                    return getString(R.string.octi);
                case 5:
                    return getString(R.string.cmd);
                case 6:
                    return getString(R.string.wi);
                case 7:
                    return getString(R.string.type);
                case 8:
                    return getString(R.string.entypo);
                case 9:
                    return getString(R.string.dev);
                case 10:
                    return getString(R.string.fi);
                case 11:
                    return getString(R.string.ionic);
                default:
                    // Out-of-range positions get a single space as title rather than null.
                    return " ";
            }
        }
    }
}
