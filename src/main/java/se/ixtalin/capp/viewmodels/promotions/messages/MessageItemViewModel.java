/*
 * Wraps either a promotion or a message as one row for the messages recycler adapter and supplies
 * that adapter's diffing hooks. The constructor used decides which fields are filled: a promotion
 * sets the native link and promotion id, and a message sets the message model. isSameItemAs
 * matches rows by image link. hasSameContentsAsItem asks getChangePayload for a bundle of changed
 * fields and treats an empty bundle as equal contents.
 */
package se.ixtalin.capp.viewmodels.promotions.messages;

import android.os.Bundle;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capi.models.MessageModel;
import se.ixtalin.capi.models.PromotionModel;
import se.ixtalin.capp.adapters.messages.MessagesRecyclerViewAdapter;

public class MessageItemViewModel implements MessagesRecyclerViewAdapter.MessageListItemInterface {
    public static final String KEY_IMAGE_LINK = "arg_image_link";
    public static final String KEY_WEBSITE_LINK = "arg_website_link";
    public static final String KEY_MESSAGE_MODEL = "arg_message_model";

    /**
     * Only the promotion constructor sets the native link and promotion id, so both stay null for
     * message rows.
     */
    private Link mImageLink;
    private Link mWebsiteLink;
    private Link mNativeLink;
    private String mPromotionId;
    /**
     * Stays null for promotion rows, which is what showDismissMessage tests.
     */
    private MessageModel mMessageModel;

    public MessageItemViewModel(PromotionModel promotion) {
        mWebsiteLink = promotion.getWebsiteLink();
        mNativeLink = promotion.getNativeLink();
        mImageLink = promotion.getImageLink();
        mPromotionId = promotion.getPromotionId();
    }

    public MessageItemViewModel(MessageModel message) {
        mMessageModel = message;
        mWebsiteLink = message.getWebsiteLink();
        mImageLink = message.getImageLink();
    }

    /**
     * True when this image link is non-null and equals the new one, and also whenever the new
     * item's image link is null, whatever this one holds. For example, links A and B give false,
     * while A and null give true. Any other item type gives false.
     */
    @Override
    public boolean isSameItemAs(MessagesRecyclerViewAdapter.MessageListItemInterface newItem) {
        if (!(newItem instanceof MessageItemViewModel)) {
            return false;
        }
        MessageItemViewModel newViewModel = (MessageItemViewModel) newItem;
        return (getImageLink() != null && getImageLink().equals(newViewModel.getImageLink())
                || newViewModel.getImageLink() == null);
    }

    /**
     * A null payload means the other item is a different type, so it counts as different. Only an
     * empty bundle means nothing changed.
     */
    @Override
    public boolean hasSameContentsAsItem(MessagesRecyclerViewAdapter.MessageListItemInterface newItem) {
        Bundle bundle = getChangePayload(newItem);
        return bundle != null && bundle.isEmpty();
    }

    /**
     * Each of image link, website link and message model is compared null-safely, and the new
     * item's value is stored under its key only when it differs. For example, if only the website
     * link changed, the bundle holds just KEY_WEBSITE_LINK with the new link. If the new value is
     * null, the key is stored with a null value.
     */
    public Bundle getChangePayload(MessagesRecyclerViewAdapter.MessageListItemInterface newItem) {
        if (!(newItem instanceof MessageItemViewModel)) {
            return null;
        }
        MessageItemViewModel newViewModel = (MessageItemViewModel) newItem;

        Bundle diff = new Bundle();
        if (getImageLink() == null ? newViewModel.getImageLink() != null
                : !getImageLink().equals(newViewModel.getImageLink())) {
            diff.putSerializable(KEY_IMAGE_LINK, newViewModel.getImageLink());
        }
        if (getWebsiteLink() == null ? newViewModel.getWebsiteLink() != null
                : !getWebsiteLink().equals(newViewModel.getWebsiteLink())) {
            diff.putSerializable(KEY_WEBSITE_LINK, newViewModel.getWebsiteLink());
        }
        if (getMessageModel() == null ? newViewModel.getMessageModel() != null
                : !getMessageModel().equals(newViewModel.getMessageModel())) {
            diff.putSerializable(KEY_MESSAGE_MODEL, newViewModel.getMessageModel());
        }
        return diff;
    }

    public boolean showDismissMessage() {
        return mMessageModel != null;
    }

    public Link getImageLink() {
        return mImageLink;
    }

    public Link getWebsiteLink() {
        return mWebsiteLink;
    }

    /**
     * Yields the link's href, or null when there is no website link.
     */
    public String getWebsiteUrl() {
        return mWebsiteLink != null ? mWebsiteLink.href : null;
    }

    public String getNativeUrl() {
        return mNativeLink != null ? mNativeLink.href : null;
    }

    public MessageModel getMessageModel() {
        return mMessageModel;
    }

    public String getPromotionId() {
        return mPromotionId;
    }
}
