/*
 * Shows a grid of badge images loaded from a remote JSON list and hands the picked badge's URL to
 * the rest of the app. onViewCreated and the reload menu item both call loadBadges. loadBadges
 * shows a progress dialog, fetches the list with AndroidNetworking, parses it into BadgeResponse
 * and refills items, then dismisses the dialog. A click on a badge posts a BadgeEvent carrying its
 * URL on the default EventBus and then backs out of this screen.
 */
package id.delta.flatlogomaker.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.adapters.BadgeAdapter;
import id.delta.flatlogomaker.holder.BadgeEvent;
import id.delta.flatlogomaker.model.BadgeItem;
import id.delta.flatlogomaker.model.BadgeResponse;
import id.delta.flatlogomaker.util.AppUtils;
import id.delta.flatlogomaker.view.AutoFitGrid;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FragmentBadge extends Fragment implements BadgeAdapter.OnBadgeClickListener {

    @BindView(R.id.mList)
    AutoFitGrid mList;

    /**
     * Shared with each adapter built in onResponse; cleared before each refill, so a reload
     * replaces the entries instead of appending.
     */
    List<BadgeItem> items = new ArrayList<>();
    BadgeAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Created once in onViewCreated and reused for every click; only its URL changes.
     */
    private BadgeEvent badgeEvent;

    private void loadBadges(String url) {
        // Shown before the request starts and dismissed in both callbacks, on error and after the
        // response.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Please wait!");
        progressDialog.setMessage("Load data from server");
        progressDialog.show();

        AndroidNetworking.get(url)
                .setPriority(Priority.HIGH)
                .build()
                .getAsObject(BadgeResponse.class, new ParsedRequestListener<BadgeResponse>() {
                    @Override
                    public void onError(ANError anError) {
                        // On error, items and the adapter are left as they were, so the grid keeps
                        // what it showed before.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(BadgeResponse response) {
                        // Any exception, such as one from a null data list, is printed and
                        // swallowed so the dialog is still dismissed below.
                        try {
                            items.clear();
                            // With an empty list the loop body never runs, so no new adapter is
                            // set.
                            for (int i = 0; i < response.getData().size(); i++) {
                                BadgeItem data = response.getData().get(i);
                                items.add(data);
                                adapter = new BadgeAdapter(getContext(), items, FragmentBadge.this);
                                mList.setAdapter(adapter);
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setHasOptionsMenu lets the reload item from menu_badge appear.
        View view = inflater.inflate(R.layout.fragment_saved, container, false);
        ButterKnife.bind(this, view);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_badge, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        badgeEvent = new BadgeEvent();
        mList.setHasFixedSize(true);
        // The first load starts only once mList is bound.
        loadBadges(AppUtils.getLogoListUrl());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_reload) {
            loadBadges(AppUtils.getLogoListUrl());
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBadgeClick(String url) {
        // The event is posted before leaving this screen; only subscribers registered at post time
        // receive it.
        badgeEvent.setUrl(url);
        EventBus.getDefault().post(badgeEvent);
        getActivity().onBackPressed();
    }
}
