/*
 * Drives the screen that opens a hotel room door with a mobile key, using a small state machine
 * whose current State supplies the texts, icons, colours and visibilities the view reads. The
 * constructor registers as a read listener on the MobileKeysController and chooses a starting
 * state from Bluetooth, permission and location checks. Key connection callbacks, Bluetooth state
 * changes and button clicks are forwarded through OpenDoorStateContext to the current State, which
 * may switch to another state. Most switches run inside hideThenShowTransitionElements. onDestroy
 * has to be called to stop scanning and remove the listener again.
 */
package se.ixtalin.capp.viewmodels.hotelkey;

import android.bluetooth.BluetoothAdapter;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import java.util.List;

import se.ixtalin.capi.halligan.Localization;
import se.ixtalin.capp.R;
import se.ixtalin.capp.fragments.roomkey.HotelRoomOpenDoorView;
import se.ixtalin.capp.keys.MobileKeysController;
import se.ixtalin.capp.viewmodels.LocalizationViewModel;
import se.ixtalin.keys.ASSAMobileKeysManager;
import se.ixtalin.keys.util.hotelkey.lockfeedback.DetailedDidNotUnlockReason;
import se.ixtalin.keys.util.hotelkey.lockfeedback.DetailedUnlockReason;

public class HotelRoomOpenDoorViewModel extends LocalizationViewModel implements ASSAMobileKeysManager.MobileKeysReadListener {

    private final OpenDoorStateContext stateContext;
    private final MobileKeysController mobileKeysManager;
    private final HotelRoomOpenDoorView hotelRoomOpenDoorView;

    /**
     * The read listener added here is removed only in onDestroy, so every instance must be paired
     * with that call.
     */
    public HotelRoomOpenDoorViewModel(Resources resources,
                                      List<Localization> localizations,
                                      MobileKeysController mobileKeysController,
                                      HotelRoomOpenDoorView hotelRoomOpenDoorView) {
        super(resources, localizations);
        mobileKeysManager = mobileKeysController;
        this.hotelRoomOpenDoorView = hotelRoomOpenDoorView;
        mobileKeysManager.addReadListener(this);
        // The context is built last because getInitialState reads hotelRoomOpenDoorView, which is
        // assigned just above.
        stateContext = new OpenDoorStateContext(getInitialState());
    }

    /**
     * Picks the start state from three checks. With all three true it returns OpeningDoorState.
     * With Bluetooth on and permissions granted but location off it returns LocationOffState. When
     * Bluetooth is off or permissions are missing it returns BluetoothMissingState, so Bluetooth
     * on with permissions denied still shows the no-Bluetooth screen.
     */
    private State getInitialState() {
        boolean bluetoothEnabled = MobileKeysController.isBluetoothEnabled(hotelRoomOpenDoorView.getContext());
        boolean hasRequiredPermissions = MobileKeysController.hasRequiredPermissions(hotelRoomOpenDoorView.getContext());
        boolean locationEnabled = MobileKeysController.isLocationEnabled(hotelRoomOpenDoorView.getContext());
        if (hasRequiredPermissions && bluetoothEnabled && locationEnabled) {
            return new OpeningDoorState();
        } else if (bluetoothEnabled && hasRequiredPermissions) {
            if (!locationEnabled) {
                return new LocationOffState();
            } else {
                return new GenericErrorState();
            }
        } else {
            return new BluetoothMissingState();
        }
    }

    /**
     * Re-evaluates the start state once the transition has hidden the elements. setState ignores a
     * state of the same class, so resetting BluetoothMissingState while Bluetooth is still off
     * changes nothing.
     */
    public void resetState() {
        hotelRoomOpenDoorView.hideThenShowTransitionElements(() -> stateContext.setState(getInitialState()));
    }

    /**
     * Takes a BluetoothAdapter state constant such as STATE_ON or STATE_OFF; each state decides on
     * its own whether to react to it.
     */
    public void bluetoothStateChanged(int state) {
        stateContext.onBluetoothStateChanged(state);
    }

