/*
 * Hosts the live chat fragment under a toolbar whose up button shows a close icon and finishes the
 * activity instead of stepping back.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.boldchat.BoldChatFragment;

/**
 * Hosts the live chat.
 */
public class BoldChatActivity extends FragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, BoldChatActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment);
        setupToolbar(R.drawable.ic_close);

        // Skipped on restore, where the fragment manager already recreates the chat fragment.
        if (savedInstanceState == null) {
            pushFragment(BoldChatFragment.newInstance(), false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the close icon set above. finish() ends the chat at once, even if
        // fragments sit on the back stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
