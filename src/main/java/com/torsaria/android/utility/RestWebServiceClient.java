/*
 * Sends query or form encoded requests to a base URL plus a path and returns each response body as
 * a UTF-8 string. Both request methods build the encoded name=value string with appendParam, then
 * share readBody, which reads the whole response and always disconnects.
 */
package com.torsaria.android.utility;

import org.apache.http.NameValuePair;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * Calls one endpoint of the game's web service. A failure, an error status among them, throws.
 */
public class RestWebServiceClient {
	private final String url;

	public RestWebServiceClient(String url) {
		this.url = url;
	}

	/**
	 * GETs url + path with the parameters in the query; returns the body.
	 */
	public String webGet(String path, Map<String, String> params) throws IOException {
		StringBuilder query = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			appendParam(query, param.getKey(), param.getValue());
		}
		// With an empty map the URL still ends in a bare '?'.
		HttpURLConnection connection = (HttpURLConnection) new URL(url + path + "?" + query)
				.openConnection();
		return readBody(connection);
	}

	/**
	 * POSTs the pairs form-encoded to url + path; returns the body.
	 */
	public String webPost(String path, List<NameValuePair> nameValuePairs) throws IOException {
		StringBuilder form = new StringBuilder();
		for (NameValuePair pair : nameValuePairs) {
			appendParam(form, pair.getName(), pair.getValue());
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url + path).openConnection();
		// Turning on output makes HttpURLConnection send a POST; the form goes as UTF-8 bytes, and
		// its stream is closed before the response is read.
		connection.setDoOutput(true);
		connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = connection.getOutputStream()) {
			out.write(form.toString().getBytes("UTF-8"));
		}
		return readBody(connection);
	}

	private static void appendParam(StringBuilder sb, String name, String value)
			throws UnsupportedEncodingException {
		if (sb.length() > 0) {
			sb.append('&');
		}
		// Both parts are URL-encoded as UTF-8, spaces becoming '+'; a null value is sent as an
		// empty one, so pairs (a, 1) then (b, null) give a=1&b=.
		sb.append(URLEncoder.encode(name, "UTF-8")).append('=')
				.append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
	}

	private static String readBody(HttpURLConnection connection) throws IOException {
		try (InputStream in = connection.getInputStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			// The body is decoded as UTF-8 whatever charset the response names.
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
