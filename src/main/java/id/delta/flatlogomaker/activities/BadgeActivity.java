/*
 * Shows one of two fragments in mParent under a toolbar, with a smart banner ad in mBanner. The
 * boolean "FRAGMENT" intent extra picks the fragment. onCreate binds the views, installs the
 * toolbar as action bar and commits the fragment. It then builds the ad view from IDs decoded out
 * of AppUtils.encodedParts and starts loading it. The ad view then follows the activity through
 * onPause, onResume and onDestroy.
 */
package id.delta.flatlogomaker.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.AdView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.base.BaseActivity;
import id.delta.flatlogomaker.fragment.FragmentBadge;
import id.delta.flatlogomaker.fragment.SavedFragment;
import id.delta.flatlogomaker.util.AppUtils;

public class BadgeActivity extends BaseActivity {

    Fragment fragment;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mParent)
    FrameLayout mParent;
    @BindView(R.id.mBanner)
    LinearLayout mBanner;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_badge);
        // Must follow setContentView, because the bindings look up mToolbar, mParent and mBanner
        // in the inflated layout, and the toolbar is used right after.
        ButterKnife.bind(this);
        // Must come before the getSupportActionBar() calls below, which rely on this
        // toolbar-backed bar existing.
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon takes the same path as the system back button.
                onBackPressed();
            }
        });

        // A missing extra reads as false, so the badge picker is the default and only true opens
        // the saved results.
        if (getIntent().getBooleanExtra("FRAGMENT", false)) {
            fragment = new SavedFragment();
            getSupportActionBar().setSubtitle(R.string.nav_result);
        } else {
            fragment = new FragmentBadge();
            getSupportActionBar().setSubtitle(R.string.title_select_badge);
        }

        if (fragment !=null){
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace() removes whatever fragment mParent already holds, so after recreation the
            // newly built fragment is the one shown.
            ft.replace(R.id.mParent, fragment);
            ft.commit();
        }

        // The app ID joins decoded entries 0, 1 and 2, and the banner unit ID below shares entries
        // 0 and 1 but ends with entry 4.
        MobileAds.initialize(getApplicationContext(), decodeBase64(AppUtils.encodedParts[0]) + decodeBase64(AppUtils.encodedParts[1]) + decodeBase64(AppUtils.encodedParts[2]));
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(decodeBase64(AppUtils.encodedParts[0]) + decodeBase64(AppUtils.encodedParts[1]) + decodeBase64(AppUtils.encodedParts[4]));
        // Both dimensions are MATCH_PARENT, so the ad takes whatever size mBanner has in the
        // layout.
        LinearLayout.LayoutParams adParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        mBanner.addView(adView, adParams);
        loadBanner(adView);

        // Visibility follows the ad: a load failure or onAdLeftApplication() hides mBanner so no
        // empty strip is left; onAdLoaded() shows it again.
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
        // The ad view is paused before super.onPause() and resumed after super.onResume(), so it
        // runs only while the activity is in the foreground.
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

}
