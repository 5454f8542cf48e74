/*
 * Shows a climate guide screen whose content comes from a ClimateGuideViewModel bound to the
 * layout through data binding. The intent may carry an explicit analytics screen id. If it does
 * not, the id is built from an optional source prefix and the screen's own name, and one screen
 * view is logged on creation.
 */
package se.ixtalin.capp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.databinding.TcActivityClimateGuideBinding;
import se.ixtalin.capp.util.AnalyticsUtil;
import se.ixtalin.capp.viewmodels.climateguide.ClimateGuideViewModel;

public class ClimateGuideActivity extends FragmentActivity {
    private static final String EXTRA_ANALYTICS_SCREEN_ID = "analytics_screen_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding inflates the layout and sets it as the content view in one step, returning
        // the generated binding.
        TcActivityClimateGuideBinding binding = DataBindingUtil.setContentView(this, R.layout.tc_activity_climate_guide);
        TcApplication app = TcApplication.getApp();
        // data binding variable id of the view model
        binding.setVariable(79,
                new ClimateGuideViewModel(app.getInteractorFactory(), getResources(), getSupportFragmentManager(), getAnalytics()));

        setupToolbar();
        logScreenView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * An explicit id from the intent wins. Otherwise the source prefix and the climate guide
     * screen name are combined, and nothing is logged if the result is empty.
     */
    private void logScreenView() {
        String analyticsScreenId = getIntent().getStringExtra(EXTRA_ANALYTICS_SCREEN_ID);
        if (TextUtils.isEmpty(analyticsScreenId)) {
            analyticsScreenId = AnalyticsUtil.combineScreenIds(getIntent().getStringExtra("arg_analytics_id_source_prefix"), getString(R.string.tc_screen_climate_guide));
        }
        if (!TextUtils.isEmpty(analyticsScreenId)) {
            getAnalytics().logScreenView(analyticsScreenId);
        }
    }

    public static Intent getIntent(Context context) {
        return getIntent(context, null);
    }

    /**
     * Empty or null ids are not stored, so logScreenView falls back to the combined id.
     */
    public static Intent getIntent(Context context, String analyticsScreenId) {
        Intent intent = new Intent(context, ClimateGuideActivity.class);
        if (!TextUtils.isEmpty(analyticsScreenId)) {
            intent.putExtra(EXTRA_ANALYTICS_SCREEN_ID, analyticsScreenId);
        }
        return intent;
    }
}
