package com.dallatec.comic.stub;

import android.util.Base64;

import com.dallatec.comic.util.RSAUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the app's native library ezm_rsa-lib, which is not in the commit and cannot load
 * on this host: RSAUtil gets the public key of a key pair made here, so the app encrypts as on a
 * device; the private key lets a test read what was encrypted.
 */
@Implements(RSAUtil.class)
public class ShadowRSAUtil {

    public static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(1024);
            KEYS = generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String getSoRsaPublicStr(Object obj) {
        return Base64.encodeToString(KEYS.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /**
     * What the app encrypted with RSAUtil.encrypt.
     */
    public static String decrypt(String text) throws Exception {
        javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(javax.crypto.Cipher.DECRYPT_MODE, KEYS.getPrivate());
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }
}
