/*
 * Holds two shared Gson instances, one with Gson's default HTML escaping and one without it. Also
 * parses JSON back into an object of a given class or into a JsonObject.
 */
package com.melmerio.agent.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * JSON conversions for request bodies and cached results.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();
    private static final Gson plainGson = new GsonBuilder().disableHtmlEscaping().create();

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    /** Like objectToJson, but keeps characters such as '=', '&' and '<' unescaped. */
    public static String MyobjectToJson(Object object) {
        return plainGson.toJson(object);
    }

    public static <T> T jsonToObject(Class<T> clazz, String json) {
        return gson.fromJson(json, clazz);
    }

    public static JsonObject jsonStringToJsonObj(String json) {
        // Throws when the text isn't a JSON object, for example a JSON array or malformed input.
        return JsonParser.parseString(json).getAsJsonObject();
    }
}
