/*
 * Encrypts a string with an RSA public key and returns the result as one line of Base64, or an
 * empty string on any failure. The key comes as a Base64 X.509 string from a native method in a
 * library loaded when the class loads.
 */
package com.dallatec.comic.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtil {


    public static native String getSoRsaPublicStr(Object obj);  //获取RSA公钥

    static {
        // Runs once when the class loads; a missing library fails class loading, not encrypt.
        System.loadLibrary("ezm_rsa-lib");//导入加载so库
    }

    // base64解码方法
    private static byte[] base64Dec(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }

    // base64编码方法
    private static String base64Enc(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }

    /*
     * encrypt:公钥加密
     */
    public static String encrypt(String str) {
        try {
            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");
            keyPairGen.initialize(512);
            String rsaData = getSoRsaPublicStr(ResUtil.getContext());
            RSAPublicKey pub = (RSAPublicKey) getPublicKey(rsaData);

            // 加密数据
            Cipher cp = Cipher.getInstance("RSA/None/PKCS1Padding");
            // Uses the platform default charset. PKCS#1 padding allows at most the key's modulus
            // length minus 11 bytes, and longer input fails in doFinal.
            byte[] strByte = str.getBytes();
            cp.init(Cipher.ENCRYPT_MODE, pub);
            byte[] enStr = cp.doFinal(strByte);
            // Base64.DEFAULT breaks lines every 76 characters, so the newlines are removed to get
            // one line.
            return base64Enc(enStr).replaceAll("\n", "");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.loge("encrypt", "RSA公钥加密发生错误");
            // Callers get an empty string, not an exception, and must check for it.
            return "";
        }
    }


    // 获取公钥
    private static PublicKey getPublicKey(String publicKeyStr) throws Exception {
        byte[] keyBytes;
        keyBytes = base64Dec(publicKeyStr);
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return keyFactory.generatePublic(keySpec);
    }

}
