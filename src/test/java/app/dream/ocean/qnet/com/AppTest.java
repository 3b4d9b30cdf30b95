/*
 * Robolectric tests that drive the app through its screens. start launches MainActivity from the
 * manifest's launch intent and runs the main looper so the fragment transaction and its views
 * settle. assertList checks the toolbar title, the ad view, and that each row shows the title and
 * duration at its index in the string arrays. assertTapOpensPlayer clicks a row and follows the
 * started intent into YoutubePlayerActivity to check the loaded URL. BaseActivityTest reuses
 * start.
 */
package app.dream.ocean.qnet.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.graphics.drawable.DrawerArrowDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** Starts the app as Android does: the launch intent that the manifest declares. */
    public static MainActivity start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the activity through create, start, resume and making it visible, so its
        // views are laid out before anything is read.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        return activity;
    }

    private static void settle() {
        // Runs the paused main looper's clock forward one second and executes every task due by
        // then, including delayed ones such as drawer animation steps and pending fragment
        // commits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts that show on screen under view, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // isShown is false if the view or any ancestor is not visible, so texts of hidden views
        // are left out.
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so a row holding a title view before a duration view
            // gives [title, duration].
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    private static RecyclerView assertList(MainActivity activity, String title, int ids, int titles, int durations) {
        assertEquals(title, ((TextView) activity.findViewById(R.id.toolbarTitle)).getText().toString());
        assertTrue(activity.findViewById(R.id.adView) instanceof AdView);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        String[] videoTitles = activity.getResources().getStringArray(titles);
        String[] videoDurations = activity.getResources().getStringArray(durations);
        // The row count must match the ids array. Titles and durations are read at the same index,
        // so they must be at least as long.
        assertEquals(activity.getResources().getStringArray(ids).length, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // getChildAt(i) is the i-th laid-out row, which is adapter position i here because the
            // list has not been scrolled.
            assertEquals(Arrays.asList(videoTitles[i], videoDurations[i]), texts(list.getChildAt(i)));
        }
        return list;
    }

    private static void assertTapOpensPlayer(MainActivity activity, RecyclerView list, int row, int ids) {
        String videoId = activity.getResources().getStringArray(ids)[row];
        list.getChildAt(row).performClick();
        // Pops the intent that the row click recorded instead of starting anything, so it is read
        // once per click.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(videoId, started.getStringExtra("video_id"));
        // A second activity is built from that very intent, so the extra that is checked above is
        // the one the player reads.
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, started).setup().get();
        // setContentView(webView) puts the WebView as the only child of the content frame.
        WebView webView = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the requested URL without any network load.
        assertEquals("https://www.youtube.com/embed/" + videoId + "?autoplay=1", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void opensOnTheOceanListWithTheDrawerToggle() {
        MainActivity activity = start();
        // Prints the visible texts to help diagnose a failure; it asserts nothing.
        System.out.println("Screen: " + texts(activity.getWindow().getDecorView()));
        // A DrawerArrowDrawable as the navigation icon shows that a drawer toggle is set on the
        // toolbar.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getNavigationIcon() instanceof DrawerArrowDrawable);
        assertList(activity, "Ocean", R.array.ocean_video_id_array, R.array.ocean_video_title_array, R.array.ocean_video_duration_array);
    }

    @Test
    public void tapOnAnOceanRowPlaysThatVideo() {
        MainActivity activity = start();
        assertTapOpensPlayer(activity, (RecyclerView) activity.findViewById(R.id.recycler_view), 1, R.array.ocean_video_id_array);
    }

    @Test
    public void drawerEntriesSwitchListsAndCloseTheDrawer() {
        MainActivity activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer without animation, so it is fully open before the entry is
        // clicked.
        drawer.openDrawer(GravityCompat.START, false);
        settle();
        // Clicks the QNet entry, which goes to onDrawerItemClick and then closeDrawer, whose slide
        // is animated.
        activity.findViewById(R.id.nav_qnet).performClick();
        settle();
        // Robolectric draws no frames: run the drawer's slide to its end, then its idle callback.
        drawer.computeScroll();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        RecyclerView list = assertList(activity, "QNet", R.array.qnet_video_id_array, R.array.qnet_video_title_array, R.array.qnet_video_duration_array);
        // Row 0 of the QNet list must open the first QNet id, not an Ocean one.
        assertTapOpensPlayer(activity, list, 0, R.array.qnet_video_id_array);

        // The drawer is closed here; performClick still fires the entry's handler, which switches
        // back to Ocean.
        activity.findViewById(R.id.nav_ocean).performClick();
        settle();
        assertList(activity, "Ocean", R.array.ocean_video_id_array, R.array.ocean_video_title_array, R.array.ocean_video_duration_array);
        // Each list shown sets up the toggle again; only the newest may listen to the drawer.
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(drawer, "mListeners")).size());
    }
}
