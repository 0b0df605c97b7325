/*
 * Sends one HttpRequestData over HTTP and wraps a JSON reply in OpenResponseData. performRequest
 * reads the request's fields by reflection. With requestMethod 2 the fields become a URL-encoded
 * query string, with 1 getDataString turns them into a multipart/form-data POST body, and any
 * other value sends a plain GET. The connection is built inside a callback handed to DomainUtil,
 * which supplies the URL string to open. A non-200 status raises SocketException, and the
 * inherited stopped flag makes the method return null.
 */
package com.elrimex.elrimex.communication;

import android.content.Context;
import android.os.Build;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.communication.data.OpenResponseData;
import com.elrimex.elrimex.kotlin.single.AppContent;
import com.elrimex.elrimex.util.LoggerUtil;
import com.elrimex.statisticssdk.util.DomainUtil;

import java.io.DataOutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class OpenJSONAccessor extends Accessor<IRequestData, IResponseData> {

	public OpenJSONAccessor(Context context) {
		super(context);
	}
	
	
	public OpenJSONAccessor(Context context, int requestMethod) {
		super(context, requestMethod);
	}
	
	public OpenJSONAccessor(Context context, int requestMethod, String _enCoded) {
		super(context, requestMethod, _enCoded);
	}
	
	/**
	 * Builds every multipart part except the closing delimiter, which performRequest writes after
	 * it. Each non-null field except cityName becomes one text part named after the field. Then
	 * each top-level key of the getOpenRequestParameters JSON becomes another part, and getString
	 * turns a value such as {"page":2} into the text "2". No qualifying fields and no parameters
	 * give an empty string, and the caller still writes the closing line.
	 */
	private String getDataString(List<Field> fields, String BOUNDARY, HttpRequestData jsonRequest){
		StringBuilder data = new StringBuilder();
		String NEWLINE = "\r\n";
		try {
			String encoding = this.encoding;
			for (Field field : fields) {
				field.setAccessible(true);
				if (field.get(jsonRequest) != null && !"cityName".equals(field.getName())) {
					data.append("--").append(BOUNDARY).append(NEWLINE);
					data.append("Content-Disposition: form-data; name=\"").append(field.getName()).append("\"").append(NEWLINE);
					data.append("Content-Type: text/plain; charset=").append(encoding).append(NEWLINE);
					data.append("Content-Transfer-Encoding: 8bit").append(NEWLINE);
					data.append(NEWLINE);
					data.append(field.get(jsonRequest)).append(NEWLINE);
				}
			}
			if(jsonRequest.getOpenRequestParameters() != null && !"".equals(jsonRequest.getOpenRequestParameters())){
				try {
					JSONObject obj = new JSONObject(jsonRequest.getOpenRequestParameters());
					Iterator<String> iterator = obj.keys(); 
					String key = ""; 
		            String value = ""; 
		            while (iterator.hasNext()) {
		            	key = iterator.next(); 
		            	value = obj.getString(key); 
		            	
		            	data.append("--").append(BOUNDARY).append(NEWLINE);
						data.append("Content-Disposition: form-data; name=\"").append(key).append("\"").append(NEWLINE);
						data.append("Content-Type: text/plain; charset=").append(encoding).append(NEWLINE);
						data.append("Content-Transfer-Encoding: 8bit").append(NEWLINE);
						data.append(NEWLINE);
						data.append(value).append(NEWLINE);
		            	
		            } 
				}catch(Exception e) {}
			}
		}catch (Exception e){
			LoggerUtil.error(e);
		}
		return data.toString();
	}
	
	@Override
	public IResponseData performRequest(IRequestData request) throws Exception {
		HttpRequestData jsonRequest = (HttpRequestData) request;
		String url = resolveUrl(request, "http://");
		boolean hasData = false;
		List<Field> fields = DataParser.getFields(jsonRequest.getClass(), HttpRequestData.class);
		// Every non-null field, cityName included, is appended as "&name=value" with the value
		// URL-encoded as UTF-8, so a field city="a b" adds "&city=a+b".
		if(requestMethod == 2){
			StringBuilder urlData = new StringBuilder();
			for (Field field : fields) {
				field.setAccessible(true);
				if (field.get(jsonRequest) != null) {
					hasData = true;
					urlData.append('&');
					urlData.append(field.getName());
					urlData.append('=');
					urlData.append(URLEncoder.encode(String.valueOf(field.get(jsonRequest)), "UTF-8"));
				}
			}
			
			if (hasData) {
				// Turns the leading '&' into '?', so "&a=1&b=2" becomes "?a=1&b=2"; a URL that
				// already has a query (a page's "...?tid=1") keeps the '&'.
				if (url.indexOf('?') < 0) {
					urlData.replace(0, 1, "?");
				}
				url += urlData.toString();
			}
		}
		
		
		DomainUtil<HttpURLConnection> domainUtil = new DomainUtil<HttpURLConnection>(url);
		// The lambda receives a URL string and must return an opened connection. Host is forced to
		// the original host, so the server sees the requested name whatever address the string
		// names.
		HttpURLConnection conn =domainUtil.useSpareDomain((str)-> {
			URL newUrl = new URL(str);
			HttpURLConnection httpConn = (HttpURLConnection) newUrl.openConnection();
			httpConn.setRequestProperty("Connection", "Keep-Alive");
			httpConn.setRequestProperty("Charset", encoding);
			httpConn.setRequestProperty("User-Agent", CommonUtil.getAgent() + "/CS_Android_Client/" + Build.MODEL + ' ' + Build.VERSION.RELEASE + ' ' + AppContent.getVersionName());
			httpConn.setRequestProperty("Accept-Encoding", "gzip");
			httpConn.setRequestProperty("Host", domainUtil.getOriginalHost());
			httpConn.setDoInput(true);
			httpConn.setDoOutput(true);
			httpConn.setUseCaches(false);
			httpConn.setConnectTimeout(jsonRequest.getConnectTimeout());
			httpConn.setReadTimeout(jsonRequest.getReadTimeout());
	
			// Any requestMethod other than 1, including 2, sends GET; only 1 sends the multipart
			// POST body.
			if (requestMethod != 1) {
				httpConn.setRequestMethod("GET");
				httpConn.connect();
			}else{
				// A fresh random boundary is made for each connection attempt. The same value must
				// appear in the Content-Type header, before every part and in the closing line.
				String BOUNDARY = UUID.randomUUID().toString();
				httpConn.setRequestMethod("POST");
				httpConn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY);
				 
				DataOutputStream outputStream = new DataOutputStream(httpConn.getOutputStream());
				try{
					
					outputStream.write(getDataString(fields, BOUNDARY, jsonRequest).getBytes());
					// The closing delimiter "--BOUNDARY--" ends the body; getDataString emits only
					// the opening delimiter of each part.
					outputStream.write(("--" + BOUNDARY + "--\r\n").getBytes());
					outputStream.flush();
				}finally{
					outputStream.close();
				}
			}
			return httpConn;
		});
		// Only status 200 counts as success. A null connection or any other status, including
		// other 2xx codes, ends in SocketException after the connection is released.
		if (conn == null || conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			if (conn != null) {
				conn.disconnect();
			}
			throw new SocketException();
		}
		
		String jsonData = HttpStreamUtil.readResponse(conn, stopped);
		OpenResponseData result = null;
		// An empty body gives a null result rather than an exception, while text that is not a
		// JSON object makes the JSONObject constructor throw.
		if (!jsonData.isEmpty()) {
			result = new OpenResponseData();
			result.setJsonObject(new JSONObject(jsonData));
			if (stopped) {
				return null;
			}
		}
		
		// stopped is checked after the read as well, so a stop requested during the transfer
		// discards the result.
		if (stopped) {
			return null;
		}
		return result;
	}

	@Override
	public void onError(Exception e) {
	}
	
	@Override
	public void stop() {
		super.stop();
	}
}
