/*
 * Runs the screen that opens a hotel room door for one booking. Once persisted data has loaded, it
 * builds the view model. It forwards Bluetooth state broadcasts, location provider broadcasts and
 * permission results to the view model, and carries out the animations, closing and analytics
 * calls made through HotelRoomOpenDoorView. The Bluetooth symbol loops until isAnimating is
 * cleared. After a stop, a half-symbol animation plays and then the stored completion runs. After
 * a cancel, the loop simply ends. Transition elements slide out to the right, jump to the matching
 * offset on the left, and slide back to rest.
 */
package se.ixtalin.capp.fragments.roomkey;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.OnRebindCallback;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import java.util.HashMap;
import java.util.Map;

import se.ixtalin.capp.R;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.databinding.TcFragmentOpenDoorBinding;
import se.ixtalin.capp.fragments.BaseFragment;
import se.ixtalin.capp.helpers.PermissionsHelper;
import se.ixtalin.capp.viewmodels.hotelkey.HotelRoomOpenDoorViewModel;

public class HotelRoomOpenDoorFragment extends BaseFragment implements HotelRoomOpenDoorView, PermissionsHelper.OnPermissionGrantedCallback, PermissionsHelper.OnPermissionDeniedCallback {

  /**
   * Milliseconds for each slide, both the slide out in hideThenShowTransitionElements and the
   * slide in within showSharedElements.
   */
  private static final long SLIDE_DURATION = 300;
  private static final String ARGS_BOOKING_NUMBER = "args_booking_number";

  private TcFragmentOpenDoorBinding binding;
  private HotelRoomOpenDoorViewModel mViewModel;
  /**
   * Set by stopBluetoothAnimation and run when the half animation ends; if no stop has happened
   * yet, the half animation's end does nothing.
   */
  private Runnable onBluetoothAnimationComplete;
  private PermissionsHelper mPermissionsHelper;
  /**
   * Main-thread handler that restarts the full Bluetooth animation 50 ms after each cycle while
   * isAnimating is true.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Only its width is used, to work out how far transition elements slide out.
   */
  private Rect screenSize;
  private String mBookingNumber;

  @Nullable private AnimatedVectorDrawableCompat currentBluetoothFullAnim;
  @Nullable private AnimatedVectorDrawableCompat currentBluetoothHalfAnim;
  /**
   * True while the full Bluetooth animation should keep looping; checked each time a cycle ends.
   */
  private boolean isAnimating;

