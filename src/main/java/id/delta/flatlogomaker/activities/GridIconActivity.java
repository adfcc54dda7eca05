/*
 * Shows a grid of icon strings from the icons_awesome array resource; tapping a cell saves that
 * cell's text through StringPrefs.setIconLogo and then leaves through onBackPressed, which reopens
 * MainActivity. ButterKnife.bind fills toolbar_spinner, so it has to run before setupSpinner. The
 * spinner gets five icon-set names but is hidden.
 */
package id.delta.flatlogomaker.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.prefs.StringPrefs;

import java.util.ArrayList;
import java.util.List;

public class GridIconActivity extends AppCompatActivity {

    /**
     * Assigned by the binding class when ButterKnife.bind runs in onCreate, and null before that.
     */
    @BindView(R.id.toolbar_spinner)
    Spinner toolbar_spinner;

    /**
     * Not bound by ButterKnife; onCreate looks it up with findViewById instead.
     */
    GridView iconGrid;

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation icon goes through the overridden onBackPressed, so it also starts
        // MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void setupSpinner() {
        List<String> list = new ArrayList<>();

        list.add("Font Awesome");
        list.add("Entypo");
        list.add("Material Design");
        list.add("Open Iconic");
        list.add("Themify");

        // The closed spinner shows rows with view_spinner_badge, and the dropdown rows use the
        // platform's simple dropdown item layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.view_spinner_badge , list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        toolbar_spinner.setAdapter(dataAdapter);
    }

    // Leaving this screen always returns to the main screen
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_icons);
        // This must come before setupSpinner, which calls setAdapter on toolbar_spinner and would
        // throw a NullPointerException if the field were still unbound.
        ButterKnife.bind(this);

        setupToolbar();
        // The spinner is hidden before it is filled, but it still gets its adapter afterwards.
        toolbar_spinner.setVisibility(View.GONE);
        setupSpinner();

        iconGrid = findViewById(R.id.gridView1);

        String[] items = getResources().getStringArray(R.array.icons_awesome);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.list_item_icons, items);
        iconGrid.setAdapter(adapter);

        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast works only while the root view of list_item_icons is a TextView. The
                // stored value is the shown text, which is the string from the array.
                String icon_name = ((TextView)view).getText().toString();
                StringPrefs.setIconLogo(icon_name);
                onBackPressed();
            }
        });
    }


}
