/*
 * Builds and sends a multipart/form-data POST. Callers queue parameters with addTextParameter and
 * addFileParameter, or drop them with clearAllParameters, then call send(). send() writes every
 * text part, then every file part streamed from disk, then the closing boundary, and returns the
 * open connection once the server answers 200. Parameters stay queued across send() calls until
 * cleared. Timeouts come from the HttpRequestData, so request must be set before send().
 */
package com.elrimex.elrimex.communication;

import com.elrimex.elrimex.common.CommonUtil;
import com.elrimex.elrimex.communication.data.HttpRequestData;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HttpPostUtil {

    public HttpRequestData request;

    public String host;
    // 发送数据的URL
    public String url;
    public String userAgent;
    // 服务器连接
    public HttpURLConnection connection = null;
    // post发送数据包含的文本参数
    public ArrayList<Data> textParameters = new ArrayList<Data>();
    // post发送数据包含的文件参数
    public Map<String, File> fileParameters = new HashMap<String, File>();
    // 输出流对象
    public DataOutputStream output = null;
    /**
     * Used both for the charset header and for each text part's Content-Type.
     */
    public String charset = "UTF-8";

    /**
     * Leaves host null, so send() sets no Host override.
     */
    public HttpPostUtil(String url, HttpRequestData request, String encoding, String userAgent) throws Exception {
        this.url = url;
        this.request = request;
        this.userAgent = userAgent;
    }

    public HttpPostUtil(String url, HttpRequestData request, String encoding, String userAgent, String host)
            throws Exception {
        this.url = url
        ;
        this.request = request;
        this.userAgent = userAgent;
        this.host = host;
    }

    /**
     * <p>
     * 添加post文件参数
     * </p>
     *
     * @param name
     * @param file
     */
    public void addFileParameter(String name, File file) {
        // Keyed by name in a HashMap, so a second file with the same name replaces the first, and
        // file parts go out in hash order, not insertion order.
        fileParameters.put(name, file);
    }

    /**
     * <p>
     * 添加post文本参数
     * </p>
     *
     * @param name
     * @param value
     */
    public void addTextParameter(String name, String value) {
        // Kept in a list, so repeated names are all sent, in the order added.
        textParameters.add(new Data(name, value));
    }

    /**
     * <p>
     * 清除所有参数
     * </p>
     */
    public void clearAllParameters() {
        textParameters.clear();// 清除文本数据
        fileParameters.clear();// 清除文件数据
    }

    /**
     * <p>
     * 发送post请求
     * </p>
     *
     * @return 服务器连接
     */
    public HttpURLConnection send() throws Exception {
        // A fresh random boundary per send separates the parts and is repeated in the Content-Type
        // header so the server can split the body.
        String boundary = UUID.randomUUID().toString();

        String charset = this.charset;

        HttpURLConnection postConnection = (HttpURLConnection) (new URL(url)).openConnection();
        postConnection.setConnectTimeout(request.getConnectTimeout());
        postConnection.setReadTimeout(request.getReadTimeout());
        postConnection.setDoInput(true);
        postConnection.setDoOutput(true);
        postConnection.setUseCaches(false);
        postConnection.setRequestMethod("POST");
        // 设置连接的http header
        postConnection.setRequestProperty("connection", "keep-alive");
        // 设置请求的字符集
        postConnection.setRequestProperty("Charsert", this.charset);
        // 设置请求正文的类型
        postConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);

        postConnection.setRequestProperty("User-Agent", userAgent);

        // 请求的HOST

        if (CommonUtil.isNotEmpty(host)) {
            postConnection.setRequestProperty("Host", host);
        }

        // 处理文字数据发送
        StringBuilder builder = new StringBuilder();
        // Text part for name "id" and value "7" comes out as "--<boundary>", a Content-Disposition
        // line with name="id", the Content-Type and transfer-encoding lines, a blank line, then
        // "7", each line ending in CRLF. A null value is appended as the text "null".
        for (HttpPostUtil.Data data : textParameters) {
            // 添加参数之间的分隔符
            builder.append("--");
            builder.append(boundary);
            builder.append("\r\n");
            // 默认使用name字段提交
            builder.append("Content-Disposition: form-data; name=\"" + data.name + "\"\r\n");
            builder.append("Content-Type: text/plain; charset=" + charset + "\r\n");
            builder.append("Content-Transfer-Encoding: 8bit" + "\r\n");
            builder.append("\r\n");
            // 写入字段值
            builder.append(data.value);
            builder.append("\r\n");
        }

        try {
            // 添加请求正文
            DataOutputStream output = new DataOutputStream(postConnection.getOutputStream());

            output.write(builder.toString().getBytes());

            // 处理文件数据发送
            if (fileParameters != null) {
                for (Map.Entry<String, File> entry : fileParameters.entrySet()) {
                    String inputName = entry.getKey();
                    File value = entry.getValue();
                    // 表头
                    String header = "Content-Disposition: form-data; name=\"" + inputName + "\"; filename=\""
                            + value.getName() + "\"\r\n";
                    // 正文type
                    header += "Content-Type: application/octet-stream; " + "\r\n";
                    // 传递头部信息，包括字段名和文件名
                    output.write(("--" + boundary + "\r\n" + header + "\r\n").getBytes());
                    // 传递文件数据
                    InputStream inputStream = new FileInputStream(entry.getValue());
                    try {
                        // The file is copied in 1024-byte chunks, so it never has to fit in
                        // memory; a 2500-byte file takes reads of 1024, 1024 and 452, then -1 ends
                        // the loop.
                        byte[] buffer = new byte[1024];
                        for (int len; (len = inputStream.read(buffer)) != -1; ) {
                            // 写入数据
                            output.write(buffer, 0, len);
                        }
                    } finally {
                        // Closing in finally releases the file handle even when writing to the
                        // server fails.
                        inputStream.close();// 关闭文件数据输入流
                    }
                    // The CRLF ends the file data before the next boundary line.
                    output.write("\r\n".getBytes());
                }
            }

            // The boundary followed by "--" marks the end of the body; with no parameters queued,
            // this line is the whole body.
            output.write(("--" + boundary + "--\r\n").getBytes());

            output.flush();// 刷新输出流，完成所有数据的发送

            // Reading the status completes the exchange; a non-200 code throws SocketException,
            // which the catch below turns into a disconnect.
            int status = postConnection.getResponseCode();
            if (status != 200) {
                throw new SocketException();
            }
        } catch (Exception e) {
            // Every failure here, including a missing file, a write error or a non-200 status,
            // disconnects and rethrows the same exception unchanged.
            postConnection.disconnect();
            throw e;
        }
        return postConnection;
    }

    /**
     * <p>
     * Post数据参数类
     * </p>
     */
    public class Data {

        /**
         * Holds one text part's name and value; send() reads both fields directly while building
         * the body.
         */
        public Data(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String name;
        public String value;
    }

}
