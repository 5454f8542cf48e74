// Stand-in for the BoldChat SDK's BoldChatSession (com.boldchat.sdk), which is not served. There is
// no chat service here: a session answers availability from its own state and holds the chat
// locally.
package com.boldchat.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.boldchat.visitor.api.ChatAvailabilityListener;
import com.boldchat.visitor.api.Form;
import com.boldchat.visitor.api.FormField;
import com.boldchat.visitor.api.UnavailableReason;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * One chat. A session built with an access key only answers availability: available while the key
 * has the form "account id:key" and the session has not ended. A session built on a BoldChatView
 * runs the chat in that view: start() creates it, shows the pre-chat form and starts it; endChat
 * ends it. Listeners are called on the caller's thread, availability on the main thread.
 */
public class BoldChatSession {
    private static final Pattern ACCESS_KEY = Pattern.compile("\\d+:.+");
    private static final int MENU_END_CHAT = View.generateViewId();

    private final String accessKey;
    private final BoldChatView view;
    private BoldChatSessionListener listener;
    private ChatFormListener chatFormListener;
    private boolean started;
    private boolean ended;

    private BoldChatSession(Builder builder) {
        accessKey = builder.accessKey;
        view = builder.view;
    }

    public void setListener(BoldChatSessionListener listener) {
        this.listener = listener;
    }

    public void setChatFormListener(ChatFormListener chatFormListener) {
        this.chatFormListener = chatFormListener;
    }

    public void getChatAvailability(final ChatAvailabilityListener availabilityListener) {
        final UnavailableReason reason = ended ? UnavailableReason.SESSION_ENDED
                : accessKey != null && !ACCESS_KEY.matcher(accessKey).matches() ? UnavailableReason.INVALID_ACCESS_KEY
                : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reason == null) {
                availabilityListener.onChatAvailable();
            } else {
                availabilityListener.onChatUnavailable(reason);
            }
        });
    }

    /** Starts the chat once; later calls do nothing. */
    public void start() {
        if (started || ended) {
            return;
        }
        started = true;
        if (listener != null) {
            listener.chatSessionCreated();
        }
        Form form = new Form(new FormField("first_name"), new FormField("last_name"), new FormField("email"));
        if ((chatFormListener == null || chatFormListener.onFormShow(form)) && view != null) {
            view.showForm(form);
        }
        if (view != null) {
            view.showLine("Chat started " + new Date());
        }
        if (listener != null) {
            listener.chatSessionStarted();
        }
    }

    /** Ends the chat; closeView also tells the listener that the chat view closes. */
    public void endChat(boolean closeView) {
        if (ended) {
            return;
        }
        ended = true;
        if (view != null) {
            view.showLine("Chat ended " + new Date());
        }
        if (listener != null) {
            listener.chatSessionEnded();
            if (closeView) {
                listener.chatSessionClosed();
            }
        }
    }

    /** Adds an "End chat" item while the chat is running. */
    public void addMenuItems(MenuInflater menuInflater, Menu menu) {
        if (started && !ended) {
            menu.add(Menu.NONE, MENU_END_CHAT, Menu.NONE, "End chat");
        }
    }

    public boolean menuItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() != MENU_END_CHAT) {
            return false;
        }
        endChat(true);
        return true;
    }

    public interface BoldChatSessionListener {
        void chatSessionCreated();

        void chatSessionStarted();

        void chatSessionEnded();

        void chatSessionClosed();

        void messageArrived(String message, String sender, Date time);

        void operatorTyping();
    }

    public interface ChatFormListener {
        /** Called before the pre-chat form shows; false keeps it hidden. */
        boolean onFormShow(Form form);
    }

    public static class Builder {
        private final String accessKey;
        private final BoldChatView view;

        /** A session that answers availability for this access key. */
        public Builder(Context context, String accessKey) {
            this.accessKey = accessKey;
            this.view = null;
        }

        /** A session that runs its chat in this view. */
        public Builder(BoldChatView view) {
            this.accessKey = null;
            this.view = view;
        }

        public BoldChatSession build() {
            return new BoldChatSession(this);
        }
    }
}
