/*
 * Base for loaders that issue API requests tagged with mTag and report to a Callback when they
 * finish. Subclasses implement load and track their pending requests with mRequestLatch.
 */
package se.ixtalin.capp.helpers.dataloaders;

import android.content.Context;
import android.text.TextUtils;

import com.github.kevinsawicki.halligan.Link;

import se.ixtalin.capi.Api;
import se.ixtalin.capi.models.TcApiError;

public abstract class AbstractDataLoader {

    protected Callback mCallback;
    protected Context mContext;
    protected Api mApi;
    protected Object mTag;
    protected RequestLatch mRequestLatch;

    public AbstractDataLoader(Context context, Api api, Object tag, Callback callback) {
        mContext = context;
        mApi = api;
        mTag = tag;
        mCallback = callback;
    }

    public interface Callback {
        void onCompleted(TcApiError apiError);
    }

    public abstract void load();

    /**
     * True only for a non-null link with a non-empty href; the loaders use it to decide which
     * requests to start.
     */
    protected boolean linkHasHref(Link link) {
        return link != null && !TextUtils.isEmpty(link.href);
    }
}