    public OpenDoorStateContext getStateContext() {
        return stateContext;
    }

    public void onViewsBound() {
        stateContext.onViewsBound();
    }

    /**
     * Stops any scan started by OpeningDoorState and undoes the addReadListener call from the
     * constructor.
     */
    public void onDestroy() {
        mobileKeysManager.stopScan();
        mobileKeysManager.removeReadListener(this);
    }

    public void onClose(View v) {
        hotelRoomOpenDoorView.close();
    }

    @Override
    public void onConnectionOpened() {
    }

    /**
     * A reason counts only when it is not NotApplicable, and an unlock reason wins over a
     * did-not-unlock reason. On unlock, the success animation finishes before the transition moves
     * the machine to DoorOpenedState. If both reasons are NotApplicable, the current state stays
     * as it is.
     */
    @Override
    public void onConnectionClosed(DetailedUnlockReason unlockReason, DetailedDidNotUnlockReason didNotUnlockReason) {
        boolean unlocked = unlockReason != DetailedUnlockReason.NotApplicable;
        boolean genericError = didNotUnlockReason != DetailedDidNotUnlockReason.NotApplicable;
        if (unlocked) {
            hotelRoomOpenDoorView.startOpenSuccessAnimation(() -> hotelRoomOpenDoorView.hideThenShowTransitionElements(stateContext::onDoorOpened));
        } else if (genericError) {
            hotelRoomOpenDoorView.hideThenShowTransitionElements(stateContext::onGenericErrorReceived);
        }
    }

    /**
     * A failed connection leads to the same generic-error transition as a did-not-unlock reason.
     */
    @Override
    public void onConnectionFailed() {
        hotelRoomOpenDoorView.hideThenShowTransitionElements(stateContext::onGenericErrorReceived);
    }

    /**
     * This is the only state that scans and the only one that shows the loader. It is also the
     * only state that reacts to door-opened and generic-error events; every other state keeps the
     * no-op defaults for those.
     */
    class OpeningDoorState implements State {

        @Override
        public void onViewsBound() {
            // Scanning starts when the views are bound, not when the state is set. A state reached
            // through setState therefore begins scanning only once onViewsBound is called.
            mobileKeysManager.startScan();
            hotelRoomOpenDoorView.runBluetoothAnimation();
            hotelRoomOpenDoorView.logOpenDoorScreenView(R.string.tc_screen_hotel_key_open_door_opening_door);
        }

