/*
 * Tests the toolbar helpers that BaseFragment exposes and the action mode held by BaseActivity,
 * using the fragment MainActivity shows first. startApp runs before each test and launches the app
 * through AppTest.start. It then casts the fragment in R.id.container to BaseFragment, so that
 * first list fragment must extend it or every test fails with ClassCastException.
 */
package app.dream.ocean.qnet.com.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;

import app.dream.ocean.qnet.com.AppTest;
import app.dream.ocean.qnet.com.MainActivity;
import app.dream.ocean.qnet.com.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    private MainActivity activity;
    private BaseFragment fragment;
    private Toolbar toolbar;

    @Before
    public void startApp() {
        activity = AppTest.start();
        fragment = (BaseFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        toolbar = activity.findViewById(R.id.toolbar);
    }

    @Test
    public void backNavigationIconGoesBackAndHides() {
        fragment.displayBackNavigation();
        // getCreatedFromResId tells which drawable resource the navigation icon was loaded from.
        assertEquals(R.drawable.ic_back, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());
        // The toolbar's navigation button is an ImageButton child. Every ImageButton in the
        // toolbar is clicked, not only that one.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // The back icon's click must end in finish(); isFinishing turns true while the activity is
        // still alive, so the later calls still work.
        assertTrue(activity.isFinishing());

        fragment.hideBackNavigation();
        // hideBackNavigation removes the icon itself, not just its click handling.
        assertNull(toolbar.getNavigationIcon());
    }

    @Test
    public void titleAndToolbarShowHideAndColour() {
        fragment.hideTitle();
        assertEquals(View.GONE, activity.findViewById(R.id.toolbarTitle).getVisibility());
        fragment.showTitle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbarTitle).getVisibility());

        fragment.hideToolBar();
        // Checks the support action bar, which must be the toolbar for hide and show to affect it.
        assertFalse(activity.getSupportActionBar().isShowing());
        fragment.showToolBar();
        assertTrue(activity.getSupportActionBar().isShowing());

        fragment.setToolbarColor(Color.RED);
        // setToolbarColor must set a ColorDrawable background; any other drawable makes the cast
        // throw.
        assertEquals(Color.RED, ((ColorDrawable) toolbar.getBackground()).getColor());
    }

    @Test
    public void actionModeStartsAndIsDropped() {
        // onCreateActionMode returns true because a false return aborts the mode, and then there
        // would be no mode to hold.
        activity.setActionMode(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
        assertNotNull(activity.getActionMode());
        // Passing null must drop the held mode rather than start another one.
        activity.setActionMode(null);
        assertNull(activity.getActionMode());
    }
}
