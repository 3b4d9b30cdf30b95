/*
 * Forwards toolbar, title, back-navigation and drawer requests to the host activity, which must be
 * a BaseActivity or the cast throws ClassCastException. afterView captures the host and sets up
 * its toolbar, and every forwarding method uses that captured reference, so afterView has to run
 * before any of them.
 */
package app.dream.ocean.qnet.com.base;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
    /**
     * Static, so all BaseFragment instances share one reference, and each afterView call
     * overwrites it with its own host.
     */
    protected static BaseActivity activity;

    public void afterView() {
        initializeOnCreateItems();
    }

    private void initializeOnCreateItems() {
        activity = (BaseActivity) getActivity();
        setupToolBar();
    }

    public void setToolbarColor(int color) {
        activity.setToolbarColor(color);
    }

    public void setupToolBar() {
        activity.setupToolBar();
    }

    public void hideToolBar() {
        activity.hideToolBar();
    }

    public void showToolBar() {
        activity.showToolBar();
    }

    public void hideTitle() {
        activity.hideTitle();
    }

    public void showTitle() {
        activity.showTitle();
    }

    public void setTitle(String title) {
        activity.setTitle(title);
    }

    public void hideBackNavigation() {
        activity.hideBackNavigation();
    }

    public void displayBackNavigation() {
        activity.displayBackNavigation();
    }

    public void setupDrawerLayout() {
        activity.setupDrawerLayout();
    }

}
