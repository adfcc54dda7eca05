/*
 * Bottom sheet that shows the privacy policy in a WebView.
 */
package id.delta.flatlogomaker.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import id.delta.flatlogomaker.R;

public class PrivacyFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_privacy, container, false);
        WebView webView = view.findViewById(R.id.mPrivacy);
        // Loads an HTML page shipped in the app's assets folder rather than one fetched from a
        // server.
        webView.loadUrl("file:///android_asset/privacy_policy.html");
        return view;
    }
}
