/*
 * Captures HashMap<String, String> as a runtime Type for Gson; getReadFlags uses it.
 */
package com.jalvelix.healthclub.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
