/*
 * Builds a TcApiError from a NetworkException and fills it from the JSON error body of the failed
 * response when one is present.
 */
package se.ixtalin.capp.models.business.mapper;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.ResponseBody;

import se.ixtalin.capi.models.TcApiError;
import se.ixtalin.data.exception.NetworkException;

import timber.log.Timber;

public class TcApiErrorMapper implements Mapper<NetworkException, TcApiError> {

  @Override
  public TcApiError map(NetworkException ne) {
    TcApiError apiError = new TcApiError();
    apiError.setException(ne);
    try {
      final ResponseBody responseBody = ne.getErrorResponse().errorBody();
      if (responseBody != null) {
        apiError.parse(new JsonReader(new InputStreamReader(responseBody.byteStream())));
      }
    } catch (IOException e) {
      // Read failures are logged, not thrown, so the caller still gets an error that holds at
      // least the exception.
      Timber.e(e);
    }
    return apiError;
  }
}
