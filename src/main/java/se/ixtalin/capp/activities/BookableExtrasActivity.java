/*
 * Shows the bookable extras for one reservation. The reservation code passed to getIntent is
 * stored under a fixed extra key and handed to a BookableExtrasFragment on first creation only.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.extra.BookableExtrasFragment;

public class BookableExtrasActivity extends FragmentActivity {
    public static Intent getIntent(Context context, String referenceNumber) {
        Intent intent = new Intent(context, BookableExtrasActivity.class);
        intent.putExtra("args_reservation_code", referenceNumber);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        // On restore the fragment manager brings the fragment back, so one is built only on first
        // creation. Without extras no fragment is pushed at all.
        if (savedInstanceState == null && getIntent().getExtras() != null) {
            final Fragment fragment = BookableExtrasFragment.newInstance(
                    getIntent().getExtras().getString("args_reservation_code")
            );
            pushFragment(fragment, false);
        }
    }
}
