/*
 * Hosts any fragment class named in the intent. newLightThemeIntent stores the class name and
 * argument bundle as extras. onCreate instantiates the fragment through the fragment factory and
 * pushes it under a toolbar whose up button acts like back.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import se.ixtalin.capp.R;

/**
 * Generic host for one fragment, given by class and arguments. The light theme comes from this
 * activity's manifest entry.
 */
public class ThemedFragmentActivity extends FragmentActivity {

    private static final String EXTRA_FRAGMENT_CLASS = "extra_fragment_class";
    private static final String EXTRA_FRAGMENT_ARGUMENTS = "extra_fragment_arguments";

    public static Intent newLightThemeIntent(Context context, Class<? extends Fragment> fragmentClass, @Nullable Bundle arguments) {
        Intent intent = new Intent(context, ThemedFragmentActivity.class);
        // The class travels as its name and is resolved again with this activity's class loader,
        // so it must be a fragment class the fragment factory can instantiate.
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        // A null bundle is allowed; the fragment then gets null arguments.
        intent.putExtra(EXTRA_FRAGMENT_ARGUMENTS, arguments);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment);
        setupToolbar();

        // On restore the fragment manager recreates the fragment with its arguments.
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS));
            // Arguments go on before the push, because a fragment's arguments can no longer be set
            // once it is added and its state is saved.
            fragment.setArguments(getIntent().getBundleExtra(EXTRA_FRAGMENT_ARGUMENTS));
            pushFragment(fragment, false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
