/*
 * Presents the customer-service chat entry of the link-button list and tints its icon by whether
 * chat can be started. The constructor loads the icon and both tint colours, starts in the
 * unavailable colour, then calls refreshAvailability. That method asks the delegate for
 * connectivity and a chat session, and gets its answer through an asynchronous availability
 * listener. Each answer goes through setIconColor, which notifies the bound iconColor property so
 * a bound view recolours; a tap is forwarded to the OnItemSelected listener.
 */
package se.ixtalin.capp.viewmodels.linkbuttons;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.boldchat.sdk.BoldChatSession;
import com.boldchat.visitor.api.ChatAvailabilityListener;
import com.boldchat.visitor.api.UnavailableReason;

import se.ixtalin.capp.BR;
import se.ixtalin.capp.R;
import se.ixtalin.capp.adapters.linkbuttons.LinkButtonsTabListAdapter;
import se.ixtalin.capp.viewmodels.booktrip.LinkButtonTabViewModel;

public class BoldChatViewModel extends BaseObservable implements BookTripItemInterface {
	private String title;
	private Drawable icon;
	private @ColorInt int iconColorInt;
	private OnItemSelected listener;
	private LinkButtonTabViewModel.BoldChatDelegate delegate;
	private @ColorInt int chatAvailableColor;
	private @ColorInt int chatUnavailableColor;

	public BoldChatViewModel(String title, Resources resources, LinkButtonTabViewModel.BoldChatDelegate delegate, OnItemSelected listener) {
		this.icon = resources.getDrawable(R.drawable.tc_ic_chat_with_customer_service);
		this.chatAvailableColor = resources.getColor(R.color.tc_djuret_color_pesca);
		this.chatUnavailableColor = resources.getColor(R.color.tc_djuret_color_black_l3);
		// Default to the unavailable tint so the icon reads as unavailable until an availability
		// answer arrives.
		this.iconColorInt = chatUnavailableColor;
		this.listener = listener;
		this.delegate = delegate;
		this.title = title;
		refreshAvailability();
	}

	/**
	 * Without a delegate, or with an online delegate but no session, the current colour is left
	 * unchanged; when the delegate is offline, the unavailable colour is set at once without any
	 * query.
	 */
	public void refreshAvailability() {
		if (delegate != null) {
			if (!delegate.isOnline()) {
				setIconColor(chatUnavailableColor);
				return;
			}
			BoldChatSession session = delegate.getSession();
			if (session != null) {
				// Any outcome other than onChatAvailable, including a failed query, falls back to
				// the unavailable tint.
				session.getChatAvailability(new ChatAvailabilityListener() {
					@Override
					public void onChatAvailable() {
						setIconColor(chatAvailableColor);
					}

					@Override
					public void onChatUnavailable(UnavailableReason unavailableReason) {
						setIconColor(chatUnavailableColor);
					}

					@Override
					public void onChatAvailabilityFailed(int i, String s) {
						setIconColor(chatUnavailableColor);
					}
				});
			}
		}
	}

	public String getTitle() {
		return title;
	}

	@Bindable
	public void setTitle(String title) {
		this.title = title;
		notifyPropertyChanged(BR.title);
	}

	public Drawable getIcon() {
		return icon;
	}

	@Bindable
	public @ColorInt int getIconColor() {
		return iconColorInt;
	}

	public void setIconColor(@ColorInt int color) {
		this.iconColorInt = color;
		notifyPropertyChanged(BR.iconColor);
	}

	public void onItemSelected(View view) {
		if (listener != null) {
			listener.onItemSelected(this);
		}
	}

	@Override
	public int getType() {
		return LinkButtonsTabListAdapter.LinkButtonItemType.BOLD_CHAT;
	}

	public interface OnItemSelected {
		void onItemSelected(BoldChatViewModel model);
	}
}
