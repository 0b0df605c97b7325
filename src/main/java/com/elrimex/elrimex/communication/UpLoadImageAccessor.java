/*
 * Uploads a request as a multipart/form-data POST and parses the JSON reply into the response
 * class registered for the request type. accessConnection sorts the request's non-null fields by
 * reflection into three collections kept on the instance. File fields go to fileParts, the field
 * named fcontent goes to stringParts, and everything else goes to dataParts, with List values
 * split into one part per element. send then writes the text parts, the file parts and the
 * fcontent parts in that order, reports progress through an optional listener at most once per
 * interval, and returns the connection only for status 200. performRequest turns a timeout into a
 * null result.
 */
package com.elrimex.elrimex.communication;

import android.content.Context;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.common.DataParser;
import com.elrimex.elrimex.common.EmojiConverter;
import com.elrimex.elrimex.common.GsonUtil;
import com.elrimex.elrimex.communication.data.HttpRequestData;
import com.elrimex.elrimex.communication.data.IRequestData;
import com.elrimex.elrimex.communication.data.IResponseData;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.ByteArrayInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class UpLoadImageAccessor extends Accessor<IRequestData, IResponseData> {

	/**
	 * fileParts, stringParts and dataParts are filled by accessConnection and never cleared in
	 * this class, so a second request on the same instance also resends the parts of the first.
	 */
	public Map<String, File> fileParts = new HashMap<String, File>();
    public Map<String, String> stringParts = new HashMap<String, String>();
    private OnProgressListener mOnProgressListener;
    private long totalSize;
    /**
     * Minimum time in milliseconds between progress callbacks; zero or less turns progress
     * reporting off even when a listener is set.
     */
    private int mInterval;
    /**
     * A single object shared with the listener: send increments its progress in place, so each
     * callback receives the same instance rather than a snapshot.
     */
    public UpLoadImgProgress progressInfo;
    private long currentProgress = 0;
    
    /**
     * currentProgress is the starting byte count reported in the first callback, and totalSize is
     * passed through unchanged; neither is checked against the bytes actually sent.
     */
    public UpLoadImageAccessor(Context _context,long _totalSize,int _interval,long _currentProgress) {
        super(_context);
        this.mInterval = _interval;
		this.totalSize = _totalSize;
		this.currentProgress = _currentProgress;
    }
	
	
	public ArrayList<Data> dataParts = new ArrayList<Data>();
	public static class Data{
		public String name;
		public String value;
		
		public Data(String _name, String _value) {
			this.name = _name;
			this.value = _value;
		}
	}
	
	
	/**
	 * The listener and a positive interval must be set before this call, because only then is
	 * progressInfo created and the first callback made with the starting count.
	 */
	private IResponseData accessConnection(IRequestData request)
			throws Exception {
		if (mOnProgressListener != null && mInterval > 0){
			progressInfo = new UpLoadImgProgress();
			progressInfo.progress = currentProgress;
			progressInfo.totalSize = totalSize;
			mOnProgressListener.onProgress(progressInfo);
        }
		
		HttpRequestData jsonRequest = (HttpRequestData) request;
		String url = resolveUrl(request,"https://");
		List<Field> fields = DataParser.getFields(jsonRequest.getClass(),
				HttpRequestData.class);
		for (Field field : fields) {
			field.setAccessible(true);
			if (field.get(jsonRequest) != null) {
				 if(field.getType() == File.class){
					 fileParts.put(field.getName(), (File)field.get(jsonRequest));
				 }else if("fcontent".equals(field.getName())){
					 stringParts.put(field.getName(), (String)field.get(jsonRequest));
				 }else{
					 // Non-list values are sent via String.valueOf. A List adds one part per
					 // element under the same field name, so tags=["a", 3] adds a part "a" and a
					 // part "3" (Gson's JSON for 3), both named tags.
					 if(field.get(jsonRequest) != null && !(field.get(jsonRequest) instanceof List)){
						 dataParts.add(new Data(field.getName(), String.valueOf(field.get(jsonRequest))));
					 }else if(field.get(jsonRequest) != null && (field.get(jsonRequest) instanceof List)){
						 List<Object> t = (List<Object>)field.get(jsonRequest);
						 for(Object ttt : t){
							 if(ttt instanceof String){
								 dataParts.add(new Data(field.getName(), ttt.toString()));
								 
							 }else{
								 dataParts.add(new Data(field.getName(), GsonUtil.getGson().toJson(ttt)));
							 }
						 }
					 }
				 }
				 
			}
		}
		HttpURLConnection conn = send(url, jsonRequest);
		if(conn == null){
			throw new SocketException();
		}
		// The reply passes through EmojiConverter before parsing, and a reply that is empty after
		// that conversion counts as a failed request.
		String jsonData = HttpStreamUtil.readResponse(conn, stopped);
		jsonData = EmojiConverter.String2EMoji(jsonData,context);
		if(!CommonUtil.isNotEmpty(jsonData)){
			throw new SocketException();
		}
		// The response object is an instance of the class Accessor maps to this request class,
		// made with newInstance, so that class needs a no-argument constructor. DataParser then
		// fills it from the JSON object.
		IResponseData response = (IResponseData) Accessor.getResponseClass(
				request.getClass()).newInstance();
		// stopped is rechecked after the read and after the parse, so a stop requested during
		// either returns null instead of a response.
		if (stopped) {
			return null;
		}
		DataParser.parseJSONObject(new JSONObject(jsonData), response);
		if (stopped) {
			return null;
		}

		if (stopped) {
			return null;
		}
		
		
		return response;
		
	
	}

	@Override
	public IResponseData performRequest(IRequestData request) throws Exception {
		// Only SocketTimeoutException is absorbed and logged as a null result. A SocketException
		// from a bad status or an empty body, and every other exception, reaches the caller.
		try {
			return accessConnection(request);
		} catch (SocketTimeoutException e) {
			LoggerUtil.error(e);
			return null;
		}
	}

	@Override
	public void onError(Exception e) {
	}

	public interface OnProgressListener {
	    public void onProgress(UpLoadImgProgress progressInfo);
	}
	
	 public static class UpLoadImgProgress {
			/**
			 * 已加载的字节数
			 */
			public long progress;
			/**
			 * 总字节数
			 */
			public long totalSize;
	 }
	 
	 public int getInterval() {
		return mInterval;
	 }
	 
	public OnProgressListener getOnProgressListener() {
		return mOnProgressListener;
	}
		
	/**
	 * Builds one multipart body in order. First come the dataParts as one string of text parts,
	 * then each file streamed in 1024-byte chunks with its File name as filename. Then each
	 * stringParts value is streamed the same way, followed by the closing delimiter. The response
	 * status is read before the output stream is closed in finally.
	 */
	public HttpURLConnection send(String _url, HttpRequestData jsonRequest) throws Exception {
		
        String BOUNDARY = UUID.randomUUID().toString();
        String PREFIX = "--", LINE_END = "\r\n";
        String encoding = this.encoding;
		URL url = new URL(_url);
        
        long mLastCallbackTime = 0;        
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(jsonRequest.getConnectTimeout());
        conn.setReadTimeout(jsonRequest.getReadTimeout());
        conn.setDoInput(true); 
        conn.setDoOutput(true); 
        conn.setUseCaches(false); 
        conn.setRequestMethod("POST"); 
        conn.setRequestProperty("connection", "keep-alive"); 
        conn.setRequestProperty("Charsert",	this.encoding); 
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + BOUNDARY); 
          
        // Starting the clock here means the first chunk callback comes only after a full interval
        // has passed since the request was set up.
        mLastCallbackTime = System.currentTimeMillis();  
        
        StringBuilder sb = new StringBuilder(); 
        for(Data data : dataParts){
        	sb.append(PREFIX).append(BOUNDARY).append(LINE_END); 
            sb.append("Content-Disposition: form-data; name=\"").append(data.name).append("\"").append(LINE_END); 
            sb.append("Content-Type: text/plain; charset=").append(encoding).append(LINE_END); 
            sb.append("Content-Transfer-Encoding: 8bit").append(LINE_END); 
            sb.append(LINE_END);
            sb.append(data.value).append(LINE_END); 
        }
        
        DataOutputStream dos = new DataOutputStream(conn.getOutputStream()); 
        
        try{
        	dos.write(sb.toString().getBytes());
            if (fileParts != null) {  
                for (Map.Entry< String, File> filePart : fileParts.entrySet()) {   
                    dos.write((PREFIX + BOUNDARY + LINE_END).getBytes());  
                    dos.write(("Content-Disposition: form-data; name=\""+filePart.getKey()+"\"; filename=\"" + filePart.getValue().getName() + "\"" + LINE_END).getBytes());  
                    dos.write(("Content-Type: application/octet-stream; " + LINE_END).getBytes());  
                    dos.write(LINE_END.getBytes());  
                    FileInputStream fis = new FileInputStream(filePart.getValue());
                    try{
                        int count = 0;  
                        byte[] buffer = new byte[1024];  
                        while ((count = fis.read(buffer)) != -1) {  
                            dos.write(buffer, 0, count);  
                            // Only file and fcontent bytes are added to progress; the text parts
                            // are not counted. With a 500 ms interval, progress grows by up to
                            // 1024 per read, but the listener hears of it only once 500 ms have
                            // passed since the last call. The final bytes may therefore go
                            // unreported.
                            if (mOnProgressListener != null && mInterval > 0){
                                long currentTimeMillis = System.currentTimeMillis();
                                progressInfo.progress += count;  
                                if (currentTimeMillis - mLastCallbackTime >= mInterval) { 
                                    mLastCallbackTime = currentTimeMillis; 
                                    mOnProgressListener.onProgress(progressInfo);
                                }
                            }
                            
                        } 
                    }finally{
                        fis.close(); 
                    }
                    dos.write(LINE_END.getBytes());  
                }
                
            }  
            if (stringParts != null) {  
                for (Map.Entry< String, String> filePart : stringParts.entrySet()) {   
                    dos.write((PREFIX + BOUNDARY + LINE_END).getBytes());  
                    dos.write(("Content-Disposition: form-data; name=\""+filePart.getKey()+"\"" + LINE_END).getBytes());  
                    dos.write(("Content-Type: application/octet-stream; " + LINE_END).getBytes());  
                    dos.write(LINE_END.getBytes());  
                    InputStream fis = new ByteArrayInputStream(filePart.getValue().getBytes());
                    try{
                        int count = 0;  
                        byte[] buffer = new byte[1024];  
                        while ((count = fis.read(buffer)) != -1) {  
                            dos.write(buffer, 0, count);  
                            if (mOnProgressListener != null && mInterval > 0){
                                long currentTimeMillis = System.currentTimeMillis();
                                progressInfo.progress += count;  
                                if (currentTimeMillis - mLastCallbackTime >= mInterval) { 
                                    mLastCallbackTime = currentTimeMillis;  
                                    mOnProgressListener.onProgress(progressInfo);
                                } 
                            }
                            
                        } 
                    }finally{
                        fis.close(); 
                    }
                    dos.write(LINE_END.getBytes());  
                }
                
            }
            // The closing delimiter "--BOUNDARY--" must follow the last part so the server can
            // tell where the multipart body ends.
            dos.write((PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes()); 
            dos.flush();
              
            // Only status 200 returns the connection, which the caller then reads; any other
            // status disconnects and throws SocketException.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) { 
                return conn;
            }else{
            	conn.disconnect();
            	throw new SocketException();
			}
        }finally{
        	dos.close();
        }
    }  

	/**
	 * Must be set, together with a positive interval, before performRequest for any callback to be
	 * made.
	 */
	public void setOnProgressListener(OnProgressListener onProgressListener) {
		this.mOnProgressListener = onProgressListener;
	}
	
	public void setInterval(int _interval) {
	    this.mInterval = _interval;
	}
	
}
