// Stand-in for the JPush Android SDK's FileVerifier (MD5 check of a downloaded file; no MD5 given passes).
package cn.jpush.android.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileVerifier {
    public static boolean verify(String md5, File file) {
        if (md5 == null) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                digest.update(buffer, 0, n);
            }
            return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
        } catch (Exception e) {
            return false;
        }
    }
}
