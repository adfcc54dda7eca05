package id.delta.flatlogomaker.listeners;

import java.io.File;

/**
 * Told when a saved logo is tapped in the results grid.
 */
public interface OnFileSavedListener {

    void onImageSaved(File file, String name);
}
