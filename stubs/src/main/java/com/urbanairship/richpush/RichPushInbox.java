// Stand-in for Urban Airship's RichPushInbox (com.urbanairship.richpush), which is not served.
package com.urbanairship.richpush;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message center's messages, held in memory, newest first. Listeners hear of every change on
 * the main thread.
 */
public class RichPushInbox {
    /**
     * These messages live only in memory, so the inbox is empty again after each process start;
     * Urban Airship's inbox keeps its messages in a local database and syncs them with its server.
     */
    private final List<RichPushMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public interface Listener {
        void onInboxUpdated();
    }

    /** Adds a message, replacing one with the same id. */
    public void addMessage(@NonNull RichPushMessage message) {
        synchronized (messages) {
            RichPushMessage old = getMessage(message.getMessageId());
            if (old != null) {
                messages.remove(old);
            }
            messages.add(0, message);
        }
        notifyListeners();
    }

    @Nullable
    public RichPushMessage getMessage(@Nullable String messageId) {
        synchronized (messages) {
            for (RichPushMessage message : messages) {
                if (message.getMessageId().equals(messageId)) {
                    return message;
                }
            }
        }
        return null;
    }

    @NonNull
    public List<RichPushMessage> getMessages() {
        synchronized (messages) {
            return new ArrayList<>(messages);
        }
    }

    public int getCount() {
        synchronized (messages) {
            return messages.size();
        }
    }

    public int getUnreadCount() {
        int unread = 0;
        synchronized (messages) {
            for (RichPushMessage message : messages) {
                if (!message.isRead()) {
                    unread++;
                }
            }
        }
        return unread;
    }

    public int getReadCount() {
        return getCount() - getUnreadCount();
    }

    public void markMessageRead(@NonNull RichPushMessage message) {
        if (!message.isRead()) {
            message.markRead();
            notifyListeners();
        }
    }

    /** Empties the inbox. */
    public void deleteAllMessages() {
        synchronized (messages) {
            messages.clear();
        }
        notifyListeners();
    }

    public void addListener(@NonNull Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(@NonNull Listener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Listener listener : listeners) {
                listener.onInboxUpdated();
            }
        });
    }
}
