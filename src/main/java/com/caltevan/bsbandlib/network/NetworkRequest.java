/*
 * Performs one blocking HTTP GET or POST and leaves the outcome in fields, so the instance can be
 * handed to a thread as a Runnable. Before run, callers or subclasses set url, method, body (for
 * POST), parseJson and listener. run builds the request with buildRequest, reads a 200 body into
 * response, optionally turns it into json, and then sets success. Failures instead report a
 * numeric code to the listener, if one is set: 1001 for a non-200 status, 1002 to 1005 for the
 * specific timeout, connect and protocol exceptions, 2001 for other I/O errors and 2002 for JSON
 * errors.
 */
package com.caltevan.bsbandlib.network;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.SocketTimeoutException;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.HttpResponse;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

import com.caltevan.bsbandlib.log.HexLogger;

public class NetworkRequest implements Runnable{
	protected String url;
	protected JSONObject body;
	protected JSONObject json;
	/**
	 * Read after run returns; true only when the status was 200 and any requested JSON parsing
	 * succeeded.
	 */
	public boolean success;
	protected String response;
	protected StatusListener listener;
	protected HttpMethod method;
	protected boolean parseJson;

	public static enum HttpMethod{
		GET,
		POST
	}

	@Override
	public void run() {
		// Cleared first so a reused instance does not show the previous call's body or result.
		success = false;
		response = null;
		json = null;
		BufferedReader in = null;
		try {
			// Ten seconds, applied both to establishing the connection and to waiting for data on
			// the socket.
			final int timeoutSocket = 10000;
			BasicHttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
			HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutSocket);
			// A new client is created on every run, so no connection state carries over between
			// calls.
			DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
			HttpResponse response = httpClient.execute(buildRequest(url, body, method));
			int status = response.getStatusLine().getStatusCode();
			HexLogger.log("NetworkRequest","statuscode="+status+" HttpStatus.SC_OK=200");
			// Any other status leaves the body unread, success false and response null, and
			// reports 1001.
			if(status == 200){
				in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				StringBuilder buf = new StringBuilder();
				String line;
				// readLine drops line terminators, so a multi-line body is joined without
				// separators; for example, the lines {"a": and 1} become {"a":1}.
				do{
					line = in.readLine();
					if(line != null)
						buf.append(line);
					else
						break;
				}while(true);
				this.response = buf.toString();
				if(parseJson) {
					// Fast path: a body that starts with '{' and ends with '}' is parsed as it is.
					if(this.response != null && this.response.length() > 0 && this.response.charAt(0) == '{' && this.response.charAt(this.response.length()-1) == '}' ) {
						json = new JSONObject(this.response);
					} else {
						// cut the JSON object out of any surrounding text
						int posA = this.response.indexOf("{\"");
						int posB = this.response.lastIndexOf("\"}");
						// Example: cb({"k":"v"}); gives posA 3 and posB 10, so substring(3, 12)
						// keeps {"k":"v"}; text whose last value is not a string, such as {"n":1}
						// inside a wrapper, has no closing quote-brace pair and ends with code
						// 2002.
						if(posA < 0 || posB < posA)
							throw new JSONException("No JSON object in response");
						this.response = this.response.substring(posA, posB+2);
						json = new JSONObject(this.response);
					}

					json = new JSONObject(this.response);

				}
				// Reached only if reading and parsing threw nothing, so any caught exception
				// leaves success false.
				this.success = true;
			}else{
				if(listener != null)
					listener.onResult(1001);
			}
		}catch (SocketTimeoutException sexp) {
			// Each of these four exception types is an IOException subclass, so their clauses must
			// come before the general IOException clause or Java rejects them as unreachable.
			HexLogger.log("SocketTimeoutException",sexp.getMessage(), sexp);
			if(listener != null)
				listener.onResult(1002);
		}catch (ConnectTimeoutException ctexp) {
			HexLogger.log("ConnectTimeoutException",ctexp.getMessage(), ctexp);
			if(listener != null)
				listener.onResult(1003);
		}catch(org.apache.http.conn.HttpHostConnectException hexp){
			HexLogger.log("HttpHostConnectException",hexp.getMessage(), hexp);
			if(listener != null)
				listener.onResult(1004);
		} catch (org.apache.http.client.ClientProtocolException cexp) {
			HexLogger.log("ClientProtocolException",cexp.getMessage(), cexp);
			if(listener != null)
				listener.onResult(1005);
		} catch (IOException doexp) {
			HexLogger.log("IOException",doexp.getMessage(), doexp);
			if(listener != null)
				listener.onResult(2001);
		} catch (JSONException jexp) {
			HexLogger.log("JSONException",jexp.getMessage(), jexp);
			if(listener != null)
				listener.onResult(2002);
		}finally {
			// The reader exists only once a 200 body started being read; a failed close reports
			// 2001, which can follow an earlier code, so the listener may be called twice in one
			// run.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					HexLogger.log("JSONException",e.getMessage(), e);
					if(listener != null)
						listener.onResult(2001);
				}
			}
		}
	}

	/**
	 * POST sends the JSON body as UTF-8 with a JSON content type; GET requests the url alone.
	 */
	protected static org.apache.http.client.methods.HttpUriRequest buildRequest(String url, JSONObject body, HttpMethod method){
		// method must be non-null and body non-null for POST; otherwise a NullPointerException
		// escapes run, because run catches no runtime exceptions.
		org.apache.http.client.methods.HttpUriRequest request = null;
		if(method.equals(HttpMethod.POST)) {
			try {
				String jstr = body.toString();
				HexLogger.log("NetworkRequest","Send ="+jstr + " url="+url);
				request = new HttpPost(url);
				((HttpPost)request).setHeader("Content-Type","application/json");
				((HttpPost)request).setHeader("charset", "UTF-8");
				// The JSON text is encoded to UTF-8 bytes here; an unsupported charset surfaces as
				// the unchecked exception rethrown below.
				org.apache.http.entity.StringEntity ent = new org.apache.http.entity.StringEntity(jstr,"UTF-8");
				ent.setContentType("text/json");
				ent.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
				((HttpPost)request).setEntity(ent);
			} catch (java.nio.charset.UnsupportedCharsetException e) {
				throw new RuntimeException(e.getMessage(), e);
			}
		} else if(method.equals(HttpMethod.GET)) {
			HexLogger.log("NetworkRequest","Send GET url="+url);
			request = new HttpGet(url);
		}
		return request;
	}

}
