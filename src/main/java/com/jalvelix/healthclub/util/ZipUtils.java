/*
 * Packs a flat list of files into a zip, and extracts a zip into a folder. Both stream through the
 * same 8 KB copy loop. Streams are closed in finally blocks, so a failure part way still releases
 * the file handles but leaves a partial output behind.
 */
package com.jalvelix.healthclub.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /** Zips the files, each under its own name, into zipFile. */
    public static void zip(File[] files, File zipFile) throws IOException {
        // Entries take only the file's name. Two files with the same name from different folders
        // therefore give duplicate entry names, and ZipOutputStream throws on the second one.
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
        try {
            for (File file : files) {
                out.putNextEntry(new ZipEntry(file.getName()));
                InputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                out.closeEntry();
            }
        } finally {
            out.close();
        }
    }

    /** Extracts every entry of zipFile under dir, keeping the entries' paths. */
    public static void unzip(File zipFile, File dir) throws IOException {
        ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
        try {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                File target = new File(dir, entry.getName());
                // Both paths are canonicalised so that ".." and links are resolved before the
                // check. Adding the separator stops a sibling such as "dir2" from passing as
                // inside "dir". An entry like "../x" ends the whole extraction with an
                // IOException, and entries written before it stay on disk.
                String dirPath = dir.getCanonicalPath();
                String targetPath = target.getCanonicalPath();
                if (!targetPath.equals(dirPath) && !targetPath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // An entry can come without a directory entry for its folder, so the parent
                // folders are created here.
                target.getParentFile().mkdirs();
                OutputStream out = new FileOutputStream(target);
                try {
                    // ZipInputStream's read returns -1 at the end of the current entry, so each
                    // copy writes exactly one entry.
                    copy(in, out);
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Loops until read returns -1. A read of 0 bytes writes nothing and the loop goes on.
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
    }
}
