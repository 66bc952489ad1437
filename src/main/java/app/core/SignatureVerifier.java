/*
 * Checks an RSA signature over a user's openId and VIP value against one public key embedded in
 * the code. It returns true only when the SHA256withRSA signature matches.
 */
package app.core;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import kotlin.jvm.internal.Intrinsics;

public final class SignatureVerifier {

    public static final SignatureVerifier INSTANCE = new SignatureVerifier();

    public static final boolean verify(String openId, String isVip, String sign) throws
            InvalidKeyException,
            NoSuchAlgorithmException,
            SignatureException,
            InvalidKeySpecException {
        Intrinsics.checkNotNullParameter(openId, "openId");
        Intrinsics.checkNotNullParameter(isVip, "isVip");
        // Joined without a separator, so "abc" and "1" give "abc1"; a signature verifies only if
        // the signer used the same joined string.
        String data = openId + isVip;
        // The fixed string is Base64 text that Base64Codec decodes into X.509 key bytes; a bad key
        // encoding surfaces as InvalidKeySpecException.
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64Codec.getInstance()
                        .decode("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDCzR04LMmDlwyVRfK+Kgsm/vFMOFyqvGk4QIVCGj2CKKfhycRExm15N3tKOOouIjl/EU79It45oS+ltJkscvYrJn1zz+1bSoBLelZzJrn7K0NpHF8kbCprsFHd60x+YJ4l8C3SDxfFebo4kqveJzx6JNZKwzFm7LPEO5XB9pEBRwIDAQAB")));
        Signature instance = Signature.getInstance("SHA256withRSA");
        instance.initVerify(publicKey);
        Charset forName = Charset.forName("UTF-8");
        Intrinsics.checkNotNullExpressionValue(forName, "forName(charsetName)");
        byte[] bytes = data.getBytes(forName);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        instance.update(bytes);

        // sign is Base64 text of the signature bytes. A mismatch returns false, while malformed
        // signature bytes can throw SignatureException.
        return instance.verify(Base64Codec.getInstance().decode(sign));
    }


}
