/*
 * Shows the feedback form as a single FeedbackFragment, optionally preset with a
 * FeedbackTopicModel that newIntent wraps with Parceler and getTopicModel unwraps, yielding null
 * when no topic was given. The fragment is added only on a fresh start, not on restore. Every
 * finish, including back and Up, plays the same exit transition.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import org.parceler.Parcels;

import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.rateapp.FeedbackFragment;
import se.ixtalin.capp.models.business.feedback.FeedbackTopicModel;

public class FeedbackActivity extends FragmentActivity {

    private static final String KEY_FEEDBACK_TOPIC_MODEL = "se.ixtalin.capp.feedback-topic";

    public static Intent newIntent(@Nullable Context from, @Nullable FeedbackTopicModel topic) {
        Intent intent = newIntent(from);
        if (topic != null) {
            intent.putExtra(KEY_FEEDBACK_TOPIC_MODEL, Parcels.wrap(topic));
        }
        return intent;
    }

    public static Intent newIntent(Context from) {
        return new Intent(from, FeedbackActivity.class);
    }

    @Nullable
    private FeedbackTopicModel getTopicModel() {
        // Checks for the extra first, so an intent from the one-argument newIntent yields null
        // instead of unwrapping a missing value.
        return getIntent().hasExtra(KEY_FEEDBACK_TOPIC_MODEL)
                ? (FeedbackTopicModel) Parcels.unwrap(getIntent().getParcelableExtra(KEY_FEEDBACK_TOPIC_MODEL))
                : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tc_activity_fragment);
        setupToolbar();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
        }

        if (savedInstanceState == null) {
            pushFragment(FeedbackFragment.newInstance(getTopicModel()), false);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the keyboard is hidden again each time the screen becomes
        // visible.
        dismissKeyboard();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            dismissKeyboard();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Placed in finish so the exit animation applies however the activity closes.
        overridePendingTransition(R.anim.tc_fade_and_zoom_in, R.anim.tc_slide_out_to_right);
    }
}
