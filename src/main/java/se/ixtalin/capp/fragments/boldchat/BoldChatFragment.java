/*
 * Hosts the chat screen. onCreateView builds a BoldChatViewModel from resources, analytics and the
 * interactor factory, binds it to the chat layout and passes the fragment in as its delegate.
 * Through the delegate, the view model sets the activity title and closes the chat, and it also
 * handles the options menu. In onDestroy the view model's session is closed and the field is set
 * to null; after that, menu creation is skipped and getTitle returns null.
 */
package se.ixtalin.capp.fragments.boldchat;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import se.ixtalin.capp.R;
import se.ixtalin.capp.activities.BaseActivity;
import se.ixtalin.capp.databinding.TcFragmentBoldChatBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.viewmodels.boldchat.BoldChatViewModel;

/**
 * Screen for showing chat to the user
 */

public class BoldChatFragment extends BaseFragment implements BoldChatViewModel.BoldChatViewModelDelegate {

    /**
     * Null before onCreateView and after onDestroy.
     */
    private BoldChatViewModel viewModel;

    public static BoldChatFragment newInstance() {
        return new BoldChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new view model is made each time the view is created, not once in onCreate.
        this.viewModel = new BoldChatViewModel(getResources(), getAnalytics(), getInteractorFactory(), this);

        TcFragmentBoldChatBinding binding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_bold_chat, container, false);
        binding.setViewModel(this.viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The session is closed before the reference is dropped, since nothing can reach it
        // afterwards.
        this.viewModel.closeSession();
        this.viewModel = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (viewModel != null) {
            this.viewModel.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items the view model does not handle fall through to the base implementation.
        return viewModel.onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(String title) {
        BaseActivity activity = getBaseActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public String getTitle() {
        // Returns null when there is no view model, that is, before the view exists or after
        // onDestroy.
        return viewModel != null ? viewModel.getPageTitle() : null;
    }

    @Override
    public void closeChat() {
        // Closing the chat finishes the whole hosting activity; if the fragment is detached there
        // is nothing to finish.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

}
