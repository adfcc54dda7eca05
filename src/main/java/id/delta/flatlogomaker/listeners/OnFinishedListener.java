package id.delta.flatlogomaker.listeners;

/**
 * Told by IconsFragment once an icon has been picked.
 */
public interface OnFinishedListener {

    void onFinished();
}
