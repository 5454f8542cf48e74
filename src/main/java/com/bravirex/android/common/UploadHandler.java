/*
 * Runs on a looper thread and does the network side of analytics. SEND messages post each queued
 * Request body as JSON and report each request's outcome back to analyticHandler in one
 * SYNC_SUCCESS message. LINK messages ask the server to merge the temporary profile into the
 * canonical one. Both paths open an instrumented HttpURLConnection, apply configureConnection,
 * write the body, and let processResult judge success from the response code. ApiListeners from
 * analyticHandler are told after each attempt, and a 503 with a numeric Retry-after header makes
 * processResult push a one-off wait into analyticHandler's send and sync limiters.
 */
package com.bravirex.android.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.bravirex.android.ApiListener;
import com.bravirex.android.InnoNames;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Handler for send data on server
 * 
 */
public class UploadHandler extends Handler {

	/**
	 * Sent as both Content-type and Accept, so every request declares a JSON body and asks for
	 * JSON back.
	 */
	protected static final String APP_TYPE = "application/json";


	/**
	 * Supplies profileConfig, listeners and both limiters; SEND results are posted back to it as a
	 * message.
	 */
	private final AnalyticHandler analyticHandler;

	/**
	 * The looper decides which thread runs handleMessage, and so every network call made here.
	 */
	public UploadHandler(AnalyticHandler handler, Looper looper) {
		super(looper);
		this.analyticHandler = handler;
	}