        @Override
        public String getBluetoothText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_opening_door);
        }

        @Override
        public String getTitle() {
            return getString(R.string.tc_localized_digital_keys_open_door_title);
        }

        @Override
        public String getText() {
            return getString(R.string.tc_localized_digital_keys_open_door_text);
        }

        @Override
        public int getBlueToothColorRes() {
            return R.color.tc_djuret_color_mirtillo;
        }

        @Override
        public int getBluetoothIconRes() {
            return R.drawable.tc_ic_bluetooth_blue;
        }

        @Override
        public int getButtonVisibility() {
            return View.GONE;
        }

        @Override
        public int getLoaderVisibility() {
            return View.VISIBLE;
        }

        @Override
        public int getIconRes() {
            return R.drawable.tc_anim_assa_symbol_full;
        }

        @Override
        public void onDoorOpened(OpenDoorStateContext context) {
            context.setState(new DoorOpenedState());
        }

        @Override
        public void onGenericErrorReceived(OpenDoorStateContext context) {
            context.setState(new GenericErrorState());
        }

        /**
         * If Bluetooth turns off mid-scan, the animation is cancelled and the start state is
         * re-evaluated. With Bluetooth off, getInitialState returns BluetoothMissingState.
         */
        @Override
        public void onBluetoothStateChanged(int state) {
            if (state == BluetoothAdapter.STATE_OFF) {
                hotelRoomOpenDoorView.cancelBluetoothAnimation();
                resetState();
            }
        }

    }

    /**
     * Final state: it stops the scan, and later door or error events fall to the no-op defaults.
     * The loader stays invisible through the default.
     */
    class DoorOpenedState implements State {

        @Override
        public void onViewsBound() {
            mobileKeysManager.stopScan();
            hotelRoomOpenDoorView.runOpenDoorAnimation();
            hotelRoomOpenDoorView.logOpenDoorScreenView(R.string.tc_screen_hotel_key_open_door_door_opened);
        }

        @Override
        public String getBluetoothText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_door_open);
        }

        @Override
        public String getTitle() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_opened_title);
        }

        @Override
        public String getText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_opened_text);
        }

        @Override
        public int getBlueToothColorRes() {
            return R.color.tc_djuret_color_mirtillo;
        }

        @Override
        public int getBluetoothIconRes() {
            return R.drawable.tc_ic_bluetooth_blue;
        }

        @Override
        public int getButtonVisibility() {
            return View.GONE;
        }

        @Override
        public int getIconRes() {
            return R.drawable.tc_anim_door_opened;
        }
    }

    /**
     * Entered when Bluetooth is off or required permissions are missing. The button asks the view
     * to turn Bluetooth on, and STATE_ON then re-evaluates the start state.
     */
    class BluetoothMissingState implements State {

        @Override
        public void onViewsBound() {
            hotelRoomOpenDoorView.logErrorState(R.string.tc_screen_hotel_key_open_door_error_no_bluetooth);
        }

        @Override
        public String getBluetoothText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_error_no_bluetooth);
        }

        @Override
        public int getBlueToothColorRes() {
            return R.color.tc_djuret_color_red;
        }

        @Override
        public int getBluetoothIconRes() {
            return R.drawable.tc_ic_bluetooth_red;
        }

        @Override
        public int getButtonVisibility() {
            return View.VISIBLE;
        }

        @Override
        public int getIconRes() {
            return R.drawable.tc_ic_open_door_error;
        }

        @Override
        public String getTitle() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_no_bluetooth_title);
        }

        @Override
        public String getText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_no_bluetooth_text);
        }

        @Override
        public String getButtonText() {
            return getString(R.string.tc_localized_digital_keys_open_door_action_activate_bluetooth);
        }

        @Override
        public void onButtonClick() {
            hotelRoomOpenDoorView.turnOnBluetooth();
        }

        @Override
        public void onBluetoothStateChanged(int state) {
            if (state == BluetoothAdapter.STATE_ON) {
                resetState();
            }
        }

    }
    /**
     * This state has no button, no logging on bind and no Bluetooth reaction, so it stays until
     * resetState is called from outside.
     */
    class LocationOffState implements State {

        @Override
        public String getBluetoothText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_error_no_location);
        }

        @Override
        public int getBlueToothColorRes() {
            return R.color.tc_djuret_color_red;
        }

        @Override
        public int getBluetoothIconRes() {
            return R.drawable.tc_ic_bluetooth_red;
        }

        @Override
        public int getIconRes() {
            return R.drawable.tc_ic_open_door_error;
        }

        @Override
        public String getTitle() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_location_off_title);
        }

        @Override
        public String getText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_location_off_text);
        }

    }

    /**
     * Reached from OpeningDoorState after a failed or non-unlocking connection. The try-again
     * button and Bluetooth turning on both call resetState.
     */
    class GenericErrorState implements State {

        @Override
        public void onViewsBound() {
            hotelRoomOpenDoorView.logErrorState(R.string.tc_screen_hotel_key_open_door_error_general_problem);
        }

        @Override
        public String getBluetoothText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_error_general_problem);
        }

        @Override
        public int getBlueToothColorRes() {
            return R.color.tc_djuret_color_red;
        }

        @Override
        public int getBluetoothIconRes() {
            return R.drawable.tc_ic_bluetooth_red;
        }

        @Override
        public int getButtonVisibility() {
            return View.VISIBLE;
        }

        @Override
        public int getIconRes() {
            return R.drawable.tc_ic_open_door_error;
        }

        @Override
        public String getTitle() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_general_error_title);
        }

        @Override
        public String getText() {
            return getString(R.string.tc_localized_digital_keys_open_door_status_general_error_text);
        }

        @Override
        public String getButtonText() {
            return getString(R.string.tc_localized_digital_keys_open_door_action_try_again);
        }

        @Override
        public void onButtonClick() {
            resetState();
        }

        @Override
        public void onBluetoothStateChanged(int state) {
            if (state == BluetoothAdapter.STATE_ON) {
                resetState();
            }
        }

    }

    /**
     * Holds the current State. The public getters forward to whichever state is current when they
     * are called, and the package-private event methods let the view model pass events in.
     */
    public class OpenDoorStateContext {

        private State state;

        OpenDoorStateContext(@NonNull State state) {
            setState(state);
        }

        /**
         * Replaces the state and calls notifyChange only when the class differs. The first call,
         * from the constructor, always goes through because state starts null. Setting a state
         * does not run its onViewsBound; that only happens through onViewsBound below.
         */
        void setState(@NonNull State state) {
            if (this.state == null || !this.state.getClass().equals(state.getClass())) {
                this.state = state;
                notifyChange();
            }
        }

        void onBluetoothStateChanged(int state) {
            this.state.onBluetoothStateChanged(state);
        }

        void onViewsBound() {
            state.onViewsBound();
        }

        void onDoorOpened() {
            state.onDoorOpened(this);
        }

        void onGenericErrorReceived() {
            state.onGenericErrorReceived(this);
        }

        @DrawableRes
        public int getIconRes() {
            return state.getIconRes();
        }

        public String getTitle() {
            return state.getTitle();
        }

        public String getText() {
            return state.getText();
        }

        @DrawableRes
        public int getBluetoothIconRes() {
            return state.getBluetoothIconRes();
        }

        @ColorRes
        public int getBluetoothColorRes() {
            return state.getBlueToothColorRes();
        }

        public String getBluetoothText() {
            return state.getBluetoothText();
        }

        /**
         * The View argument is ignored. What a click does depends on the current state, and states
         * without an override do nothing.
         */
        public void onButtonClick(View view) {
            state.onButtonClick();
        }

        /**
         * Turns visibility into alpha: VISIBLE gives 1, and GONE and INVISIBLE both give 0. For
         * example, OpeningDoorState reports GONE and gets 0, the same as the INVISIBLE default.
         */
        public float getButtonAlpha() {
            return state.getButtonVisibility() == View.VISIBLE ? 1 : 0;
        }

        public float getLoaderAlpha() {
            return state.getLoaderVisibility() == View.VISIBLE ? 1 : 0;
        }

        public String getButtonText() {
            return state.getButtonText();
        }
    }

    /**
     * Every state must supply its icon, title, text and Bluetooth visuals. The defaults leave the
     * button and loader invisible, the button text empty and every event a no-op, so a state
     * overrides only what it reacts to.
     */
    interface State {

        @DrawableRes
        int getIconRes();

        String getTitle();

        String getText();

        @DrawableRes
        int getBluetoothIconRes();

        @ColorRes
        int getBlueToothColorRes();

        String getBluetoothText();

        default void onButtonClick() {}

        default void onViewsBound() {
        }

        default int getButtonVisibility() {
            return View.INVISIBLE;
        }

        default int getLoaderVisibility() {
            return View.INVISIBLE;
        }

        default void onBluetoothStateChanged(int state) {
        }

        default String getButtonText() {
            return "";
        }

        default void onDoorOpened(OpenDoorStateContext context) {
        }

        default void onGenericErrorReceived(OpenDoorStateContext context) {
        }

    }
}
