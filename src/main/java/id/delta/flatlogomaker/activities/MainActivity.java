/*
 * Hosts the logo editor: a canvas holding a draggable icon, badge image and text over a rounded,
 * colored background with a shadow, plus the drawer, the tab pager of editing fragments, the save
 * flow and the ads. Editing fragments call back through the listener interfaces, and color dialogs
 * return through onColorSelection. Each change updates the canvas view, usually stores the value
 * in the Int, Boolean or String prefs, and often posts a reused event on the EventBus so the
 * fragments stay in step. onCreate restores every element from those prefs. Saving and font
 * selection share one storage-permission path, and pendingAction records which of the two resumes
 * once permission is granted.
 */
package id.delta.flatlogomaker.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.androidnetworking.widget.ANImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.view.IconicsImageView;

import eu.long1.spacetablayout.SpaceTabLayout;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.adapters.FontAdapter;
import id.delta.flatlogomaker.adapters.FontFileAdapter;
import id.delta.flatlogomaker.base.BaseActivity;
import id.delta.flatlogomaker.fragment.FragmentBackground;
import id.delta.flatlogomaker.fragment.FragmentLogo;
import id.delta.flatlogomaker.fragment.FragmentText;
import id.delta.flatlogomaker.holder.BackgroundColorEvent;
import id.delta.flatlogomaker.holder.BadgeColorEvent;
import id.delta.flatlogomaker.holder.BadgeEvent;
import id.delta.flatlogomaker.holder.ColorEvent;
import id.delta.flatlogomaker.holder.FontEvent;
import id.delta.flatlogomaker.holder.FontSelectEvent;
import id.delta.flatlogomaker.holder.IconColorEvent;
import id.delta.flatlogomaker.holder.SdColorEvent;
import id.delta.flatlogomaker.listeners.ColorAdjustListener;
import id.delta.flatlogomaker.listeners.TextEditListener;
import id.delta.flatlogomaker.listeners.ToolListener;
import id.delta.flatlogomaker.prefs.BooleanPrefs;
import id.delta.flatlogomaker.prefs.IntPrefs;
import id.delta.flatlogomaker.prefs.StringPrefs;
import id.delta.flatlogomaker.util.AppUtils;
import id.delta.flatlogomaker.util.BitmapUtil;
import id.delta.flatlogomaker.view.AboutFragment;
import id.delta.flatlogomaker.view.DialogMenu;
import id.delta.flatlogomaker.view.FlatLayout;
import id.delta.flatlogomaker.view.PrivacyFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements the navigation drawer, color chooser, tool, color-adjust, text-edit and dialog-menu
 * callbacks, so each editing control calls straight into this activity.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        ColorChooserDialog.ColorCallback, ToolListener, ColorAdjustListener
        , TextEditListener, DialogMenu.MenuListener {

    /**
     * Eight values, an x and a y radius per corner in the order PaintDrawable.setCornerRadii
     * expects. It is rebuilt from the four radius fields in onCreate and setAngle, but this
     * class's setCornerRadii does not update it.
     */
    private float[] cornerRadii;
    /**
     * Ints default to 0, so the background starts with square corners until setCornerRadii assigns
     * values.
     */
    private int topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;

    /**
     * Found inside the navigation header in onCreate before the first applyThemeColor call, which
     * colors it; using it earlier would fail on null.
     */
    private LinearLayout headerLayout;

    /**
     * Overwritten in onCreate from the stored shadow angle; refreshCanvas reapplies it to the flat
     * layout on every redraw.
     */
    private int angle = 30;


    @BindView(R.id.mCoordinator)
    CoordinatorLayout mCoordinator;

    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mSpaceTab)
    SpaceTabLayout mSpaceTab;

    @BindView(R.id.mMainView)
    View mMainView;
    @BindView(R.id.mMainFrame)
    FrameLayout mMainFrame;
    @BindView(R.id.mTop)
    LinearLayout mTop;

    @BindView(R.id.mDrawer)
    DrawerLayout mDrawer;
    @BindView(R.id.mNaview)
    NavigationView mNaview;

    /**
     * Both adapters are built in onCreate so applyTypeface can restore the saved font, and are
     * rebuilt each time the font dialog opens.
     */
    private FontFileAdapter fontFileAdapter;
    private FontAdapter fontAdapter;

    @BindView(R.id.mCanvas)
    FrameLayout mCanvas;

    @BindView(R.id.mFlatLayout)
    FlatLayout mFlatLayout;

    @BindView(R.id.mBanner)
    LinearLayout mBanner;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    /**
     * Bound colors for the app chrome; applyThemeColor switches to the primary2 pair when the logo
     * background equals colorPrimary.
     */
    @BindColor(R.color.colorPrimary)
    int mPrimaryColor;
    @BindColor(R.color.primary2)
    int mPrimary2;
    @BindColor(R.color.colorPrimaryDark)
    int mPrimaryDark;
    @BindColor(R.color.pirmary2Dark)
    int mPrimary2Dark;
    @BindDrawable(R.drawable.ic_menu)
    Drawable icMenu;

    private IconicsImageView iconView;
    private ANImageView imageView;
    private AppCompatTextView textView;

    /**
     * Each pair holds the gap between a view's position and the finger's raw screen position,
     * captured on ACTION_DOWN and reused on every ACTION_MOVE so the view does not jump to the
     * finger.
     */
    private float iconDragOffsetX;
    private float iconDragOffsetY;
    private float textDragOffsetX;
    private float textDragOffsetY;
    private float imageDragOffsetX;
    private float imageDragOffsetY;

    /**
     * One instance of each event is created in onCreate and reused: every change mutates it and
     * posts it again rather than allocating a new one.
     */
    BackgroundColorEvent backgroundColorEvent;
    BadgeColorEvent badgeColorEvent;
    SdColorEvent sdColorEvent;
    IconColorEvent iconColorEvent;
    ColorEvent textColorEvent;
    FontEvent fontEvent;

    /**
     * Replaced whenever the background color changes; setAngle and setCornerRadii change its
     * corners in place, so they need onCreate to have created it first.
     */
    PaintDrawable backgroundDrawable;

    /**
     * Holds the most recently shown menu dialog; its choice returns through onLibrarySelected or
     * onGallerySelected with the position it was created for.
     */
    DialogMenu dialogMenu;


    // ad
    private AdView bannerAd;
    private InterstitialAd interstitialAd;

    /**
     * Set from the save dialog's size field; a value below 1, including a field that fails to
     * parse, stops the save.
     */
    private int resolution;
    private String fileName;
    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult to recognise
     * this request's answer.
     */
    private int storagePermissionRequestCode = 23;
    private boolean returnedFromSettings = false;
    /**
     * Counts save attempts for the whole life of the activity and decides when an interstitial
     * comes before the save dialog.
     */
    private int saveClickCount = 0;
    private int pendingAction = 0; // 1 = save logo, 2 = show font dialog

    /**
     * Checks only external-storage read access; saving and font loading are gated on this check
     * alone.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The answer arrives asynchronously in onRequestPermissionsResult under
     * storagePermissionRequestCode.
     */
    private void requestStoragePermission() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                storagePermissionRequestCode);
    }

    /**
     * Shows a two-tab font picker, bundled fonts and fonts from the fonts directory. Picking a row
     * applies the typeface to the logo text, stores the source flag, position and font name, posts
     * fontEvent and closes the dialog.
     */
    private void showFontDialog() {
        File f = new File(AppUtils.getFontsDir());
        // Creates the fonts directory when it is absent; mkdirs just returns false if it already
        // exists.
        f.mkdirs();

        // Fresh adapters are created on each opening, replacing the ones made in onCreate.
        fontFileAdapter = new FontFileAdapter(getBaseContext());
        fontAdapter = new FontAdapter(getBaseContext());

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_list_fontface);
        dialog.setTitle("Select Font");

        LinearLayout tabDefaultFonts = dialog.findViewById(R.id.tab_default_fonts);
        LinearLayout tabMyFonts = dialog.findViewById(R.id.tab_my_fonts);

        final View stripDefault = dialog.findViewById(R.id.strip_default);
        final View stripMyFonts = dialog.findViewById(R.id.strip_myfonts);

        final LinearLayout tabContentDefault = dialog.findViewById(R.id.tab_default);
        final LinearLayout tabContentMyFonts = dialog.findViewById(R.id.tab_myfonts);

        // The tabs only swap which content panel is visible and which strip is highlighted red;
        // both lists stay bound to their adapters.
        tabDefaultFonts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tabContentDefault.setVisibility(View.VISIBLE);
                tabContentMyFonts.setVisibility(View.GONE);

                stripDefault.setBackgroundColor(Color.RED);
                stripMyFonts.setBackgroundColor(Color.LTGRAY);
            }
        });

        tabMyFonts.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                tabContentDefault.setVisibility(View.GONE);
                tabContentMyFonts.setVisibility(View.VISIBLE);

                stripDefault.setBackgroundColor(Color.LTGRAY);
                stripMyFonts.setBackgroundColor(Color.RED);
            }
        });

        ListView listViewFonts = dialog.findViewById(R.id.listFont);
        listViewFonts.setAdapter(fontAdapter);
        listViewFonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The false source flag and the position together let applyTypeface pick the same
                // bundled font from fontAdapter on the next start.
                BooleanPrefs.setFontSdcard(false);
                IntPrefs.setFontPosition(position);
                fontEvent.setFontName(fontAdapter.getFontName(position));
                textView.setTypeface((Typeface) fontAdapter.getItem(position));
                StringPrefs.setFontFileName(fontAdapter.getFontName(position));
                // Posting lets other subscribers show the new font name after the activity has
                // applied the typeface itself.
                EventBus.getDefault().post(fontEvent);
                dialog.dismiss();
            }
        });

        ListView listViewMyFonts = dialog.findViewById(R.id.listSdCard);
        listViewMyFonts.setAdapter(fontFileAdapter);
        listViewMyFonts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same steps as the bundled list, but the true flag makes applyTypeface look up
                // the position in fontFileAdapter instead.
                BooleanPrefs.setFontSdcard(true);
                IntPrefs.setFontPosition(position);
                textView.setTypeface((Typeface) fontFileAdapter.getItem(position));
                fontEvent.setFontName(fontFileAdapter.getFontName(position));
                StringPrefs.setFontFileName(fontFileAdapter.getFontName(position));
                EventBus.getDefault().post(fontEvent);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows an interstitial on the 1st save attempt and on every fifth after it; other attempts
     * open the save dialog directly. Example: counts 1, 6 and 11 meet the condition (6 > 1 and 6 %
     * 5 == 1), while counts 2 through 5 go straight to showSaveDialog.
     */
    private void showInterstitialThenSave() {
        saveClickCount++;
        if (saveClickCount == 1 || saveClickCount > 1 && saveClickCount % 5 == 1) {
            showInterstitialAd();
        } else {
            showSaveDialog();
        }
    }

    /**
     * Entry point of the save menu item and of the retry after permission is granted; the retry
     * checks the permission again before continuing.
     */
    private void saveIcon() {

        mFlatLayout.invalidate();

        // Marks saving as the action to resume if a permission request is needed.
        pendingAction = 1;

        if (hasStoragePermission()) {
            showInterstitialThenSave();
        } else {
            requestStoragePermission();
        }
    }

    /**
     * Builds the save options dialog: a file name, an output size in pixels and optional density
     * exports. The Save button writes the main PNG, any checked density PNGs and then offers to
     * share the main file.
     */
    private void showSaveDialog() {
        LayoutInflater layoutInflaterAndroid = getLayoutInflater();
        View view = layoutInflaterAndroid.inflate(R.layout.dialog_save_icons, null);

        final EditText resolutionInput = view.findViewById(R.id.resolusi);
        final EditText nameInput = view.findViewById(R.id.namaLogo);

        final CheckBox cbLdpi = view.findViewById(R.id.checkbox_ldpi);
        final CheckBox cbMdpi = view.findViewById(R.id.checkbox_mdpi);
        final CheckBox cbHdpi = view.findViewById(R.id.checkbox_hdpi);
        final CheckBox cbXhdpi = view.findViewById(R.id.checkbox_xhdpi);
        final CheckBox cbXxhdpi = view.findViewById(R.id.checkbox_xxhdpi);
        final CheckBox cbXxxhdpi = view.findViewById(R.id.checkbox_xxxhdpi);


        // Prefills a timestamp name and a 1000 px size, so the Save button starts enabled.
        nameInput.setText(AppUtils.createTimestampName());
        resolutionInput.setText("1000");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Save Options");
        builder.setView(view);

        // Tapping outside does not close the dialog; only Cancel or Save do.
        builder.setCancelable(false);

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        builder.setPositiveButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                fileName = nameInput.getText().toString();
                try {
                    // Non-numeric text, such as an empty field or a value past the int range,
                    // falls back to 0 so the size check below rejects it.
                    resolution = Integer.parseInt(resolutionInput.getText().toString());
                } catch (NumberFormatException e) {
                    resolution = 0;
                }
                // AlertDialog buttons close the dialog after their handler, so a rejected size
                // shows the toast and the user must start the save again.
                if (resolution < 1) {
                    Toast.makeText(MainActivity.this, "Size must be at least 1 px", Toast.LENGTH_LONG).show();
                    return;
                }

                // The main export goes to the logos directory at the chosen size; the file name is
                // used as typed.
                saveViewAsPng(mFlatLayout, resolution, fileName, AppUtils.getLogosDir());

                // Each checked box adds one square copy under a res/drawable-<density> folder of
                // the customs directory, with edge sizes 24, 32, 48, 64, 96 and 128 px for ldpi
                // through xxxhdpi, the ratios 0.75, 1, 1.5, 2, 3 and 4 of the 32 px mdpi size.
                if (cbLdpi.isChecked()) {
                    saveViewAsPng(mFlatLayout, 24, fileName, AppUtils.getCustomsDir() + "/res/drawable-ldpi");
                }
                if (cbMdpi.isChecked()) {
                    saveViewAsPng(mFlatLayout, 32, fileName, AppUtils.getCustomsDir() + "/res/drawable-mdpi");
                }
                if (cbHdpi.isChecked()) {
                    saveViewAsPng(mFlatLayout, 48, fileName, AppUtils.getCustomsDir() + "/res/drawable-hdpi");
                }
                if (cbXhdpi.isChecked()) {
                    saveViewAsPng(mFlatLayout, 64, fileName, AppUtils.getCustomsDir() + "/res/drawable-xhdpi");
                }
                if (cbXxhdpi.isChecked()) {
                    saveViewAsPng(mFlatLayout, 96, fileName, AppUtils.getCustomsDir() + "/res/drawable-xxhdpi");
                }
                if (cbXxxhdpi.isChecked()) {
                    saveViewAsPng(mFlatLayout, 128, fileName, AppUtils.getCustomsDir() + "/res/drawable-xxxhdpi");
                }


                // Sharing is offered only when the main PNG exists at the expected path, so a
                // failed main write skips it.
                File file = new File(new File(AppUtils.getLogosDir()), fileName + ".png");
                if (file.exists()) {
                    shareImage(MainActivity.this, "SAVED!", "File saved " + AppUtils.getLogosDir(), file);
                }

            }
        });

        final AlertDialog alertDialog = builder.create();
        alertDialog.show();


        // AlertDialog creates its buttons in show(), so getButton only returns the Save button
        // after that call; this sets the state for the prefilled text.
        if (resolutionInput.getText().toString().length() < 1 ||
                nameInput.getText().toString().length() < 1) {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
        } else {
            alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
        }

        // Both watchers repeat the same rule: Save stays disabled while either field is empty.
        resolutionInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                if (resolutionInput.getText().toString().length() < 1 ||
                        nameInput.getText().toString().length() < 1) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                }

            }
        });

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (resolutionInput.getText().toString().length() < 1 ||
                        nameInput.getText().toString().length() < 1) {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
                } else {
                    alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                }

            }
        });


    }

    /**
     * Builds the screen in a fixed order: views are bound, the action bar and drawer are set up,
     * and the EventBus subscription and event objects are created before any callback can run.
     * Then the background, shadow, pager and the three canvas elements are restored from prefs,
     * and finally the ads are set up.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come before any use of the bound fields below, which are null until then.
        ButterKnife.bind(this);

        // getSupportActionBar returns the toolbar's action bar only after this call.
        setSupportActionBar(mToolbar);

        // Asks early so the later save and font actions usually find the permission already
        // granted; the answer comes back with pendingAction still 0, so nothing is resumed.
        if (!hasStoragePermission()) {
            requestStoragePermission();
        }

        // toolbar
        mToolbar.setNavigationIcon(icMenu);
        getSupportActionBar().setTitle("");

        // drawer
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, mToolbar,
                R.string.drawer_open, R.string.drawer_close);
        // The toggle syncs the drawer with the toolbar's navigation button.
        mDrawer.setDrawerListener(toggle);

        // naview
        mNaview.setNavigationItemSelectedListener(this);

        // get headerlayout
        headerLayout = mNaview.getHeaderView(0)
                .findViewById(R.id.mDrawerHeader);


        // init event
        EventBus.getDefault().register(this);

        // Created before any editing callback can post them; the color and font handlers mutate
        // and post these same instances.
        backgroundColorEvent = new BackgroundColorEvent();
        sdColorEvent = new SdColorEvent();
        iconColorEvent = new IconColorEvent();
        textColorEvent = new ColorEvent();
        badgeColorEvent = new BadgeColorEvent();
        fontEvent = new FontEvent();


        // toolbar, frame and drawer header colors
        applyThemeColor(IntPrefs.getBackgroundColor());

        // -- flat layout

        // 8 radii: an x and a y radius for each corner
        cornerRadii = new float[]{
                topLeftRadius, topLeftRadius, // Top Left
                topRightRadius, topRightRadius, // Top Right
                bottomRightRadius, bottomRightRadius, // Bottom Right
                bottomLeftRadius, bottomLeftRadius  // Bottom Left
        };

        // cornerRadii was built just above from fields that are still 0, so the first background
        // has square corners.
        applyBackgroundDrawable(IntPrefs.getBackgroundColor());
        // The shadow is given a two-color array holding the same stored color twice.
        mFlatLayout.setColors(new int[]{IntPrefs.getShadowColor(), IntPrefs.getShadowColor()});
        // The angle bar reports no change when the stored angle is its start value 0.
        angle = IntPrefs.getShadowAngle();


        // viewpager
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentBackground());
        fragments.add(new FragmentLogo());
        fragments.add(new FragmentText());

        // The tab layout takes the fragment list and the saved state so it can restore the
        // selected tab.
        mSpaceTab.initialize(mViewPager, getSupportFragmentManager(), fragments, savedInstanceState);

        // -- icon view
        iconView = new IconicsImageView(this);
        // The icon is rebuilt from the stored icon name and tinted with the stored icon color.
        IconicsDrawable drawable = new IconicsDrawable(this, StringPrefs.getIconLogo());
        iconView.setImageDrawable(drawable);
        iconView.setColorFilter(IntPrefs.getIconColor());


        // check first if iconView is disabled
        if (BooleanPrefs.isIconsEnabled()) {
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        // Each element is added to the canvas frame and then sized to a square centered in it.
        mCanvas.addView(iconView);
        setIconViewSize(IntPrefs.getIconSize());
        // Drag handling: ACTION_DOWN records the offset and ACTION_MOVE moves the view by it.
        // Returning true on DOWN is what makes the view keep receiving the MOVE events; other
        // actions return false.
        iconView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Example: icon at x 100 and finger at raw x 250 gives an offset of -150; when
                    // the finger reaches 300 the icon moves to x 150.
                    iconDragOffsetX = iconView.getX() - event.getRawX();
                    iconDragOffsetY = iconView.getY() - event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A zero-duration animation places the view at once, then the canvas is
                    // redrawn.
                    iconView.animate()
                            .x(event.getRawX() + iconDragOffsetX)
                            .y(event.getRawY() + iconDragOffsetY)
                            .setDuration(0)
                            .start();
                    refreshCanvas();
                    break;
                default:
                    return false;
            }
            return true;
        });
        // -- end of iconview

        //-- image view
        imageView = new ANImageView(this);
        // The badge image is loaded from the stored URL and tinted with the stored badge color.
        imageView.setImageUrl(StringPrefs.getBadgeUrl());
        refreshCanvas();
        imageView.setColorFilter(IntPrefs.getBadgeColor());
        mCanvas.addView(imageView);

        if (BooleanPrefs.isBadgeEnabled()) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        setImageViewSize(IntPrefs.getBadgeSize());
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    // When press the image
                    case MotionEvent.ACTION_DOWN:
                        imageDragOffsetX = imageView.getX() - event.getRawX();
                        imageDragOffsetY = imageView.getY() - event.getRawY();
                        break;
                    // When image is moving
                    case MotionEvent.ACTION_MOVE:
                        imageView.animate()
                                .x(event.getRawX() + imageDragOffsetX)
                                .y(event.getRawY() + imageDragOffsetY)
                                .setDuration(0)
                                .start();
                        refreshCanvas();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // -- textview

        textView = new AppCompatTextView(this);
        // Text is centered and restored from the stored text, color, size and visibility; its
        // touch handler follows the same drag pattern as the icon.
        mCanvas.addView(textView);
        textView.setGravity(Gravity.CENTER);
        if (BooleanPrefs.isTextEnabled()) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        textView.setText(StringPrefs.getTextLogo());
        textView.setTextColor(IntPrefs.getTextColor());
        // The stored value is applied in scaled pixels, the unit setTextSize(float) uses.
        textView.setTextSize(IntPrefs.getTextSize());
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // When press the textView
                    case MotionEvent.ACTION_DOWN:
                        textDragOffsetX = textView.getX() - event.getRawX();
                        textDragOffsetY = textView.getY() - event.getRawY();
                        break;
                    // When textView is moving
                    case MotionEvent.ACTION_MOVE:
                        textView.animate()
                                .x(event.getRawX() + textDragOffsetX)
                                .y(event.getRawY() + textDragOffsetY)
                                .setDuration(0)
                                .start();
                        refreshCanvas();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });

        // --

        fontFileAdapter = new FontFileAdapter(getBaseContext());
        // Recreated here so applyTypeface below has adapters to look up the stored font position.
        fontAdapter = new FontAdapter(getBaseContext());

        // Restores the saved font from the stored position and source flag.
        applyTypeface(IntPrefs.getFontPosition());

        // banner ad
        MobileAds.initialize(getApplicationContext(), decodeBase64(AppUtils.encodedParts[0]) +
                                             decodeBase64(AppUtils.encodedParts[1]) +
                                             decodeBase64(AppUtils.encodedParts[2]));
        // The ad identifiers are joined from decoded entries of AppUtils.encodedParts; the app id,
        // banner unit and interstitial unit share the first two entries.
        bannerAd = new AdView(this);
        bannerAd.setAdSize(AdSize.SMART_BANNER);
        bannerAd.setAdUnitId(decodeBase64(AppUtils.encodedParts[0]) +
                             decodeBase64(AppUtils.encodedParts[1]) +
                             decodeBase64(AppUtils.encodedParts[3]));
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The banner fills the banner container, whose visibility the listener below controls.
        mBanner.addView(bannerAd, adParams);
        loadBanner(bannerAd);
        // The container is shown only once an ad loads, and is hidden again when loading fails or
        // the user leaves the app through the ad.
        bannerAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mBanner.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                mBanner.setVisibility(View.GONE);
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdLeftApplication() {
                mBanner.setVisibility(View.GONE);
                super.onAdLeftApplication();
            }
        });

        // interstitial
        interstitialAd = new InterstitialAd(this);
        // The interstitial unit id uses encodedParts[5] as its last piece.
        interstitialAd.setAdUnitId(decodeBase64(AppUtils.encodedParts[0]) +
                          decodeBase64(AppUtils.encodedParts[1]) +
                          decodeBase64(AppUtils.encodedParts[5]));
        // When the interstitial closes, the next one starts loading and the save dialog opens, so
        // a shown ad still leads to the save flow.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadInterstitial(interstitialAd);
                showSaveDialog();
            }
        });
        // Starts the first load now so the ad may be ready by the first save.
        loadInterstitial(interstitialAd);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    // warna chooser/picker
    @Override
    public void onColorChooserDismissed(ColorChooserDialog dialog) {
    }

    /**
     * Routes a picked color by the dialog's title resource: each case applies the color to its
     * canvas element, posts the matching event, stores it in prefs and redraws; unknown titles are
     * ignored.
     */
    @Override
    public void onColorSelection(ColorChooserDialog dialog, int color) {
        switch (dialog.getTitle()) {
            case R.string.title_dialog_bgcolor:
                applyBackgroundDrawable(color);

                // applyBackgroundDrawable used the cornerRadii array, which setCornerRadii does not
                // update. The current per-corner values are applied here so the rounding survives
                // a color change.
                backgroundDrawable.setCornerRadii(new float[]{
                        topLeftRadius, topLeftRadius, // Top Left
                        topRightRadius, topRightRadius, // Top Right
                        bottomRightRadius, bottomRightRadius, // Bottom Right
                        bottomLeftRadius, bottomLeftRadius  // Bottom Left
                });

                // The background event is posted after the drawable is replaced so subscribers see
                // the color already applied.
                backgroundColorEvent.setColor(color);
                EventBus.getDefault().post(backgroundColorEvent);

                IntPrefs.setBackgroundColor(color);

                refreshCanvas();

                // Re-evaluates the chrome colors, which switch to the alternate palette when the
                // background equals colorPrimary.
                applyThemeColor(color);
                break;
            case R.string.title_dialog_badgecolor:
                imageView.setColorFilter(color);
                refreshCanvas();

                badgeColorEvent.setColor(color);
                EventBus.getDefault().post(badgeColorEvent);

                IntPrefs.setBadgeColor(color);
                break;
            case R.string.title_dialog_iconcolor:
                iconView.setColorFilter(color);
                refreshCanvas();

                iconColorEvent.setColor(color);
                EventBus.getDefault().post(iconColorEvent);

                IntPrefs.setIconColor(color);
                break;
            case R.string.title_dialog_sdcolor:
                // The shadow gets a two-color array with the picked color twice, as in onCreate.
                mFlatLayout.setColors(new int[]{color, color});
                sdColorEvent.setColor(color);
                EventBus.getDefault().post(sdColorEvent);

                IntPrefs.setShadowColor(color);

                refreshCanvas();
                break;
            case R.string.title_dialog_textcolor:
                textView.setTextColor(color);
                refreshCanvas();

                textColorEvent.setColor(color);
                EventBus.getDefault().post(textColorEvent);

                IntPrefs.setTextColor(color);
                break;

        }
    }

    // event bus, 2 arah
    @Subscribe
    public void onIkonEvent(FontSelectEvent event) {
        // Rebuilds the icon from the posted icon name; unlike the badge handler, this one does not
        // store the name in prefs.
        if (event != null) {
            IconicsDrawable drawable = new IconicsDrawable(this, event.getIconName());

            iconView.setImageDrawable(drawable);
            refreshCanvas();
        }
    }

    @Subscribe
    public void onBadgeEvent(BadgeEvent event) {
        if (event != null) {
            // The URL is stored so onCreate reloads the same badge on the next start.
            imageView.setImageUrl(event.getUrl());
            StringPrefs.setBadgeUrl(event.getUrl());
            refreshCanvas();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAd != null) {
            // Forwards the activity lifecycle to the banner so it resumes and pauses with the
            // screen.
            bannerAd.resume();
        }
    }

    @Override
    protected void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.menu_save) {
            // The save item goes through the permission and interstitial flow rather than saving
            // directly.
            saveIcon();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {
        // Closes the drawer first and runs the chosen action after 45 ms; the method returns true
        // so the item counts as handled.
        mDrawer.closeDrawers();
        final int id = item.getItemId();
        mDrawer.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (id == R.id.nav_otherapp) {
                    BitmapUtil.openOtherApp(MainActivity.this);

                } else if (id == R.id.nav_rate) {
                    BitmapUtil.rateApp(MainActivity.this);

                } else if (id == R.id.nav_about) {
                    try {
                        AboutFragment dialogFragment = new AboutFragment();
                        dialogFragment.show(getSupportFragmentManager(),
                                dialogFragment.getTag());
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                } else if (id == R.id.nav_legal) {
                    try {
                        PrivacyFragment dialogFragment = new PrivacyFragment();
                        dialogFragment.show(getSupportFragmentManager(),
                                dialogFragment.getTag());
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                } else if (id == R.id.nav_result) {
                    // Opens the badge screen with FRAGMENT set to true; the library path in
                    // onLibrarySelected passes false.
                    startActivity(new Intent(MainActivity.this, BadgeActivity.class)
                            .putExtra("FRAGMENT", true));
                }
            }
        }, 45L);


        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to this activity's storage request are handled; other request codes are
        // ignored.
        if (requestCode == storagePermissionRequestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Resumes whichever action asked for permission: 1 retries saveIcon, 2 opens the
                // font dialog, and 0, the startup request, does nothing.
                if (pendingAction == 1) {
                    saveIcon();
                } else if (pendingAction == 2) {
                    showFontDialog();
                }
            } else {
                // On denial, or an empty result from an interrupted request, offers to open this
                // app's settings page where the permission can be granted by hand.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("Need Storage Permission").setMessage("This app needs storage permission.")
                        .setPositiveButton("Grant", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.cancel();
                                returnedFromSettings = true;
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                // Request code 101 has no matching onActivityResult here, so
                                // returning from settings does not resume the pending action.
                                startActivityForResult(intent, 101);
                                Toast.makeText(
                                        getBaseContext(),
                                        "Go to Permissions to Grant Storage",
                                        Toast.LENGTH_LONG).show();
                            }
                        });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });


                builder.show();

            }
        }
    }

    @Override
    public void showIconMenu() {
        try {
            // The same constant comes back in onLibrarySelected to choose the next screen.
            dialogMenu = DialogMenu.newInstance(DialogMenu.sIconPosition);
            dialogMenu.show(getSupportFragmentManager(),
                    dialogMenu.getTag());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBadgeMenu() {
        try {
            // The badge position constant returns in the callbacks and selects the badge screens.
            dialogMenu = DialogMenu.newInstance(DialogMenu.sBadgePosition);
            dialogMenu.show(getSupportFragmentManager(),
                    dialogMenu.getTag());
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLibrarySelected(int pos) {
        Intent in;
        // Maps the menu's position to the icon library or the badge library; any other position
        // does nothing.
        if (pos == DialogMenu.sIconPosition) {
            in = new Intent(this, SelectIconActivity.class);
        } else if (pos == DialogMenu.sBadgePosition) {
            in = new Intent(this, BadgeActivity.class).putExtra("FRAGMENT", false);
        } else {
            return;
        }
        startActivity(in);
    }

    @Override
    public void onGallerySelected(int pos) {
        // The gallery row of the icon menu opens the grid of icon names.
        if (pos == DialogMenu.sIconPosition) {
            startActivity(new Intent(this, GridIconActivity.class));
        }
    }

    @Override
    public void setIconEnabled(boolean isChecked) {
        // Visibility and the stored flag always change together, so the next start restores the
        // same state.
        if (isChecked) {
            iconView.setVisibility(View.VISIBLE);
            BooleanPrefs.setIconsEnabled(true);
        } else {
            iconView.setVisibility(View.GONE);
            BooleanPrefs.setIconsEnabled(false);
        }

    }


    @Override
    public void setAngle(int angle) {
        // The cornerRadii array is rebuilt below so it also picks up values set by setCornerRadii.
        this.angle = angle;
        // The angle is stored in the field so later refreshCanvas calls keep reapplying it to the
        // shadow.
        mFlatLayout.setAngle(angle);

        // update background
        cornerRadii = new float[]{
                topLeftRadius, topLeftRadius, // Top Left
                topRightRadius, topRightRadius, // Top Right
                bottomRightRadius, bottomRightRadius, // Bottom Right
                bottomLeftRadius, bottomLeftRadius  // Bottom Left
        };
        // Reapplies the per-corner radii to the current background drawable, so the corners match
        // the fields after each angle change.
        backgroundDrawable.setCornerRadii(cornerRadii);
    }

    @Override
    public void setIconRotation(int angle) {
        // Rotation is about the view's center; the canvas is redrawn so the shadow follows.
        iconView.setRotation(angle);
        refreshCanvas();
    }

    @Override
    public void selectFont() {
        // Marks font selection as the action to resume if permission has to be requested first.
        pendingAction = 2;

        if (hasStoragePermission()) {
            showFontDialog();
        } else {
            requestStoragePermission();
        }

    }

    @Override
    public void moveTextLeft() {
        // Each nudge moves the element 2 px; the badge and icon methods below use the same step.
        textView.setX(textView.getX() - 2);
        refreshCanvas();
    }

    @Override
    public void moveTextRight() {
        textView.setX(textView.getX() + 2);
        refreshCanvas();
    }

    @Override
    public void moveTextUp() {
        textView.setY(textView.getY() - 2);
        refreshCanvas();
    }

    @Override
    public void moveTextDown() {
        textView.setY(textView.getY() + 2);
        refreshCanvas();
    }

    @Override
    public void moveBadgeRight() {
        imageView.setX(imageView.getX() + 2);
        refreshCanvas();
    }

    @Override
    public void moveBadgeLeft() {
        imageView.setX(imageView.getX() - 2);
        refreshCanvas();
    }

    @Override
    public void moveBadgeDown() {
        imageView.setY(imageView.getY() + 2);
        refreshCanvas();
    }

    @Override
    public void moveBadgeUp() {
        imageView.setY(imageView.getY() - 2);
        refreshCanvas();
    }

    @Override
    public void moveIconRight() {
        iconView.setX(iconView.getX() + 2);
        refreshCanvas();
    }

    @Override
    public void moveIconLeft() {
        iconView.setX(iconView.getX() - 2);
        refreshCanvas();
    }

    @Override
    public void moveIconDown() {
        iconView.setY(iconView.getY() + 2);
        refreshCanvas();
    }

    @Override
    public void moveIconUp() {
        iconView.setY(iconView.getY() - 2);
        refreshCanvas();
    }

    @Override
    public void setIconSize(int size) {
        // set icon size
        IntPrefs.setIconSize(size);
        // Stores the size before resizing the view, so the next start restores it; setBadgeSize
        // follows the same order.
        setIconViewSize(size);
    }

    @Override
    public void onValueChanged(int value) {
    }

    @Override
    public void setBadgeRotation(int angle) {
        imageView.setRotation(angle);
        refreshCanvas();
    }

    @Override
    public void setBadgeSize(int size) {
        // set badge size
        IntPrefs.setBadgeSize(size);
        setImageViewSize(size);
    }

    @Override
    public void setTextRotation(int angle) {
        textView.setRotation(angle);
        refreshCanvas();
    }

    @Override
    public void setTextSize(int size) {
        // The text size is applied and stored, but the canvas is not redrawn here.
        textView.setTextSize(size);

        IntPrefs.setTextSize(size);
    }

    @Override
    public void setTextHidden(boolean isChecked) {
        // The flag is inverted: a checked box hides the text and stores it as disabled.
        if (isChecked) {
            textView.setVisibility(View.GONE);
            BooleanPrefs.setTextEnabled(false);
        } else {
            textView.setVisibility(View.VISIBLE);
            BooleanPrefs.setTextEnabled(true);
        }

    }

    @Override
    public void setBadgeHidden(boolean isChecked) {
        // Same inversion as for text: checked hides the badge and stores it as disabled.
        if (isChecked) {
            imageView.setVisibility(View.GONE);
            BooleanPrefs.setBadgeEnabled(false);
        } else {
            imageView.setVisibility(View.VISIBLE);
            BooleanPrefs.setBadgeEnabled(true);
        }
    }

    private void setImageViewSize(int size) {

        // Replaces the layout params with a size-by-size square centered in the canvas, and sets
        // the minimum size to the same value.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        imageView.setLayoutParams(params);
        imageView.setMinimumWidth(size);
        imageView.setMinimumHeight(size);
    }

    private void setIconViewSize(int size) {

        // Same square, centered sizing as the badge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        iconView.setLayoutParams(params);
        iconView.setMinimumWidth(size);
        iconView.setMinimumHeight(size);
    }

    @Override
    public void setLogoText(String text) {
        // Only updates the view; the text is not stored in prefs here.
        textView.setText(text);
    }

    private void applyThemeColor(int color) {
        // When the logo background equals colorPrimary, the toolbar, frames, status bar and drawer
        // header switch to the primary2 palette so the chrome still stands apart from the logo;
        // otherwise they use colorPrimary.
        if (color == mPrimaryColor) {
            mToolbar.setBackgroundColor(mPrimary2);
            mMainView.setBackgroundColor(mPrimary2);
            mMainFrame.setBackgroundColor(mPrimary2);

            // Status bar coloring exists only from Lollipop on, so older devices keep their
            // default.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(mPrimary2Dark);
            }

            headerLayout.setBackgroundColor(mPrimary2);
        } else {
            mToolbar.setBackgroundColor(mPrimaryColor);
            mMainFrame.setBackgroundColor(mPrimaryColor);
            mMainView.setBackgroundColor(mPrimaryColor);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(mPrimaryDark);
            }

            headerLayout.setBackgroundColor(mPrimaryColor);
        }

    }


    private void applyBackgroundDrawable(int color) {
        // A new drawable is made for each color, and the cornerRadii array is applied to it.
        backgroundDrawable = new PaintDrawable(color);

        backgroundDrawable.setCornerRadii(cornerRadii);

        // setBackground exists from Jelly Bean on; older releases use the deprecated setter.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mFlatLayout.setBackground(backgroundDrawable);
        } else {
            //noinspection deprecation
            mFlatLayout.setBackgroundDrawable(backgroundDrawable);
        }
    }

    private void applyTypeface(int pos) {

        try {
            // The stored source flag picks the adapter that the stored position belongs to.
            if (BooleanPrefs.isFontSdcard()) {
                textView.setTypeface((Typeface) fontFileAdapter.getItem(pos));
            } else {
                textView.setTypeface((Typeface) fontAdapter.getItem(pos));
            }
        } catch (Exception e) {
            // Any failure, such as a position past the list or a wrong item type, is printed and
            // the text keeps its current typeface.
            e.printStackTrace();
        }
    }

    private void refreshCanvas() {
        // Reapplies the stored angle before invalidating, so every move, color or rotation change
        // redraws the shadow for the current layout.
        mFlatLayout.setAngle(angle);
        mFlatLayout.invalidate();
    }

    @Override
    public void setCornerRadii(int topLeft, int topRight
            , int bottomRight, int bottomLeft) {

        // The fields keep the four radii for later rebuilds; the array below applies them at once
        // in top-left, top-right, bottom-right, bottom-left order.
        topLeftRadius = topLeft;
        bottomLeftRadius = bottomLeft;

        topRightRadius = topRight;
        bottomRightRadius = bottomRight;

        // Example: arguments 10, 0, 0, 10 give the array {10, 10, 0, 0, 0, 0, 10, 10}, rounding
        // only the two left corners.
        backgroundDrawable.setCornerRadii(new float[] {
                topLeft, topLeft, // Top Left
                topRight, topRight, // Top Right
                bottomRight, bottomRight, // Bottom Right
                bottomLeft, bottomLeft // Bottom Left
        });

        refreshCanvas();
    }

    protected void showInterstitialAd() {
        // The interstitial loads asynchronously, so it is shown only once loading has finished;
        // until then the save dialog opens at once.
        if (interstitialAd.isLoaded()) {
            // Showing the ad defers the save dialog to the onAdClosed listener set in onCreate.
            interstitialAd.show();
        } else {
            showSaveDialog();
        }
    }

}
