/*
 * Decrypts hex text with an RC4-style stream cipher: decry turns the hex into bytes with
 * hexToByte, Base builds a 256-entry state from the password through initKey and XORs each byte
 * with the next keystream byte, and the bytes are decoded with the caller's charset. Because the
 * step is a plain XOR, running Base twice with the same password returns the input.
 */
package com.app.blrjk21.utils;

import java.io.UnsupportedEncodingException;

public class Fvsmall {
    /**
     * Each step moves m by one, adds the state value at m to n, swaps the two entries, and XORs
     * the input byte with the entry at their sum mod 256.
     */
    private static byte[] Base(byte[] input, String pwd) {
        int m = 0;
        int n = 0;
        int length = input.length;
        byte[] output = new byte[length];
        byte[] mBox = initKey(pwd);
        for (int i = 0; i < length; i++) {
            m = (m + 1) & 255;
            byte temp = mBox[m];
            n = ((temp & 255) + n) & 255;
            mBox[m] = mBox[n];
            mBox[n] = temp;
            int index = ((mBox[m] & 255) + (temp & 255)) & 255;
            output[i] = (byte) (mBox[index] ^ input[i]);
        }
        return output;
    }

    /**
     * The & 255 drops the sign, so -1 gives "ff", and a one-digit result such as "a" is padded to
     * "0a".
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuffer hexstr = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 255);
            if (hex.length() < 2) {
                hexstr.append(0);
            }
            hexstr.append(hex);
        }
        return hexstr.toString();
    }

    /**
     * Null data or pwd returns null; an unknown charset name raises UnsupportedEncodingException.
     */
    public static String decry(String data, String pwd, String decoding) throws UnsupportedEncodingException {
        if (data == null || pwd == null) {
            return null;
        }
        byte[] tmpByte = hexToByte(data);
        return new String(Base(tmpByte, pwd), decoding);
    }

    public static byte[] hexToByte(String inHex) {
        int hexlen = inHex.length();
        byte[] result;
        // Odd lengths get a leading zero so digits pair up: "abc" becomes "0abc" and decodes to
        // {0x0a, 0xbc}.
        if (hexlen % 2 == 1) {
            hexlen++;
            result = new byte[(hexlen / 2)];
            inHex = "0" + inHex;
        } else {
            result = new byte[(hexlen / 2)];
        }
        int j = 0;
        int i = 0;
        while (i < hexlen) {
            result[j] = (byte) Integer.parseInt(inHex.substring(i, i + 2), 16);
            j++;
            i += 2;
        }
        return result;
    }

    private static byte[] initKey(String aKey) {
        // getBytes uses the platform default charset, and the key bytes repeat cyclically across
        // all 256 swaps.
        byte[] bytesOfMessage = aKey.getBytes();
        byte[] bKey = new byte[256];
        for (int i = 0; i < bKey.length; i++) {
            bKey[i] = (byte) i;
        }
        if (bytesOfMessage.length == 0) {
            return null;
        }
        int j = 0;
        int cnt = 0;
        for (int i2 = 0; i2 < bKey.length; i2++) {
            j = (((bytesOfMessage[cnt] & 255) + (bKey[i2] & 255)) + j) & 255;
            byte temp = bKey[i2];
            bKey[i2] = bKey[j];
            bKey[j] = temp;
            cnt++;
            if (cnt >= bytesOfMessage.length) {
                cnt = 0;
            }
        }
        return bKey;
    }
}
