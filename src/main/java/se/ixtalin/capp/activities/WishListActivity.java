/*
 * Hosts the wish list fragment in a layout without an activity toolbar; newIntent adds no extras.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.wishlist.WishListFragment;

/**
 * Hosts the wish list; the fragment brings its own toolbar.
 */
public class WishListActivity extends FragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, WishListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        // Skipped on restore so the fragment manager's own copy is not doubled by a second push.
        if (savedInstanceState == null) {
            pushFragment(new WishListFragment(), false);
        }
    }
}
