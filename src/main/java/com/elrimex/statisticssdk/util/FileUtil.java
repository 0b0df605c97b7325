/*
 * Caches log lines in per-name files under the app cache directory and later loads them into the
 * shared send queue. writeValue appends one line to the file named by the WriteData.
 * traversalFiles walks the directory and, for each file not past the age limit, pushes every line
 * as a SendData and then deletes the file. A shared lock keeps appends from overlapping the
 * reading of the current user log file. FILES_PATH is set only when the first instance is built.
 */
package com.elrimex.statisticssdk.util;

import android.content.Context;
import android.os.Handler;

import com.elrimex.statisticssdk.model.SendData;
import com.elrimex.statisticssdk.model.WriteData;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class FileUtil {
	public static final String CACHEDIR = "statistics";//缓存目录	
	public static final long FILE_MAX_DAY = 3;//存入缓存文件最大天数
	/**
	 * Static path, null until getInstance has run once.
	 */
	public static String FILES_PATH;
	private static FileUtil instance;
	private String userCode;//用户自定义代码
	
	//写入文件与读取日志文件之间的锁
    private Lock lock = new ReentrantLock();

	private FileUtil(String userCode,Context context) {
		super();
		this.userCode = userCode;
		FILES_PATH = getDirectory(context,CACHEDIR);
	}
  
	public static FileUtil getInstance(String userCode,Context context){
		// Class-level locking creates a single instance; only the first caller's userCode and
		// context take effect.
		synchronized (FileUtil.class) {
			if(instance==null){
				instance = new FileUtil(userCode,context);
			}
		}
		return instance;
			
	}
 
	/**
	 * 数据缓存目录
	 * @return
	 */
	public String getDirectory(Context context,String fileName) {
		String Dir = context.getCacheDir() + File.separator + fileName;
		return Dir;
	}
	
    /**
     * 开启读取缓存目录数据
     * @param sendHandler 发送包含数据消息
     */
	public void traversalFiles(Handler sendHandler) throws Exception {
			File file = new File(FILES_PATH);
			// listFiles returns null when the directory is missing or unreadable, and then nothing
			// is queued.
			File[] files = file.listFiles();
			if (files == null || files.length < 1)
				return;
			for (File f : files) {
				if (f.isFile()) {
					addSendQueue(f,sendHandler);//存入需要发送队列中
				}
			}
		}
	
	
	/**
	 * 读取文件需要发送数据存入到队列中
	 * @param file 需要读取的文件
	 * @param sendHandler 消息句柄
	 */
	private void addSendQueue(File file,Handler sendHandler){
		String fileName = file.getName();
		if (!isFileOverTime(file)) {
			// Files other than the current user log are read without the lock, and each line also
			// signals the handler.
			if(!fileName.equals(ShareStatic.userFileName)){
					//排除日志缓存文件
					InputStream instream = null;
					try {
						instream = new FileInputStream(file);
						InputStreamReader inputreader = new InputStreamReader(instream);
						BufferedReader buffreader = new BufferedReader(inputreader);
						String line;
						// 分行读取
						while ((line = buffreader.readLine()) != null) {
							SendData sendData =new SendData();
							sendData.sendInfo = line;
							// A file whose name does not start with this instance's userCode
							// carries its own code, taken from the text before the first '-'. For
							// example, "abc-xyz" gives "abc".
							if(!fileName.startsWith(this.userCode)){
								//默认意义上是用户自定义fileName
								sendData.userCode = fileName.split("-")[0];
							}
							sendData.fileName = fileName;
							ShareStatic.sendQuene.push(sendData);
							sendHandler.sendEmptyMessage(258);
						}
						// Deleting after the loop means an IOException skips the delete, so the
						// file stays for a later pass.
						file.delete();
						instream.close();
					} catch (IOException e) {
					} finally {
						if (instream != null) {
							try {
								instream.close();
							} catch (IOException e) {
							}
						}
					}
				} else {
						// Holding the lock while the user log file is read and deleted stops
						// writeValue appending to it meanwhile; no handler message is sent for
						// these lines.
						lock.lock();
					//读取日志文件,并删除,等待以后可能要上传的日志文件
					InputStream instream = null;
					try {
						instream = new FileInputStream(file);
						InputStreamReader inputreader = new InputStreamReader(instream);
						BufferedReader buffreader = new BufferedReader(inputreader);
						String line;
						// 分行读取
						while ((line = buffreader.readLine()) != null) {
							SendData sendData =new SendData();
							sendData.sendInfo = line;
							sendData.fileName = fileName;
							ShareStatic.sendQuene.push(sendData);
						}
						file.delete();
						instream.close();
					} catch (IOException e) {
					}finally{
						if (instream != null) {
							try {
								instream.close();
							} catch (IOException e) {
							}
						}
						lock.unlock();
					}
				  }
		}
		
	}

	/**
	 * 判断缓存的文件是否超过文件天数 如果超过删除文件
	 * 
	 * @param file
	 */
	private boolean isFileOverTime(File file) {
		// Limit -1 keeps empty trailing parts. The second part is passed to DateTool.getQuot, and
		// a name without '-' is never treated as expired.
		String[] nameParts = file.getName().split("-", -1);
		if (nameParts.length < 2) {
			return false;
		}
		if (DateTool.getQuot(nameParts[1]) > FILE_MAX_DAY) {
			// Expired files are deleted here as a side effect of the check.
			file.delete();
			return true;
		}
		return false;
	}
	
	/**
	 * 写入文件
	 * @return 始终返回false
	 */
	public boolean writeValue(WriteData writeData) {
		File dir = new File(FILES_PATH);
		if (!dir.exists())
			dir.mkdirs();
		// Lines accumulate in one file per fileName, each appended with a CRLF ending.
		File file = new File(FILES_PATH + File.separator + writeData.fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		BufferedWriter bufferedWriter = null;
		try {
				// The lock serializes this append with the reading of the user log file in
				// addSendQueue.
				lock.lock();
			bufferedWriter = new BufferedWriter(new FileWriter(file,true));
			bufferedWriter.write(writeData.info+"\r\n");
			bufferedWriter.flush();
			return false;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
				lock.unlock();
			if(bufferedWriter!=null){
				try {
					bufferedWriter.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
		
	}
	 
}
