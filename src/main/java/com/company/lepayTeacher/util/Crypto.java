/*
 * Wraps javax.crypto for AES in CBC mode with PKCS5 padding, reached through the single shared
 * aesInstance because the constructor is private. Callers first derive a key and an IV from
 * arbitrary seed bytes with makeKey and makeIv, then pass both to encrypt or decrypt. Every
 * provider, key or padding failure is rethrown as the checked CryptoException, keeping the cause.
 */
package com.company.lepayTeacher.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    // AES-128
    public static final Crypto aesInstance = new Crypto("AES", 16, 16);

    private final String algorithm;
    private final int keyLength;
    private final int ivLength;

    private Crypto(String algorithm, int keyLength, int ivLength) {
        this.algorithm = algorithm;
        this.keyLength = keyLength;
        this.ivLength  = ivLength;
    }

    /**
     * Arrays.copyOf fits the seed to keyLength bytes: a 10-byte seed is padded with 6 zero bytes,
     * a 20-byte seed loses its last 4, and a null seed throws NullPointerException.
     */
    public SecretKey makeKey(byte[] seed) {
        return new SecretKeySpec(Arrays.copyOf(seed, keyLength), algorithm);
    }

    public IvParameterSpec makeIv(byte[] seed) {
        return new IvParameterSpec(Arrays.copyOf(seed, ivLength));
    }

    public byte[] encrypt(SecretKey key, IvParameterSpec iv, byte[] data) throws CryptoException {
        try {
            // A new Cipher is fetched on each call, so calls share no cipher state. Output is
            // padded up to a whole 16-byte block: 20 input bytes give 32, and exactly 16 also give
            // 32.
            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, iv);
            return cipher.doFinal(data);
        } catch (
                NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException
                | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException cause
        ) {
            throw new CryptoException("Encrypt error", cause);
        }
    }

    public byte[] decrypt(SecretKey key, IvParameterSpec iv, byte[] data) throws CryptoException {
        try {
            // A wrong key or IV, or corrupted input, usually shows up as BadPaddingException.
            // Input that is not a multiple of 16 bytes shows up as IllegalBlockSizeException. Both
            // become CryptoException.
            Cipher cipher = Cipher.getInstance(algorithm + "/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, iv);
            return cipher.doFinal(data);
        } catch (
                NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException
                | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException cause
        ) {
            throw new CryptoException("Decrypt error", cause);
        }
    }

    public static class CryptoException extends Exception {

        /**
         * The constructor is private, so only Crypto itself can raise this exception.
         */
        private CryptoException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
