/*
 * Deserializes JSON into the runtime class of the instance it is called on, using one lazily
 * created Gson and JsonParser shared by all instances. parserT hands the text straight to Gson,
 * while parserTChecked first parses it into a tree and runs checkJson. checkJson walks the target
 * class's declared fields by reflection and deletes any JSON value whose shape cannot fit its
 * field, recursing into nested entity objects and lists of them. Gson then binds the cleaned tree.
 */
package com.melmerio.agent.entity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;

public class BaseEntityChange {
    private static JsonParser jsonParser;
    private static Gson gson;

    private static Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }

        return gson;
    }

    private static JsonParser getJsonParser() {
        if (jsonParser == null) {
            jsonParser = new JsonParser();
        }

        return jsonParser;
    }

    public int status_code;
    public String msg;
    public int code;

    // 解析方法
    public void parser(String json) {
    }

    /**
     * Binds to this.getClass(), so calling it on a subclass instance yields that subclass. The
     * cast to T is unchecked, so a mismatched T fails at the caller's assignment. Null or empty
     * text returns null.
     */
    public <T> T parserT(String json) {

        if (json == null || json.length() == 0) {
            return null;
        }

        T t = (T) getGson().fromJson(json, this.getClass());
        return t;
    }

    public <T> T parserTChecked(String json) {

        if (json == null || json.length() == 0) {
            return null;
        }

        JsonElement jsonElement = getJsonParser().parse(json);
        // A top-level value that is not an object comes back as an empty object, so input such as
        // [] yields an instance with every field at its default.
        jsonElement = checkJson(jsonElement, this.getClass());
        T t = (T) getGson().fromJson(jsonElement, this.getClass());
        return t;
    }

    public JsonElement checkJson(JsonElement jsonElement, Class<?> clazz) {

        if (!jsonElement.isJsonObject()) {
            jsonElement = new JsonObject();
            return jsonElement;
        }

        JsonObject jsonObject = (JsonObject) jsonElement;
        // Only fields declared on clazz itself are checked; inherited ones, such as status_code on
        // a subclass, pass through untouched.
        Field[] fields = clazz.getDeclaredFields();
        // loop through the fields, removing values whose JSON shape doesn't match the field type

        for (Field field : fields) {

            Class<?> clazz2 = field.getType();
            SerializedName annotation = field.getAnnotation(SerializedName.class);
            String key = field.getName();
            // The key follows @SerializedName when present. If the main name is absent, the first
            // alternate found in the object replaces it, so the removal below targets the key
            // actually present.
            String[] alternate = null;
            if (annotation != null) {
                key = annotation.value();
                alternate = annotation.alternate();
            }
            JsonElement element = jsonObject.get(key);
            if (element == null) {
                if (alternate != null && alternate.length > 0) {
                    for (String alternate_item : alternate) {
                        element = jsonObject.get(alternate_item);
                        if (element != null) {
                            key = alternate_item;
                            break;
                        }
                    }
                }
                if (element == null) {
                    continue;
                }
            }

            // Example: an entity-typed field such as data receiving [] is removed here, and
            // receiving "" is removed by the third branch. Either way the field is left null
            // instead of causing a Gson type error.
            if (element.isJsonArray() && !clazz2.getName().equals("java.util.List") && !clazz2.isArray()) {
                jsonObject.remove(key);
            } else if (!element.isJsonArray() && clazz2.getName().equals("java.util.List")) {
                jsonObject.remove(key);
            } else if (!element.isJsonObject() && clazz2.getName().startsWith("com.melmerio.agent.entity")) {
                jsonObject.remove(key);
            } else {
                if (element.isJsonObject() && !clazz2.getName().startsWith("com.melmerio.agent.entity")) {
                    jsonObject.remove(key);
                }
                // Nested objects are cleaned in place, since the recursion edits the same
                // JsonObject the parent still holds.
                if (element.isJsonObject() && clazz2.getName().startsWith("com.melmerio.agent.entity")) {
                    checkJson(element, clazz2);
                }
                if (element.isJsonArray() && clazz2.getName().equals("java.util.List") &&
                        field.getGenericType().toString().contains("com.melmerio.agent.entity")) {
                    JsonArray jsonArray = element.getAsJsonArray();
                    // Reads the list's element type from the generic signature and checks each
                    // array item against it.
                    Class<?> clazz1 = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JsonElement item = jsonArray.get(i);
                        checkJson(item, clazz1);
                    }
                }
            }
        }
        return jsonElement;
    }
}
