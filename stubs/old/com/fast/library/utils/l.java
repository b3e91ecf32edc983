package com.fast.library.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** Stand-in for the "fast" framework's MD5 helper (lower-case hex; "" on failure). */
public class l {
    public static String a(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(String.valueOf(s).getBytes("UTF-8")));
        } catch (Exception e) {
            return "";
        }
    }

    public static String a(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) md.update(buf, 0, n);
            return hex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
