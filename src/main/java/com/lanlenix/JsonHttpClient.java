package com.lanlenix;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the parameters as a url-encoded form to the backend and returns its JSON reply.
 * On a network failure or a reply that is not a JSON object it returns null.
 */
public class JsonHttpClient {

	public JsonHttpClient() {
	}

	public JSONObject makeHttpRequest(String url, String method, List<? extends NameValuePair> params) {
		String reply;
		try {
			String form = formBody(params);
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setRequestMethod(method);
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if ("POST".equals(method)) {
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; in != null && (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			connection.disconnect();
			reply = body.toString("UTF-8");
		} catch (Exception e) {
			Log.e("JsonHttpClient", "Request to " + url + " failed: " + e);
			return null;
		}
		try {
			return new JSONObject(reply);
		} catch (JSONException e) {
			Log.e("JsonHttpClient", "Reply of " + url + " is not JSON: " + e);
			return null;
		}
	}

	/** The parameters as a url-encoded form body. */
	static String formBody(List<? extends NameValuePair> params) throws UnsupportedEncodingException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : params) {
			if (form.length() > 0) {
				form.append('&');
			}
			form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
					.append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
		}
		return form.toString();
	}

	public JSONObject request(String url, String method, List<? extends NameValuePair> params) {
		return makeHttpRequest(url, method, params);
	}
}
