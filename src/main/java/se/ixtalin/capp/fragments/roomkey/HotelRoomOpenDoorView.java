/*
 * Screen operations a caller drives: enabling Bluetooth, starting and stopping animations with
 * completion runnables, closing the screen, and logging screen views and errors by string
 * resource.
 */
package se.ixtalin.capp.fragments.roomkey;

import android.content.Context;

import androidx.annotation.StringRes;

public interface HotelRoomOpenDoorView {

  void turnOnBluetooth();
  void runBluetoothAnimation();
  void runOpenDoorAnimation();
  void cancelBluetoothAnimation();
  void startOpenSuccessAnimation(Runnable onComplete);
  void hideThenShowTransitionElements(final Runnable onComplete);
  void close();
  Context getContext();

  void logOpenDoorScreenView(@StringRes int screenIdRes);
  void logErrorState(@StringRes int errorNameRes);
}
