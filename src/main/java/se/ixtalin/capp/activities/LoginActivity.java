/*
 * Runs the login flow and reports its outcome. The fragments call loginFinished with a result
 * code. It may start a follow-up intent, then passes the code to the caller as the activity result
 * and closes.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.login.LoginStartFragment;
import se.ixtalin.capp.interfaces.LoginInterface;

/**
 * Hosts the login flow, starting at LoginStartFragment. "from" names the screen that asked for the
 * login (analytics). An optional next intent is started once the login succeeded.
 */
public class LoginActivity extends FragmentActivity implements LoginInterface {

    private static final String EXTRA_FROM = "extra_from";
    private static final String EXTRA_NEXT_INTENT = "extra_next_intent";

    public static Intent getIntent(Context context, @NonNull String from) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        return intent;
    }

    /**
     * The next intent rides inside the login intent as a Parcelable extra. A null one is left out,
     * so loginFinished then only sets the result.
     */
    public static Intent getIntent(Context context, @Nullable Intent nextIntent, @NonNull String from) {
        Intent intent = getIntent(context, from);
        if (nextIntent != null) {
            intent.putExtra(EXTRA_NEXT_INTENT, nextIntent);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment);
        setupToolbar(R.drawable.ic_close);

        if (savedInstanceState == null) {
            pushFragment(LoginStartFragment.newInstance(getIntent().getStringExtra(EXTRA_FROM)), false);
        }
    }

    @Override
    public void loginFinished(int resultCode) {
        Intent nextIntent = getIntent().getParcelableExtra(EXTRA_NEXT_INTENT);
        // The follow-up screen opens only on RESULT_OK; on any other code, for example
        // RESULT_CANCELED, the caller just receives that code.
        if (resultCode == RESULT_OK && nextIntent != null) {
            startActivity(nextIntent);
        }
        // Set whether or not the next intent was started, so a caller that used
        // startActivityForResult still learns the outcome.
        setResult(resultCode);
        finish();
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