	/**
	 * SEND expects msg.obj to hold a List of Request; LINK merges profiles only while sending data
	 * is enabled.
	 */
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Messages with any other what value are ignored.
		switch (msg.what) {
		case InnoNames.SEND:
			List<Request> requests = (List<Request>) msg.obj;
			sendPost(requests);
			break;

		case InnoNames.LINK:
			if (analyticHandler.profileConfig.isSendData()) {
				mergeProfile();
			}
			break;
		}
	}

	/**
	 * Runs only when the canonical and temporary profile ids differ. The body is {"id": canonical,
	 * "mergedProfiles": [temp]}. The local config is merged only after the server answers 200 or
	 * 201. Listeners get PROFILE_MERGED on success, or MERGE_FAIL on a failed response or an
	 * IOException.
	 */
	void mergeProfile() {
		InnoLog.d("Merge~! !!!!");
		// Equal ids leave nothing to merge, so no request is made and no listener is called.
		if (!analyticHandler.profileConfig.getCanonicalProfileId().equals(analyticHandler.profileConfig.getTempProfileId())) {
			try {
				JsonObject object = new JsonObject();

				URL url = new URL(analyticHandler.profileConfig.getHost());

				JsonArray mergedProfiles = new JsonArray();
				mergedProfiles.add(new JsonPrimitive(analyticHandler.profileConfig
						.getTempProfileId()));

				object.add("id",
						new JsonPrimitive(analyticHandler.profileConfig.getCanonicalProfileId()));
				object.add("mergedProfiles", mergedProfiles);

				// instrument wraps the connection so Firebase Performance Monitoring records this
				// request.
				HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection
						.instrument(url.openConnection());
				connection.setRequestMethod("POST");
				configureConnection(connection);
				// Method, headers and output must all be set before getOutputStream opens the
				// connection.
				connection.setDoOutput(true);
				OutputStream out = connection.getOutputStream();
				out.write(object.toString().getBytes());
				out.flush();
				out.close();
				// processResult reads the response code, so profileConfig.merge runs only after
				// the server has replied.
				boolean resultSuccess = processResult(connection);
				int result = 0;
				if (resultSuccess) {
					analyticHandler.profileConfig.merge();
					for (ApiListener listener : analyticHandler.getApiListener()) {
						listener.handleResult(InnoNames.PROFILE_MERGED);
					}
				} else {
					InnoLog.i("fail mergeProfile");
					for (ApiListener listener : analyticHandler.getApiListener()) {
						listener.handleResult(InnoNames.MERGE_FAIL);
					}
				}
				InnoLog.d(String.valueOf(result));
			} catch (IOException e) {
				InnoLog.e("fail mergeProfile", e);
				for (ApiListener listener : analyticHandler.getApiListener()) {
					listener.handleResult(InnoNames.MERGE_FAIL);
				}
			}
		}
	}

	/**
	 * Builds one result Request per input, in input order, keeping the UUID. Its state stays NONE
	 * unless the response is 200 or 201. Listeners get POST_DATA_SUCCESS after any response, even a
	 * failed one, and POST_DATA_FAIL on an exception. The result list is always posted to
	 * analyticHandler as SYNC_SUCCESS, even when it is empty.
	 */
	void sendPost(List<Request> unprocessedRequests) {

		List<Request> resultList = new ArrayList<Request>();

		for (Request unprocessedRequest : unprocessedRequests) {
			Request request = new Request();
			// The result carries only the UUID and a state, not the url or body of the input.
			request.setState(Request.State.NONE);
			request.setUUID(unprocessedRequest.getUUID());
			try {
				URL url = new URL(unprocessedRequest.getUrl());
				InnoLog.d("Send Url " + url);

				HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection
						.instrument(url.openConnection());
				configureConnection(connection);
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setDoInput(true);

				// The body is encoded explicitly as UTF-8 before writing.
				byte[] body = unprocessedRequest.getBody().getBytes("UTF-8");
				OutputStream out = connection.getOutputStream();

				out.write(body);
				out.flush();
				out.close();

				if (processResult(connection)) {
					request.setState(Request.State.SUCCESS);
				}
				for (ApiListener listener : analyticHandler.getApiListener()) {
					listener.handleResult(InnoNames.POST_DATA_SUCCESS);
				}
			} catch (Exception e) {
				InnoLog.e(
						"fail post data " + unprocessedRequest.getUUID().toString(), e);
				for (ApiListener listener : analyticHandler.getApiListener()) {
					listener.handleResult(InnoNames.POST_DATA_FAIL);
				}
			}
			resultList.add(request);
		}

		// obtainMessage sets what to SYNC_SUCCESS and obj to resultList; analyticHandler handles
		// it on its own looper.
		Message resultMsg = analyticHandler.obtainMessage(
				InnoNames.SYNC_SUCCESS, resultList);
		analyticHandler.sendMessage(resultMsg);
	}

	/**
	 * Sets the connect timeout from profileConfig, in milliseconds as HttpURLConnection takes it,
	 * plus JSON headers; both senders call it before writing a body.
	 */
	private void configureConnection(HttpURLConnection connection) {
		connection.setConnectTimeout(analyticHandler.profileConfig
				.getConnectionTimeout());
		connection.setRequestProperty("Content-type",
				UploadHandler.APP_TYPE);
		connection.setRequestProperty("Accept",
				UploadHandler.APP_TYPE);
	}

	/**
	 * Returns true only for 200 or 201. A 503 may update the limiters but still returns false,
	 * other codes log the error body, and a null connection or an IOException while reading the
	 * code also yields false.
	 */
	boolean processResult(HttpURLConnection connection) {
		try {
			if (connection == null) {
				InnoLog.d("Connection is null");
				return false;
			}

			int responseCode = connection.getResponseCode();
			InnoLog.d("Processing response code " + responseCode);

			switch (responseCode) {
			case HttpURLConnection.HTTP_OK:
			case HttpURLConnection.HTTP_CREATED:
				return true;

			case HttpURLConnection.HTTP_UNAVAILABLE:
				// the server tells how long to wait before the next attempt
				String retryAfter = connection.getHeaderField("Retry-after");
				if (retryAfter != null){
					long timeLimit;
					try {
						// A whole number is expected: "120" gives 120, passed unchanged to both
						// limiters. An HTTP-date value fails here and no limit is set.
						timeLimit = Long.parseLong(retryAfter);

					} catch (NumberFormatException e) {
						InnoLog.e(UploadHandler.class.getSimpleName(), e);
						return false;
					}
					// Both limiters get the same one-off wait, so sending and syncing are held
					// back together.
					analyticHandler.sendLimiter.setOneOffLimitTime(timeLimit);
					analyticHandler.syncLimiter.setOneOffLimitTime(timeLimit);

				}
				break;
			default:
				// getErrorStream holds the server's error body and may be null, in which case
				// readInputStream yields an empty string.
				String error = readInputStream(connection.getErrorStream());
				InnoLog.d("Connection Fail - " + error);
				return false;
			}
		} catch (IOException e) {
			InnoLog.e("fail in handle responce ", e);
		}
		return false;
	}

	/**
	 * Joins all lines with no separator. For a null stream the null is logged, then creating the
	 * reader throws and is caught, so "" is returned; a read error returns whatever was read so
	 * far.
	 */
	private String readInputStream(InputStream stream) {
		if (stream == null) {
			InnoLog.d("input stream is null");
		}

		StringBuilder result = new StringBuilder();

		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					stream));
			String buff;
			while ((buff = reader.readLine()) != null) {
				result.append(buff);
			}
			reader.close();
		} catch (Exception e) {
			InnoLog.e("UploadHandler fail read InputStream", e);
		}
		return result.toString();
	}
}
