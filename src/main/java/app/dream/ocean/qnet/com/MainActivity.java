/*
 * Keeps one video list at a time in R.id.container. onCreate shows the Ocean list on a fresh
 * start. A drawer entry with id nav_qnet shows the QNet list, and any other entry id shows the
 * Ocean list; the drawer then closes.
 */
package app.dream.ocean.qnet.com;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import app.dream.ocean.qnet.com.base.BaseActivity;
import app.dream.ocean.qnet.com.ocean.OceanFragment;
import app.dream.ocean.qnet.com.qnet.QnetFragment;

/**
 * The launcher: a toolbar, the list fragment's container and a drawer whose entries switch lists.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The check is skipped on restore because the fragment manager puts back the fragment that
        // was showing; replacing it here would lose a chosen QNet list after a rotation.
        if (savedInstanceState == null) showFragment(new OceanFragment());
    }

    /** The drawer entries' android:onClick in activity_main. */
    public void onDrawerItemClick(View item) {
        showFragment(item.getId() == R.id.nav_qnet ? new QnetFragment() : new OceanFragment());
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment was in the container. commit only schedules the
        // transaction, which runs later on the main looper, so the new list is not there when this
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
