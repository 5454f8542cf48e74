package se.ixtalin.capp.helpers;

import se.ixtalin.data.api.interceptor.header.TcDefaultHttpHeadersProvider;

/**
 * The app's header provider: the User-Agent header of the data layer's default provider, under
 * the name the app and its Volley provider use.
 */
public class TcHttpHeadersProvider extends TcDefaultHttpHeadersProvider {

    public TcHttpHeadersProvider(String userAgent) {
        super(userAgent);
    }
}
