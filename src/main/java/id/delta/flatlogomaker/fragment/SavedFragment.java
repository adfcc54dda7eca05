/*
 * Shows every file in the logos directory as a grid of LogoFile entries, built each time the view
 * is created. The adapter reports back through onImageSaved, which opens a share action for that
 * file. The context saved in onAttach is used when the adapter is built.
 */
package id.delta.flatlogomaker.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import id.delta.flatlogomaker.R;
import id.delta.flatlogomaker.adapters.SavedImageAdapter;
import id.delta.flatlogomaker.base.BaseActivity;
import id.delta.flatlogomaker.listeners.OnFileSavedListener;
import id.delta.flatlogomaker.model.LogoFile;
import id.delta.flatlogomaker.util.AppUtils;
import id.delta.flatlogomaker.view.AutoFitGrid;

import java.io.File;
import java.util.ArrayList;

public class SavedFragment extends Fragment implements OnFileSavedListener {

  protected Context context;
  private SavedImageAdapter adapter;

  AutoFitGrid grid;

  private void setupGrid() {
    grid.setHasFixedSize(true);
    adapter = new SavedImageAdapter(context, loadFiles(), this);
    grid.setAdapter(adapter);
  }

  /**
   * Makes one LogoFile per directory entry, unfiltered. A missing directory gives an empty list.
   * If listFiles returns null, the resulting NullPointerException is printed and an empty list is
   * returned.
   */
  private ArrayList<LogoFile> loadFiles() {
    ArrayList<LogoFile> files = new ArrayList<>();
    File directory = new File(AppUtils.getLogosDir() + File.separator);
    try {
      if (directory.exists()) {
        File[] sfiles = directory.listFiles();
        for (int i = 0; i < sfiles.length; i++) {
          File file = sfiles[i];
          LogoFile image = new LogoFile();
          image.setName(file.getName());
          image.setFile(file);
          files.add(image);
        }
      }
    } catch (NullPointerException e) {
      e.printStackTrace();
    }

    return files;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_saved, container, false);
    grid = view.findViewById(R.id.mList);
    setupGrid();

    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  /**
   * Shares the reported file under its name with a fixed chooser title.
   */
  @Override public void onImageSaved(File file, String name) {
    BaseActivity.shareImage(getContext(), name, "Please choose action!", file);
  }
}
