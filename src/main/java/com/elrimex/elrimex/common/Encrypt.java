/*
 * Provides DES encryption in two forms. Static methods run DES in CBC mode with PKCS5 padding and
 * a fixed IV, and carry ciphertext as Base64 text. Instance methods use two ciphers built once by
 * the constructor from a key cut or zero-padded to eight bytes, and carry ciphertext as lowercase
 * hex, so decrypt(String) expects exactly what encrypt(String) produces.
 */
package com.elrimex.elrimex.common;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Encrypt {

  private static final String strDefaultKey = "YOUR_KEY";

  private Cipher encryptCipher = null;

  private Cipher decryptCipher = null;

  /**
   * Both static methods use this same IV, so encryptDES output only decrypts through decryptDES.
   */
  private static final byte[] iv = {'a', 'c', 'd', 'f', 'g', 4, 6, '#'};

  public static String byteArr2HexStr(byte[] arrB) throws Exception {
    int iLen = arrB.length;
    StringBuffer sb = new StringBuffer(iLen * 2);

    for (int i = 0; i < iLen; i++) {
      int intTmp = arrB[i];
      // Negative bytes shift into 0..255, for example -1 becomes 255 and prints as "ff".
      while (intTmp < 0) {
        intTmp = intTmp + 256;
      }
      // A leading zero keeps every byte at two characters, for example 10 becomes "0a", which
      // hexStr2ByteArr relies on.
      if (intTmp < 16) {
        sb.append("0");
      }
      sb.append(Integer.toString(intTmp, 16));
    }
    return sb.toString();
  }

  public static String decryptDES(String decryptString, String decryptKey)
          throws Exception {
    byte[] byteMi = Base64.decode(decryptString, Base64.NO_WRAP);
    IvParameterSpec zeroIv = new IvParameterSpec(iv);
    SecretKeySpec key = new SecretKeySpec(decryptKey.getBytes(), "DES");
    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
    cipher.init(Cipher.DECRYPT_MODE, key, zeroIv);
    byte decryptedData[] = cipher.doFinal(byteMi);

    // Text becomes bytes in the platform default charset on both sides, so both ends must share
    // that charset.
    return new String(decryptedData);
  }

  public static String encryptDES(String encryptString, String encryptKey)
          throws Exception {
    IvParameterSpec zeroIv = new IvParameterSpec(iv);
    SecretKeySpec key = new SecretKeySpec(encryptKey.getBytes(), "DES");
    Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
    cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
    byte[] encryptedData = cipher.doFinal(encryptString.getBytes());
    return Base64.encodeToString(encryptedData, Base64.NO_WRAP);
  }

  private Key getKey(byte[] arrBTmp) throws Exception {
    byte[] arrB = new byte[8];

    // At most eight bytes are copied, and shorter input leaves the rest zero, for example three
    // input bytes followed by five zeros.
    for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {
      arrB[i] = arrBTmp[i];
    }

    Key key = new SecretKeySpec(arrB, "DES");

    return key;
  }

  public static byte[] hexStr2ByteArr(String strIn) throws Exception {
    byte[] arrB = strIn.getBytes();
    int iLen = arrB.length;

    // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2
    byte[] arrOut = new byte[iLen / 2];

    // Odd-length input fails on its last character with an index exception.
    for (int i = 0; i < iLen; i = i + 2) {
      String strTmp = new String(arrB, i, 2);
      // The cast undoes the shift in byteArr2HexStr, so "ff" parses as 255 and is stored as -1.
      arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);
    }

    return arrOut;
  }

  public byte[] decrypt(byte[] arrB) throws Exception {
    // doFinal resets the cipher to its initialized state, so the same instance serves repeated
    // calls.
    return decryptCipher.doFinal(arrB);
  }

  public byte[] encrypt(byte[] arrB) throws Exception {
    return encryptCipher.doFinal(arrB);
  }

  public Encrypt() throws Exception {
    this(strDefaultKey);
  }

  public Encrypt(String strKey) throws Exception {
    Key key = getKey(strKey.getBytes());

    // 实例化加密对象
    encryptCipher = Cipher.getInstance("DES");
    encryptCipher.init(Cipher.ENCRYPT_MODE, key);

    // 实例化解密对象
    decryptCipher = Cipher.getInstance("DES");
    decryptCipher.init(Cipher.DECRYPT_MODE, key);
  }

  public String decrypt(String strIn) throws Exception {
    // Parses hex, decrypts, then decodes the bytes with the default charset.
    return new String(decrypt(hexStr2ByteArr(strIn)));
  }

  public String encrypt(String strIn) throws Exception {
    return byteArr2HexStr(encrypt(strIn.getBytes()));
  }

}
