// Stand-in for Urban Airship's MessageCenterFragment (com.urbanairship.messagecenter), which is not
// served.
package com.urbanairship.messagecenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The inbox as a list of titles (unread ones marked), or one message when created with its id. A
 * message is marked read when shown; tapping a list entry shows it.
 */
public class MessageCenterFragment extends Fragment implements RichPushInbox.Listener {
    private static final String ARG_MESSAGE_ID = "message_id";

    private FrameLayout root;
    private boolean showingList;

    public static MessageCenterFragment newInstance(String messageId) {
        MessageCenterFragment fragment = new MessageCenterFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_MESSAGE_ID, messageId);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        String messageId = getArguments() != null ? getArguments().getString(ARG_MESSAGE_ID) : null;
        RichPushMessage message = inbox() != null ? inbox().getMessage(messageId) : null;
        if (message != null) {
            showMessage(message);
        } else {
            showList();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (inbox() != null) {
            inbox().addListener(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (inbox() != null) {
            inbox().removeListener(this);
        }
    }

    @Override
    public void onInboxUpdated() {
        if (root != null && showingList) {
            showList();
        }
    }

    private RichPushInbox inbox() {
        return UAirship.isFlying() ? UAirship.shared().getInbox() : null;
    }

    private void showList() {
        showingList = true;
        root.removeAllViews();
        final List<RichPushMessage> messages = inbox() != null ? inbox().getMessages() : Collections.emptyList();
        if (messages.isEmpty()) {
            TextView empty = new TextView(root.getContext());
            empty.setText("No messages");
            root.addView(empty);
            return;
        }
        List<String> titles = new ArrayList<>();
        for (RichPushMessage message : messages) {
            titles.add((message.isRead() ? "" : "\u2022 ") + (message.getTitle() != null ? message.getTitle() : ""));
        }
        ListView list = new ListView(root.getContext());
        list.setAdapter(new ArrayAdapter<>(root.getContext(), android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> showMessage(messages.get(position)));
        root.addView(list);
    }

    /**
     * Urban Airship's message center shows a message's content in a web view; this stub shows only
     * the title and the plain body text in a ScrollView.
     */
    private void showMessage(RichPushMessage message) {
        showingList = false;
        inbox().markMessageRead(message);
        root.removeAllViews();
        LinearLayout content = new LinearLayout(root.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(root.getContext());
        title.setText(message.getTitle());
        content.addView(title);
        if (!TextUtils.isEmpty(message.getBody())) {
            TextView body = new TextView(root.getContext());
            body.setText(message.getBody());
            content.addView(body);
        }
        ScrollView scroll = new ScrollView(root.getContext());
        scroll.addView(content);
        root.addView(scroll);
    }
}
