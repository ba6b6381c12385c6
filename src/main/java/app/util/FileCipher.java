/*
 * XOR-scrambles files with a string key, streaming them in chunks of up to 1024 bytes, and
 * separately scrambles a string after Base64-encoding it. encryptFile and decryptFile run the same
 * loop, and XOR undoes itself, so running either twice with the same key restores the input.
 * createFile makes the parent directories and the file before output opens.
 */
package app.util;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 简单的加密解密工具类
 */

public class FileCipher {


    //加密
    public static void encryptFile(String from, String to, String key) throws IOException {
        FileInputStream fis = new FileInputStream(from);
        FileOutputStream fos = new FileOutputStream(createFile(to));

        byte[] data = new byte[1024];
        int n = -1;
        while ((n = fis.read(data)) != -1) {
            // Key position restarts with each read because i counts within the chunk. With a
            // 4-byte key, bytes 0..3 of every chunk use the matching key bytes, and byte 4 onward
            // uses keyBytes[0].
            byte[] cryptyed = xorBytes(data, n, key);
            fos.write(cryptyed);
        }
        fis.close();
        fos.flush();
        fos.close();
    }


    //解密
    public static void decryptFile(String from, String to, String key) throws IOException {
        FileInputStream fis = new FileInputStream(from);
        FileOutputStream fos = new FileOutputStream(createFile(to));

        byte[] data = new byte[1024];
        int n = -1;
        while ((n = fis.read(data)) != -1) {
            byte[] cryptyed = xorBytes(data, n, key);
            fos.write(cryptyed);
        }
        fis.close();
        fos.flush();
        fos.close();
    }


    private static byte[] xorBytes(byte[] src, int n, String key) {
        byte[] cryptyed = new byte[n];
        byte[] keyBytes = key.getBytes();
        for (int i = 0; i < n; ++i) {
            if(i > keyBytes.length - 1){
                cryptyed[i] = (byte) (src[i] ^ (keyBytes[0]));
            }else{
                cryptyed[i] = (byte) (src[i] ^ (keyBytes[i]));
            }
        }
        return cryptyed;
    }

    private static File createFile(String fileName) throws IOException {
        File file = new File(fileName);
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }


    public static String obfuscateString(String strToEncrypt) {

        String encrypted_key = Base64.encodeToString(strToEncrypt.getBytes(), Base64.DEFAULT);

        byte[] bytesToEncrypt = encrypted_key.getBytes();
        int index = 0;
        for (int i = 0; i < bytesToEncrypt.length; i++) {
            // Only the low 8 bits of the int power affect the byte. For example, a 2-character
            // input gives 4096, whose low byte is 0, so each byte is only multiplied by 3,
            // wrapping within a byte.
            bytesToEncrypt[index] = (byte) (bytesToEncrypt[i] ^ ((int) Math.pow(strToEncrypt.length(), 12.0)));

            bytesToEncrypt[index] = (byte) (bytesToEncrypt[index] * 3);
            index++;
        }

        return new String(bytesToEncrypt);
    }


}
