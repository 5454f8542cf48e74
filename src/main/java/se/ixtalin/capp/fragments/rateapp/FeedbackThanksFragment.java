/*
 * Thank-you screen shown after feedback is sent, with a localized text, header and OK button. Both
 * OK and back finish the host activity instead of returning to the form. A transition slides the
 * screen in from the right when entering and out to the right when leaving; without one, no custom
 * animation is used.
 */
package se.ixtalin.capp.fragments.rateapp;

import android.animation.Animator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import se.ixtalin.capp.R;
import se.ixtalin.capp.animation.AnimUtil;
import se.ixtalin.capp.fragments.BaseFragment;

public class FeedbackThanksFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tc_fragment_feedback_thanks, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ((TextView) view.findViewById(R.id.thanks_text)).setText(
                getLocalizedString(R.string.tc_localized_feedback_general_thank_you_text)
        );

        // The button label is localized at runtime instead of coming from the layout.
        final Button okButton = view.findViewById(R.id.thanks_button);
        okButton.setText(getLocalizedString(R.string.tc_localized_feedback_general_thank_you_button_ok));
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public String getTitle() {
        return getLocalizedString(R.string.tc_localized_feedback_general_thank_you_header);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final Animator animator;
        // For TRANSIT_NONE, null is returned, so the fragment gets no custom animator.
        if (transit != FragmentTransaction.TRANSIT_NONE) {
            // Entering slides in from the right and leaving slides out to the right; null is
            // passed as the first argument to both helpers.
            animator = enter ? AnimUtil.enterFromRight(null, getResources()) :
                    AnimUtil.exitToRight(null, getResources());
        } else {
            animator = null;
        }

        return animator;
    }

    @Override
    public boolean onBackPressed() {
        finish();
        // Returning true tells the caller that back was handled here.
        return true;
    }

    private void finish() {
        // requireActivity throws if the fragment is no longer attached.
        requireActivity().finish();
    }
}
