package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.profile.ProfileFragment;

/**
 * Hosts the profile screen and the edit screen it pushes; both bring their own toolbar.
 */
public class ProfileActivity extends FragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ProfileActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_without_toolbar);

        if (savedInstanceState == null) {
            pushFragment(ProfileFragment.newInstance(), false);
        }
    }
}
