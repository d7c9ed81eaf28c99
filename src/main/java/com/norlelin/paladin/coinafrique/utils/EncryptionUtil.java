/*
 * Encrypts and decrypts byte arrays with AES using a password. encryptBytes derives a 256-bit key
 * with PBKDF2 from the password and a fresh random salt, encrypts in CBC mode under a random IV,
 * and returns salt, IV and ciphertext in a map. decryptData needs that map and the same password
 * to derive the key again and reverse the encryption.
 */
package com.norlelin.paladin.coinafrique.utils;

import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtil {

    /**
     * Any exception is logged and the map comes back without entries, because the three puts run
     * only after doFinal succeeds. PKCS7 padding fills out whole 16-byte blocks, so 20 input bytes
     * give 32 ciphertext bytes, and 16 bytes also give 32.
     */
    public static HashMap<String, byte[]> encryptBytes(byte[] bytes, String passwordStr)
    {
        HashMap encrypted = new HashMap<String, byte[]>();

        try {
            SecureRandom sr = new SecureRandom();
            byte[] salt = new byte[256];
            sr.nextBytes(salt);


            char[] passphrase = passwordStr.toCharArray();
            // The iteration count, key length and algorithm names must match decryptData exactly;
            // otherwise the derived key differs and decryption fails.
            int iterationCount = 1324;
            int keyLength = 256;

            PBEKeySpec pbeKeySpec = new PBEKeySpec(passphrase, salt, iterationCount, keyLength);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory
                    .getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            //generate IV
            SecureRandom ivRandom = new SecureRandom();
            byte[] iv = new byte[16];
            ivRandom.nextBytes(iv);
            IvParameterSpec ivParams = new IvParameterSpec(iv);


            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParams);
            byte[] encryptedBytes = cipher.doFinal(bytes);

            encrypted.put("salt", salt);
            encrypted.put("iv", iv);
            encrypted.put("encrypted", encryptedBytes);

        } catch(Exception e) {
            Log.e("MYAPP", "encryption exception", e);
        }

        return encrypted;
    }

    /**
     * Returns null on any failure, for example a wrong password, which usually shows up as a
     * padding error, or a map missing "salt", "iv" or "encrypted".
     */
    public static byte[] decryptData(HashMap<String, byte[]> encryptedMap, String passwordStr) {
        byte[] decrypted = null;

        try {
            byte[] salt = encryptedMap.get("salt");
            byte[] iv = encryptedMap.get("iv");
            byte[] encryptedBytes = encryptedMap.get("encrypted");

            char[] passphrase = passwordStr.toCharArray();
            int iterationCount = 1324;
            int keyLength = 256;

            PBEKeySpec pbeKeySpec = new PBEKeySpec(passphrase, salt, iterationCount, keyLength);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory
                    .getInstance("PBKDF2WithHmacSHA1");
            byte[] keyBytes = secretKeyFactory.generateSecret(pbeKeySpec).getEncoded();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");

            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));

            decrypted = cipher.doFinal(encryptedBytes);
        } catch(Exception e) {

            Log.e("MYAPP", "decryption exception", e);
        }

        return decrypted;
    }

}