  /**
   * Keeps the booking number in the fragment arguments so onCreate can read it back, including
   * after the fragment is recreated.
   */
  public static HotelRoomOpenDoorFragment newInstance(final String bookingNumber) {
    final HotelRoomOpenDoorFragment fragment = new HotelRoomOpenDoorFragment();
    final Bundle args = new Bundle();
    args.putString(ARGS_BOOKING_NUMBER, bookingNumber);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getActivity() != null) {
      // Capture screen size for translations
      final Display display = getActivity().getWindowManager().getDefaultDisplay();
      final Point size = new Point();
      display.getSize(size);
      screenSize = new Rect(0, 0, size.x, size.y);
    }
    if (getArguments() != null) {
      mBookingNumber = getArguments().getString(ARGS_BOOKING_NUMBER);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.tc_fragment_open_door, container, false);
    // Notifies the view model each time bindings are applied; binds that happen before
    // onViewCreated has built mViewModel are skipped.
    binding.addOnRebindCallback(new OnRebindCallback<TcFragmentOpenDoorBinding>() {
      @Override
      public void onBound(final TcFragmentOpenDoorBinding binding) {
        super.onBound(binding);
        if (mViewModel != null) {
          mViewModel.onViewsBound();
        }
      }
    });
    return binding.getRoot();
  }

  /**
   * Slides each referenced view from its current translationX back to 0; for example, a view
   * parked at -640 is at -320 halfway through.
   */
  private void showSharedElements() {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    final Map<View, Float> transitionElements = new HashMap<>();
    final int[] elementIds = binding.transitionElements.getReferencedIds();
    for (final int id : elementIds) {
      final View view = activity.findViewById(id);
      if (view != null) {
        transitionElements.put(view, view.getTranslationX());
      }
    }
    // Attached to the group only to get a per-frame interpolatedTime; translations are set
    // directly on each view, so t is left unchanged.
    final Animation slideAnimation = new Animation() {
      @Override
      protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        for (final Map.Entry<View, Float> entry : transitionElements.entrySet()) {
          entry.getKey().setTranslationX((1f - interpolatedTime) * entry.getValue());
        }
      }
    };
    slideAnimation.setDuration(SLIDE_DURATION);
    binding.transitionElements.startAnimation(slideAnimation);
  }

  @Override
  public void hideThenShowTransitionElements(final Runnable onComplete) {
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    final Map<View, Float> transitionElements = new HashMap<>();
    final int[] elementIds = binding.transitionElements.getReferencedIds();
    for (final int id : elementIds) {
      final View view = activity.findViewById(id);
      if (view != null) {
        // Move right by half of view width and half of screen width
        transitionElements.put(view, view.getWidth() / 2f + (float) screenSize.width() / 2f);
      }
    }
    final Animation slideAnimation = new Animation() {
      @Override
      protected void applyTransformation(final float interpolatedTime, final Transformation t) {
        for (final Map.Entry<View, Float> entry : transitionElements.entrySet()) {
          entry.getKey().setTranslationX(entry.getValue() * interpolatedTime);
        }
      }
    };
    slideAnimation.setDuration(SLIDE_DURATION);
    slideAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(final Animation animation) {}

      @Override
      public void onAnimationEnd(final Animation animation) {
        // Mirrors each view to the left, then runs onComplete while the views are off screen;
        // showSharedElements captures these negative offsets, so the views slide back in from the
        // left.
        for (final Map.Entry<View, Float> entry : transitionElements.entrySet()) {
          entry.getKey().setTranslationX(-entry.getValue());
        }
        onComplete.run();
        showSharedElements();
      }

      @Override
      public void onAnimationRepeat(final Animation animation) {}
    });
    slideAnimation.setDuration(SLIDE_DURATION);
    binding.transitionElements.startAnimation(slideAnimation);
  }

  @SuppressLint("MissingPermission")
  @Override
  public void turnOnBluetooth() {
    // Without location permission, the helper asks for it; enabling then continues in
    // onPermissionGranted or ends in onPermissionDenied.
    if (!PermissionsHelper.hasLocationPermissions(getContext())) {
      mPermissionsHelper.checkLocationPermission(this, this, this);
    } else {
      BluetoothAdapter.getDefaultAdapter().enable();
    }
  }

  @SuppressLint("MissingPermission")
  @Override
  public void onPermissionGranted() {
    // If Bluetooth is already on, no state-change broadcast will arrive, so the view model is told
    // directly; otherwise the receiver reports STATE_ON once enable finishes.
    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
      mViewModel.bluetoothStateChanged(BluetoothAdapter.STATE_ON);
    } else {
      BluetoothAdapter.getDefaultAdapter().enable();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mViewModel != null) {
      mViewModel.onDestroy();
    }
  }

  /**
   * Refusing the permission closes the whole host activity, not just this fragment.
   */
  @Override
  public void onPermissionDenied() {
    final Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  @Override
  public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Passes the results to the helper so it can invoke the callbacks registered in
    // turnOnBluetooth.
    mPermissionsHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Two things run side by side. The Bluetooth loop is told to stop and will run
   * onBluetoothAnimationComplete after its half animation. Meanwhile, once the progress bar
   * finishes stopping, the bar is hidden and the success drawable starts.
   */
  @Override
  public void startOpenSuccessAnimation(final Runnable onBluetoothAnimationComplete) {
    final FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }
    stopBluetoothAnimation(onBluetoothAnimationComplete);
    final AnimatedVectorDrawableCompat openDoorSuccessDrawable = AnimatedVectorDrawableCompat.create(activity, R.drawable.tc_anim_open_door_success);
    binding.openDoorSuccess.setImageDrawable(openDoorSuccessDrawable);
    binding.progressBar.stopAnimation(() -> {
      binding.progressBar.setAlpha(0f);
      if (openDoorSuccessDrawable != null) {
        openDoorSuccessDrawable.start();
      }
      binding.openDoorSuccess.setVisibility(View.VISIBLE);
    });
  }

  /**
   * Does not interrupt the cycle in progress: the full animation finishes its current run, and its
   * end callback then switches to the half animation.
   */
  private void stopBluetoothAnimation(final Runnable onBluetoothAnimationComplete) {
    isAnimating = false;
    this.onBluetoothAnimationComplete = onBluetoothAnimationComplete;
  }

  /**
   * Requires topImage to currently hold an AnimatedVectorDrawableCompat.
   */
  @Override
  public void runOpenDoorAnimation() {
    ((AnimatedVectorDrawableCompat) binding.topImage.getDrawable()).start();
  }

  /**
   * With both references cleared, the full animation's end callback returns early, so neither the
   * half animation nor the completion runnable runs.
   */
  @Override
  public void cancelBluetoothAnimation() {
    isAnimating = false;
    currentBluetoothHalfAnim = null;
    currentBluetoothFullAnim = null;
  }

  @Override
  public void runBluetoothAnimation() {
    isAnimating = true;
    if (getContext() == null) {
      return;
    }
    // The full animation is whatever topImage currently shows, while a new half drawable is
    // created on every call.
    currentBluetoothFullAnim = (AnimatedVectorDrawableCompat) binding.topImage.getDrawable();
    currentBluetoothHalfAnim = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.tc_anim_assa_symbol_half);

    final Animatable2Compat.AnimationCallback animationCallbackHalf = new Animatable2Compat.AnimationCallback() {
      @Override
      public void onAnimationEnd(final Drawable drawable) {
        super.onAnimationEnd(drawable);
        if (onBluetoothAnimationComplete != null) {
          onBluetoothAnimationComplete.run();
        }
      }
    };
    final Animatable2Compat.AnimationCallback animationCallbackFull = new Animatable2Compat.AnimationCallback() {
      @Override
      public void onAnimationEnd(final Drawable drawable) {
        super.onAnimationEnd(drawable);
        if (currentBluetoothFullAnim == null) {
          return;
        }
        if (isAnimating) {
          // The 50 ms delay leaves a short pause between loops.
          handler.postDelayed(currentBluetoothFullAnim::start, 50);
        } else {
          // After a stop, topImage switches to the half drawable, and its end runs the runnable
          // stored by stopBluetoothAnimation.
          if (currentBluetoothHalfAnim != null) {
            binding.topImage.setImageDrawable(currentBluetoothHalfAnim);
            currentBluetoothHalfAnim.registerAnimationCallback(animationCallbackHalf);
            currentBluetoothHalfAnim.start();
          }
        }
      }
    };
    if (currentBluetoothFullAnim != null) {
      currentBluetoothFullAnim.registerAnimationCallback(animationCallbackFull);
      currentBluetoothFullAnim.start();
    }
  }

  @Override
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The helper and view model exist only after persisted data finishes loading; the context
    // check skips setup if the fragment was detached in the meantime.
    TcApplication.getApp().loadAllPersistedData(null, () -> {
      if (getContext() == null) {
        return;
      }
      mPermissionsHelper = new PermissionsHelper(getLocalizationManager());
      mViewModel = new HotelRoomOpenDoorViewModel(getResources(),
        getLocalizationManager().getAllLocalizations(),
        getMobileKeysController(), this);
      // Setting the view model triggers binding, which leads to the first onViewsBound call
      // through the rebind callback.
      binding.setViewModel(mViewModel);
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    final IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
    // Registered in onResume and unregistered in onPause, so Bluetooth and location broadcasts
    // arrive only while the screen is resumed.
    activity.registerReceiver(mBroadcastReceiver, intentFilter);
  }

  @Override
  public void onPause() {
    super.onPause();
    final Activity activity = getActivity();
    if (activity == null) {
      return;
    }
    activity.unregisterReceiver(mBroadcastReceiver);
  }

  @Override
  public void close() {
    final Activity activity = getActivity();
    if (activity != null) {
      activity.finish();
    }
  }

  private final BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(final Context context, final Intent intent) {
      final String action = intent.getAction();
      // Broadcasts that arrive before the view model exists are dropped.
      if (mViewModel == null) {
        return;
      }
      if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
        // This is when the Bluetooth state changes
        final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        // Transitional states and the ERROR default are ignored; only settled ON or OFF reach the
        // view model.
        if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) {
          mViewModel.bluetoothStateChanged(state);
        }
      } else if (action != null && action.equals(LocationManager.PROVIDERS_CHANGED_ACTION)) {
        // Any change in location providers makes the view model reset its state.
        mViewModel.resetState();
      }
    }
  };

  @Override
  public void logOpenDoorScreenView(@StringRes final int screenIdRes) {
    final Context context = getContext();
    // The resource is resolved only while attached; when detached, nothing is logged.
    final String screenId = context != null ? getString(screenIdRes) : null;
    if (screenId != null) {
      getAnalytics().logTripScreenView(screenId, getBooking(mBookingNumber));
    }
  }

  @Override
  public void logErrorState(@StringRes final int errorNameRes) {
    final Context context = getContext();
    final String errorName = context != null ? getString(errorNameRes) : null;
    if (errorName != null) {
      // The error is logged together with the booking looked up from the number given to
      // newInstance.
      getAnalytics().logTripError(errorName, getBooking(mBookingNumber));
    }
  }
}
