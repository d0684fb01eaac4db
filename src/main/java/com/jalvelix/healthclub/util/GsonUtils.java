/*
 * Every conversion shares the one Gson built by createGson, which is public so other code can
 * build a Gson with the same date format.
 */
package com.jalvelix.healthclub.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * One Gson for the server's JSON and the JSON kept in preferences; dates as "yyyy-MM-dd HH:mm:ss".
 */
public class GsonUtils {
    private static final Gson GSON = createGson();

    public static Gson createGson() {
        return new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
    }

    public static String toJson2(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson3(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /**
     * Takes a Type for generic targets such as ApiResponse<T>, whose type argument a Class cannot
     * carry.
     */
    public static <T> T fromJson2(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T fromJsonFile(File file, Class<T> type) throws IOException {
        // Reads the file as UTF-8; try-with-resources closes the stream even when parsing throws.
        try (Reader reader = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
            return GSON.fromJson(reader, type);
        }
    }
}
