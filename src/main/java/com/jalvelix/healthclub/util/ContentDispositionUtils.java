package com.jalvelix.healthclub.util;

public class ContentDispositionUtils {

    /** The filename of a header such as: attachment; filename="x.zip" (null if it has none). */
    public static String parseFileName(String contentDisposition) {
        for (String part : contentDisposition.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("filename=")) {
                return part.substring("filename=".length()).replace("\"", "");
            }
        }
        return null;
    }
}
