package com.draratix.mobile.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.ui.binding.BottomNavBinding;

import com.draratix.mobile.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The signed-in shell: activity_main with the Home, Bill, Usage, Outage and More tabs.
 */
public class MainActivity extends AppCompatActivity {
    public static final String EXTRA_NAVIGATION_SELECTION = "com.draratix.mobile.activity.navigation_selection";

    public BottomNavBinding binding;
    public BottomNavigationView bottomNavigation;
    /** Set by code that selects a tab itself, so the selection is not counted as a tap. */
    public boolean programmaticNavigation;
    /** True once the first tab is shown. */
    public boolean isReady;
    public final PushRegistrar pushRegistrar = new PushRegistrar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RelativeLayout root = (RelativeLayout) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        binding = new BottomNavBinding(null, root, root, findViewById(R.id.bottom_nav_container));
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        bottomNavigation = binding.bottomNavigation;
        bottomNavigation.setOnItemSelectedListener(this::onTabSelected);
        if (savedInstanceState == null) {
            handleExtras(getIntent());
        }
        isReady = true;
        // the messaging token goes to noti/registration once signed in (MoveFlowListener -> pushRegistrar)
        com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new app.bill.report.MoveFlowListener(this));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        setTitle(bottomNavigation.getMenu().findItem(bottomNavigation.getSelectedItemId()).getTitle()); // the tab the turned shell brings back
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleExtras(intent);
    }

    private void handleExtras(Intent intent) {
        int shortcut = intent.getIntExtra("shortcutAction", 0); // the launcher shortcut's screen: 1 bill (pay), 2 outage (report)
        int selection = shortcut == 1 ? R.id.action_global_bill_landing : shortcut == 2 ? R.id.action_global_outage_landing : intent.getIntExtra(EXTRA_NAVIGATION_SELECTION, R.id.action_global_home_landing);
        showFragment(bottomNavigation.getMenu().findItem(selection) != null ? selection : R.id.action_global_home_landing, true);
        int message = intent.getBooleanExtra("com.draratix.mobile.activity.show_password_changed", false) ? R.string.password_changed_message
                : intent.getBooleanExtra("com.draratix.mobile.activity.show_2sv_enabled", false) ? R.string.two_step_enabled_message
                : intent.getBooleanExtra("com.draratix.mobile.activity.show_2sv_not_enabled", false) ? R.string.two_step_not_enabled_message : 0;
        if (message != 0) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /** Selects the tab with this id (the outage report's id: the Outage tab starts its report; navigation_account, the outage card's: the Outage tab); programmatic marks it as the app's own navigation rather than a tap. */
    public void showFragment(int id, boolean programmatic) {
        programmaticNavigation = programmatic;
        id = id == R.id.navigation_account ? R.id.action_global_outage_landing : id;
        Fragment tab = getSupportFragmentManager().findFragmentById(R.id.nav_pages_container);
        if (id == R.id.outage_reporting_main_nav_host_fragment_container && tab instanceof app.listeners.OutageFragment) {
            ((app.listeners.OutageFragment) tab).reportOutage();
            return;
        }
        if (bottomNavigation.getSelectedItemId() == id && getSupportFragmentManager().findFragmentById(R.id.nav_pages_container) != null) {
            return;
        }
        bottomNavigation.setSelectedItemId(id);
    }

    private boolean onTabSelected(MenuItem item) {
        Fragment fragment = tabFragment(item.getItemId());
        if (fragment == null) {
            return false;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_pages_container, fragment, fragment.getClass().getName()).commitNow();
        setTitle(item.getTitle());
        programmaticNavigation = false;
        return true;
    }

    /** The fragment of each tab. */
    static Fragment tabFragment(int itemId) {
        if (itemId == R.id.action_global_home_landing) return new app.home.HomeFragment();
        if (itemId == R.id.action_global_bill_landing) return new app.billing2.BillViewFragment();
        if (itemId == R.id.action_global_usage_landing) return new usage.UsageFragment();
        if (itemId == R.id.action_global_outage_landing) return new app.listeners.OutageFragment();
        if (itemId == R.id.action_global_more_landing) return new com.draratix.mobile.ui.more.root.MoreFragment();
        return null;
    }
}
