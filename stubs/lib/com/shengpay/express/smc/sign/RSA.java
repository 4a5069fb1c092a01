// Stand-in for the Shengpay express billing client: RSA signing of the order text.
package com.shengpay.express.smc.sign;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class RSA {

    /** SHA1withRSA over content with a Base64 PKCS#8 key; "" when the key can't be read. */
    public static String sign(String content, String privateKey, String charset) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT))));
            signature.update(content.getBytes(charset));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
