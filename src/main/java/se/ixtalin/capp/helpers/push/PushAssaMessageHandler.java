/*
 * Claims push messages carrying an "assa-v1" JSON payload and parses it with the shared Gson
 * instance. When the parsed model asks for a key update, it sends a local broadcast that the app's
 * receivers can react to.
 */
package se.ixtalin.capp.helpers.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Map;

import se.ixtalin.capi.halligan.TCGsonFactory;
import se.ixtalin.capi.models.push.PushASSAMessageModel;
import se.ixtalin.capp.util.Log;

import timber.log.Timber;

public class PushAssaMessageHandler extends AbstractPushMessageHandler
{
    protected static final String MESSAGE_PAYLOAD_DATA_ASSA_MESSAGE_MODEL_V1 = "assa-v1";

    private static final String TAG = "PushAssaMessageHandler";

    private static final String ACTION_PUSH_EVENT_ASSA_KEYS_UPDATED = "action_push_event_assa_keys_updated";

    @Override
    public boolean handleMessage(@NonNull Context context, @NonNull Map<String, String> data)
    {
        String jsonString = data.get(MESSAGE_PAYLOAD_DATA_ASSA_MESSAGE_MODEL_V1);
        // A missing or empty value means the message belongs to another handler, so returning
        // false lets the next handler try it.
        if (!TextUtils.isEmpty(jsonString))
        {
            Timber.d("Handling Message of type: %s", MESSAGE_PAYLOAD_DATA_ASSA_MESSAGE_MODEL_V1);

            final PushASSAMessageModel pushASSAMessageModel = TCGsonFactory.GSON_FACTORY.getGson().fromJson(jsonString, PushASSAMessageModel.class);
            // Gson can return null, for example for the JSON literal null, so the check keeps such
            // a payload from crashing; the message is still reported as handled.
            if (pushASSAMessageModel != null && pushASSAMessageModel.getUpdateKeys())
            {
                broadcastUpdateKeys(context);
            }
            return true;
        }
        return false;
    }

    protected void broadcastUpdateKeys(Context context)
    {
        // The broadcast carries no extras, so receivers learn only that keys should be refreshed.
        Intent intent = new Intent(ACTION_PUSH_EVENT_ASSA_KEYS_UPDATED);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        Log.d(TAG, "Broadcast Message: " + MESSAGE_PAYLOAD_DATA_ASSA_MESSAGE_MODEL_V1 + " + with Event: " + ACTION_PUSH_EVENT_ASSA_KEYS_UPDATED);
    }
}
