/*
 * Bottom sheet offering two choices, library and gallery, for a position passed in at creation.
 * The position travels in the arguments bundle and is read in onCreate. When it equals
 * sBadgePosition, onCreateView swaps the texts. On an item click the position is handed to the
 * host activity's MenuListener, after which the sheet closes.
 */
package id.delta.flatlogomaker.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import id.delta.flatlogomaker.R;

public class DialogMenu extends BottomSheetDialogFragment {

    @BindView(R.id.mLibrary)
    LinearLayout mLibrary;
    @BindView(R.id.mGallery)
    LinearLayout mGallery;
    @BindView(R.id.mTextGallery)
    TextView mTextGallery;
    @BindView(R.id.mTextLibrary)
    TextView mTextLibrary;
    @BindView(R.id.mTitle)
    TextView mTitle;

    public static int sIconPosition;
    /**
     * Position value that swaps the library text and the title to their server and badge strings;
     * other positions keep the layout texts.
     */
    public static int sBadgePosition = 1;
    MenuListener mListener;
    private int mPosition;

    /**
     * The fragment must be created through this method: onCreate reads "POSISI" from the
     * arguments, and without them getArguments() returns null.
     */
    public static DialogMenu newInstance(int position) {
        DialogMenu fragment = new DialogMenu();
        Bundle args = new Bundle();
        args.putInt("POSISI", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_menu, container, false);
        ButterKnife.bind(this, view);

        // Mengganti Teks dan title
        if (mPosition == sBadgePosition) {
            mTextLibrary.setText(R.string.title_server);
            mTitle.setText(R.string.title_select_badge);
        }
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement MenuListener; otherwise attaching throws with a
            // message naming the activity.
            mListener = (MenuListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MenuListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after onAttach and before onCreateView, so mPosition is already set when the texts
        // are chosen.
        mPosition = getArguments().getInt("POSISI");
    }

    @OnClick({
            R.id.mGallery,
            R.id.mLibrary
    })
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.mLibrary:
                mListener.onLibrarySelected(mPosition);
                break;

            case R.id.mGallery:
                mListener.onGallerySelected(mPosition);
                break;

            // Any other id returns without dismissing.
            default:
                return;
        }
        // The sheet closes only after the listener has handled the choice.
        dismiss();
    }

    public interface MenuListener {

        void onLibrarySelected(int position);

        void onGallerySelected(int position);
    }
}
