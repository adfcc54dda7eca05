/*
 * Bottom sheet that inflates the about layout and fills its version label with the app's version
 * name. The name is read from the package manager through the application context held in
 * App.sAppContext.
 */
package id.delta.flatlogomaker.view;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.base.App;

@SuppressWarnings("FieldCanBeLocal")
public class AboutFragment extends BottomSheetDialogFragment {

    String mVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_about, container, false);
        try {
            mVersion = App.sAppContext.getPackageManager()
                    .getPackageInfo(App.sAppContext.getPackageName(), 0)
                    .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, mVersion stays null and the label is built from that
            // null, so it shows null after the "Versi " prefix.
            e.printStackTrace();
        }

        TextView extra = view.findViewById(R.id.mVersi);
        extra.setText("Versi " + mVersion);
        return view;
    }
}
