/*
 * Shared contract for push payload handlers and for follow-up work. A handler inspects the data
 * map and returns whether it claimed the message. A parcelable job carries work into a service and
 * must signal completion there.
 */
package se.ixtalin.capp.helpers.push;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

import se.ixtalin.capp.TcApplication;

public abstract class AbstractPushMessageHandler
{
    public interface JobCompletionListener
    {
        void onJobFinished(PushMessageBackgroundJob job);
    }

    abstract boolean handleMessage(@NonNull Context context, @NonNull Map<String, String> data);

    public static abstract class PushMessageBackgroundJob implements Parcelable
    {
        public abstract void doInService(TcApplication app, @NonNull JobCompletionListener completionListener);

        protected void sendBroadcast(Context context, String event, String extraData)
        {
            // The intent action is the event name, and the payload travels under the "extra_data"
            // key. LocalBroadcastManager delivers it only within this app's process.
            Intent intent = new Intent(event);
            intent.putExtra("extra_data", extraData);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }
}
