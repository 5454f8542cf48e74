// Stand-in for Urban Airship's RichPushMessage (com.urbanairship.richpush), which is not served.
package com.urbanairship.richpush;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

/**
 * A message in the inbox: id, title, body text, the extras of the push that brought it, and
 * whether it has been read.
 */
public class RichPushMessage {
    private final String messageId;
    private final String title;
    private final String body;
    private final Bundle extras;
    private final Date sentDate;
    private volatile boolean read;

    public RichPushMessage(@NonNull String messageId, @Nullable String title, @Nullable String body,
                           @Nullable Bundle extras, @NonNull Date sentDate) {
        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.extras = extras;
        this.sentDate = sentDate;
    }

    @NonNull
    public String getMessageId() {
        return messageId;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getBody() {
        return body;
    }

    @Nullable
    public Bundle getExtras() {
        return extras;
    }

    @NonNull
    public Date getSentDate() {
        return sentDate;
    }

    public boolean isRead() {
        return read;
    }

    void markRead() {
        read = true;
    }
}
