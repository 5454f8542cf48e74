/*
 * Claims "booking-updated-v1" push messages and wraps each parsed payload in a parcelable job that
 * PushProcessingService runs in the foreground. In the service, the job reloads the booking from
 * its self URL only when that booking is already stored or blacklisted. When the payload flags
 * boarding passes, the reload is bracketed by boarding-pass broadcasts. Every branch ends by
 * calling the completion listener, the reload path from its callback, so the service can drop the
 * job and stop.
 */
package se.ixtalin.capp.helpers.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.models.booking.BookingModel;
import se.ixtalin.capi.models.push.PushUpdatedBookingMessageModel;
import se.ixtalin.capp.TcApplication;
import se.ixtalin.capp.bookings.BookingManager;
import se.ixtalin.capp.helpers.booking.LoadBookingHelper;

import timber.log.Timber;

public class PushBookingUpdateMessageHandler extends AbstractPushMessageHandler
{
    public static final String MESSAGE_PAYLOAD_DATA_BOOKING_UPDATED_MESSAGE_MODEL_V1 = "booking-updated-v1";

    @Override
    public boolean handleMessage(@NonNull Context context, @NonNull Map<String, String> data)
    {
        String jsonString = data.get(MESSAGE_PAYLOAD_DATA_BOOKING_UPDATED_MESSAGE_MODEL_V1);
        if (!TextUtils.isEmpty(jsonString))
        {
            Timber.d("Handling Message of type: %s", MESSAGE_PAYLOAD_DATA_BOOKING_UPDATED_MESSAGE_MODEL_V1);

            final PushUpdatedBookingMessageModel pushUpdatedBookingMessageModel = TCGsonFactory.GSON_FACTORY.getGson().fromJson(jsonString, PushUpdatedBookingMessageModel.class);
            // A null parse result is still reported as handled, so no other handler sees this
            // message.
            if (pushUpdatedBookingMessageModel != null)
            {
                PushProcessingService.sendJobToService(context, new PushMessageUpdateBookingJob(pushUpdatedBookingMessageModel));
            }
            return true;
        }
        return false;
    }

    private static class PushMessageUpdateBookingJob extends AbstractPushMessageHandler.PushMessageBackgroundJob
    {
        private PushUpdatedBookingMessageModel model;

        /**
         * Leaves model null, so doInService finishes at once without doing any work.
         */
        public PushMessageUpdateBookingJob() {}

        public PushMessageUpdateBookingJob(PushUpdatedBookingMessageModel model)
        {
            this.model = model;
        }

        @Override
        public void doInService(TcApplication app, @NonNull JobCompletionListener completionListener)
        {
            // A job with no model has nothing to load, but it must still report completion;
            // otherwise the service keeps it in its job list and never stops.
            if (model == null)
            {
                completionListener.onJobFinished(this);
                return;
            }

            BookingManager bookingManager = app.getBookingManager();

            if (bookingManager.hasBookingOnFile(model.getBookingNumber()) || bookingManager.isInBlackList(model.getBookingNumber()))
            {
                String bookingSelfUrl = model.getUrl();

                // When the payload omits the URL, the stored booking's self URI is used instead;
                // if neither exists, the job finishes without loading.
                if (bookingSelfUrl == null)
                {
                    BookingModel bookingModel = bookingManager.getBookingModel(model.getBookingNumber());
                    if (bookingModel != null)
                    {
                        bookingSelfUrl = bookingModel.getSelfUri();
                    }
                }

                if (bookingSelfUrl == null)
                {
                    completionListener.onJobFinished(this);
                    return;
                }

                // The "started" event is sent before the load begins and is paired with a success
                // or fail event from the load callback; all three carry the booking number as
                // extra data.
                if (model.isBoardingPassesUpdated())
                {
                    sendBroadcast(app, "action_boardingpass_receiving_started", model.getBookingNumber());
                }

                final String bookingSelfUrlFinal = bookingSelfUrl;
                app.getLoadBookingHelperInstance().loadSpecificBooking(bookingSelfUrlFinal, true, new LoadBookingHelper.OnCompletedCallback()
                {
                    @Override
                    public void onLoadBookingsCompleted(TcApiError error)
                    {
                        if (model.isBoardingPassesUpdated())
                        {
                            // A null error means the reload succeeded, and any error object
                            // selects the fail event.
                            sendBroadcast(app, error == null ? "action_boardingpass_receiving_success" : "action_boardingpass_receiving_fail", model.getBookingNumber());
                        }
                        // The qualified this is needed because a bare this would be the anonymous
                        // callback; the service's list removal would then not find the job.
                        completionListener.onJobFinished(PushMessageUpdateBookingJob.this);
                    }
                });
            }
            else
            {
                completionListener.onJobFinished(this);
            }
        }

        /**
         * Recreates the job when the service reads it from the intent extra; only the model is
         * serialized, so the model itself must be parcelable.
         */
        public static final Creator<PushMessageBackgroundJob> CREATOR = new Creator<PushMessageBackgroundJob>()
        {
            @Override
            public PushMessageBackgroundJob createFromParcel(Parcel in)
            {
                return new PushMessageUpdateBookingJob(in);
            }

            @Override
            public PushMessageBackgroundJob[] newArray(int size)
            {
                return new PushMessageBackgroundJob[size];
            }
        };

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            // A null model is written as null and read back as null, which doInService turns into
            // an immediate completion.
            dest.writeParcelable(model, flags);
        }

        protected PushMessageUpdateBookingJob(Parcel in)
        {
            model = in.readParcelable(PushUpdatedBookingMessageModel.class.getClassLoader());
        }
    }
}
