/*
 * Static helpers for file I/O on Android: Base64-encode bytes, read one block of a file at an
 * offset, create two app picture directories, copy a file, and take a file name from a path or
 * URL. The methods share no state. I/O errors are logged through LoggerUtil and returned as null
 * or false rather than thrown.
 */
package com.elrimex.elrimex.common;

import android.util.Base64;

import com.elrimex.elrimex.kotlin.single.AppPath;
import com.elrimex.elrimex.util.LoggerUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileUtil {

	public static String encodeBase64File(byte[] input) throws Exception {
		return Base64.encodeToString(input, Base64.DEFAULT);
	}

	/**
	 * Returns null at end of file or on IOException, and trims a short read to its length; for
	 * example, block 1024 with 300 bytes left returns a 300-byte array.
	 */
	public static byte[] getBlock(long pos, File mFile, int block) {
		byte[] b = new byte[block];
		RandomAccessFile raf = null;
		try {
			raf = new RandomAccessFile(mFile, "r");
			raf.seek(pos);
			int i = raf.read(b);
			if (i == -1) {
				return null;
			} else if (i == block) {
				return b;
			} else {
				byte c[] = new byte[i];
				System.arraycopy(b, 0, c, 0, i);
				return c;
			}
		} catch (IOException e) {
			LoggerUtil.error(e);
			return null;
		} finally {
			if (raf != null) {
				try {
					raf.close();
				} catch (IOException e) {
					LoggerUtil.error(e);
				}
			}
		}
	}

	public static void createPostPath() {
		File file = new File(AppPath.POST_PICTURE_TEMP);
		if (!file.exists()) {
			file.mkdirs();
		}
		File file2 = new File(AppPath.SMALL_PICTURE_TEMP);
		if (!file2.exists()) {
			file2.mkdirs();
		}
	}

	public static boolean copyFile(File sourceFile,File targetFile)
	{
		BufferedInputStream inBuff=null;
		BufferedOutputStream outBuff=null;

		try {
				if(!sourceFile.exists()){
					return false;
				}
				targetFile.getParentFile().mkdirs();
				targetFile.createNewFile();
				inBuff = new BufferedInputStream(new FileInputStream(sourceFile));
				outBuff = new BufferedOutputStream(new FileOutputStream(targetFile));
		
				byte[] b = new byte[1024];
				int len;
				// Writes only the len bytes each read returned, so the final partial chunk gets no
				// padding.
				while ((len = inBuff.read(b,0,1024)) != -1) {
					outBuff.write(b,0,len);
				}
				outBuff.flush();
				
			return true;
		} catch (IOException e) {
			LoggerUtil.error(e);
			return false;
		}finally{
			if(outBuff!=null){
				try {
					outBuff.close();
				} catch (IOException e) {
					LoggerUtil.error(e);
				}
			}
			if(inBuff!=null){
				try {
					inBuff.close();
				} catch (IOException e) {
					LoggerUtil.error(e);
				}
			}
		}
	}	
	
	public static String getFileFullNameByPath(String filePath) {
		int pos = 0;
		String fileName = null;
		if (filePath != null) {
			pos = filePath.lastIndexOf(File.separator);
			// Steps past the separator; for example, "/a/b.jpg" finds index 2 and returns "b.jpg".
			// A path with no separator is returned whole, and null input gives null.
			pos = pos == -1 ? 0 : ++pos;
			fileName = filePath.substring(pos);
		}
		return fileName;
	}

	public static String getFileFullNameByUrl(String urlString) {
		String fileName = null;
		if (urlString != null) {
			int nPos = urlString.lastIndexOf("/", urlString.lastIndexOf("?") == -1 ? urlString.length() : urlString.lastIndexOf("?"));
			if (nPos == -1) {
				nPos = 0;
			} else {
				nPos++;
			}
			int mPos = urlString.lastIndexOf("?");
			if (mPos == -1) {
				mPos = urlString.length();
			}
			fileName = urlString.substring(nPos, mPos);
		}
		return fileName;
	}

}
