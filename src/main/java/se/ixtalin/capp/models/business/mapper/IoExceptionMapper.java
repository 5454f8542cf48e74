/*
 * Turns an IOException into a TcApiError. A NetworkException is handed to TcApiErrorMapper to be
 * parsed. Any other IO failure gets a fresh TcApiError holding the exception, with an error key
 * chosen by exception type.
 */
package se.ixtalin.capp.models.business.mapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.capi.volley.TcErrorInterface;
import se.ixtalin.data.exception.NetworkException;

public class IoExceptionMapper implements Mapper<IOException, TcErrorInterface> {

  @NonNull
  private final String socketTimeoutErrorKey;
  @NonNull
  private final String generalNetworkErrorKey;
  @NonNull
  private final TcApiErrorMapper apiErrorMapper;

  /**
   * The two key Strings come general first and timeout second, the reverse of the field order.
   * Swapping them at a call site compiles but attaches each key to the other exception type.
   */
  public IoExceptionMapper(
      @NonNull TcApiErrorMapper tcApiErrorMapper,
      @NonNull String generalNetworkErrorKey,
      @NonNull String socketTimeoutErrorKey) {
    this.socketTimeoutErrorKey = socketTimeoutErrorKey;
    this.generalNetworkErrorKey = generalNetworkErrorKey;
    apiErrorMapper = tcApiErrorMapper;
  }

  @Override
  public TcErrorInterface map(@Nullable IOException e) {
    if (e == null) {
      return null;
    }
    TcApiError apiError = null;
    if (e instanceof NetworkException) {
      apiError = apiErrorMapper.map((NetworkException) e);
    } else {
      apiError = new TcApiError();
      apiError.setException(e);
      // Any other IOException type gets an error carrying only the exception, with no key set
      // here.
      if (e instanceof SocketTimeoutException) {
        apiError.setErrorKey(socketTimeoutErrorKey);
      } else if (e instanceof UnknownHostException) {
        apiError.setErrorKey(generalNetworkErrorKey);
      }
    }
    return apiError;
  }
}
