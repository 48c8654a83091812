package com.dallatec.comic.ui.home.teenagers;

import com.dallatec.comic.util.RSAUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.security.KeyPairGenerator;
import java.util.Base64;

/**
 * The native key library does not load on this host: RSAUtil gets a key made here.
 */
@Implements(RSAUtil.class)
public class ShadowRsa {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String getSoRsaPublicStr(Object obj) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        return Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded());
    }
}
