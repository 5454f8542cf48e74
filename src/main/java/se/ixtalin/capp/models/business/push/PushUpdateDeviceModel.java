/*
 * Carries a device's push-notification registration: its device id, two push-service identifiers,
 * whether notifications are on, and a list of bookings, each holding a reservation code and a
 * guest's first and last name. Every value is set once by the constructor and only read back
 * through getters, since there are no setters.
 */
package se.ixtalin.capp.models.business.push;

import java.util.List;

public class PushUpdateDeviceModel {
    /**
     * Stored by reference, so changes the caller makes to this list after construction show
     * through getBookings, and a null argument stays null.
     */
    private List<PushUpdateDeviceBookingModel> bookings;
    private String deviceId;
    private String firebaseToken;
    private boolean notificationsEnabled;
    private String urbanAirshipChannelId;

    public List<PushUpdateDeviceBookingModel> getBookings() {
        return bookings;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFirebaseToken() {
        return firebaseToken;
    }

    public boolean isNotificationsEnabled() {
        return notificationsEnabled;
    }

    public String getUrbanAirshipChannelId() {
        return urbanAirshipChannelId;
    }

    public PushUpdateDeviceModel(List<PushUpdateDeviceBookingModel> bookings, String deviceId, String firebaseToken,
                                 boolean notificationsEnabled, String urbanAirshipChannelId) {
        this.bookings = bookings;
        this.deviceId = deviceId;
        this.firebaseToken = firebaseToken;
        this.notificationsEnabled = notificationsEnabled;
        this.urbanAirshipChannelId = urbanAirshipChannelId;
    }

    /**
     * A static nested class, so a booking entry can be made without a surrounding device model;
     * its three strings are fixed by the constructor.
     */
    public static class PushUpdateDeviceBookingModel {
        private String reservationCode;
        private String firstName;
        private String lastName;

        public PushUpdateDeviceBookingModel(String reservationCode, String firstName, String lastName) {
            this.reservationCode = reservationCode;
            this.firstName = firstName;
            this.lastName = lastName;
        }

        public String getReservationCode() {
            return reservationCode;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }
    }
}
