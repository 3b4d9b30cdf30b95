/*
 * Base activity that keeps one toolbar, its support action bar, an optional action mode and a
 * drawer toggle, and offers the methods that subclasses and BaseFragment use to show, hide and
 * retitle that bar. setupToolBar is expected to run first, because it fills the toolbar and action
 * bar fields that the back-navigation, color and drawer methods read. Titles go to a separate
 * toolbarTitle text view, because the action bar's own title is cleared and turned off.
 */
package app.dream.ocean.qnet.com.base;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import app.dream.ocean.qnet.com.R;

public class BaseActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private ActionBar actionBar;
    private ActionMode actionMode;
    private ActionBarDrawerToggle toggle;

    /**
     * Looks the toolbar up in the current layout and installs it as the support action bar; if the
     * layout has no toolbar view, the field becomes null while actionBar keeps any earlier value.
     */
    public void setupToolBar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            // Together with setDisplayShowTitleEnabled(false) below, this keeps the bar from
            // drawing its own text next to the toolbarTitle view.
            toolbar.setTitle(null);
            setSupportActionBar(toolbar);
            actionBar = getSupportActionBar();
        }
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);
    }

    protected ActionMode getActionMode() {
        return actionMode;
    }

    /**
     * A null callback only forgets the stored mode and does not finish one already on screen;
     * otherwise the started mode is kept for getActionMode.
     */
    protected void setActionMode(ActionMode.Callback callback) {
        if (callback == null)
            actionMode = null;
        else
            actionMode = startSupportActionMode(callback);
    }

    /**
     * Re-reads the toolbar field, then shows the support action bar, which exists only once
     * setSupportActionBar has been called.
     */
    public void showToolBar() {
        toolbar = findViewById(R.id.toolbar);
        getSupportActionBar().show();
    }

    public void hideToolBar() {
        toolbar = findViewById(R.id.toolbar);
        getSupportActionBar().hide();
    }

    /**
     * GONE rather than INVISIBLE, so the hidden title takes no space in the toolbar.
     */
    public void hideTitle() {
        findViewById(R.id.toolbarTitle).setVisibility(View.GONE);
    }

    public void showTitle() {
        findViewById(R.id.toolbarTitle).setVisibility(View.VISIBLE);
    }

    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * A String argument selects this overload over the framework's setTitle(CharSequence), so the
     * activity title is left alone; nothing happens when the layout lacks toolbarTitle.
     */
    public void setTitle(String title) {
        TextView titleView = findViewById(R.id.toolbarTitle);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /**
     * Replaces the navigation icon with ic_back, and the listener sends taps to onBackPressed,
     * replacing any earlier navigation listener on the toolbar.
     */
    public void displayBackNavigation() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_back));

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Clears the icon only; the navigation click listener stays attached.
     */
    public void hideBackNavigation() {
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
        }

        toolbar.setNavigationIcon(null);
    }

    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The toggle binds drawer_layout to the stored toolbar, so setupToolBar has to run first for
     * the toggle to use that toolbar's navigation button.
     */
    public void setupDrawerLayout() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Each list screen calls this again, so the earlier toggle stops listening first.
        if (toggle != null) drawer.removeDrawerListener(toggle);
        toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        // Draws the drawer indicator to match whether the drawer is currently open.
        toggle.syncState();
    }
}
