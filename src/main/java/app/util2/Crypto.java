/*
 * Decrypts a Base64 string of salted AES data. The salt and ciphertext are sliced from the decoded
 * bytes. A 32-byte key and a 16-byte IV are then derived from a fixed password and the salt by
 * repeated MD5, as OpenSSL's EVP_BytesToKey does. AES-CBC decryption uses them and returns UTF-8
 * text.
 */
package app.util2;

import android.util.Base64;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import kotlin.text.Charsets;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Security;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {
    public static final Crypto INSTANCE = null;

    static {
        // Registers Bouncy Castle once, when the class loads, before any Cipher lookup in decrypt
        // runs.
        Security.addProvider(new BouncyCastleProvider());
    }

    public static String decrypt(
            String cipherText) throws
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {
        byte[] ctBytes = cipherText.getBytes(Charsets.UTF_8);
        byte[] ctBytes64 = Base64.decode(ctBytes, Base64.NO_WRAP);

        // The first eight decoded bytes are skipped, bytes 8 to 15 are the salt, and the rest is
        // ciphertext; input shorter than 16 bytes leaves the salt zero-padded and the ciphertext
        // empty.
        byte[] saltBytes = Arrays.copyOfRange(ctBytes64, 8, 16);
        byte[] ciphertextBytes = Arrays.copyOfRange(ctBytes64, 16, ctBytes64.length);

        byte[] key = new byte[32];
        byte[] iv = new byte[16];

        String password = "YOUR_SECRET_KEY";

        // # --- Derive key and IV ---
        int desiredKeyLen = (key.length + iv.length);
        // desiredKeyLen is 32 + 16 = 48 bytes, filled 16 bytes per MD5 round.
        int generatedLen = 0;

        // ## Generate key
        byte[] passwordBytes = password.getBytes(Charsets.UTF_8);
        byte[] generatedData = new byte[desiredKeyLen];

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] digest = null;
        // Three rounds fill 0 to 16, 16 to 32 and 32 to 48. Round one hashes password then salt,
        // and each later round first feeds in the previous digest. The reset keeps rounds from
        // mixing state.
        while (generatedLen < desiredKeyLen) {
            if (generatedLen > 0) {
                md5.update(digest);
            }
            md5.update(passwordBytes);
            digest = md5.digest(saltBytes); // can be called safely since output byte array always length of 16-bytes
            md5.reset();
            System.arraycopy(digest, 0, generatedData, generatedLen,
                    Math.min(digest.length, desiredKeyLen - generatedLen));
            generatedLen += digest.length;
        }

        // Bytes 0 to 31 become the AES-256 key and bytes 32 to 47 the IV.
        System.arraycopy(generatedData, 0, key, 0, key.length);
        System.arraycopy(generatedData, key.length, iv, 0, iv.length);

        Cipher aesCBC = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec keyS = new SecretKeySpec(key, "AES");
        IvParameterSpec ivS = new IvParameterSpec(iv);
        aesCBC.init(Cipher.DECRYPT_MODE, keyS, ivS);

        // A wrong password, salt or corrupted input normally surfaces here as BadPaddingException.
        byte[] plainText = aesCBC.doFinal(ciphertextBytes);

        return new String(plainText, Charsets.UTF_8);
    }
}
