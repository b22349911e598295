/*
 * Base for the response entities. It holds the fields every response shares and turns JSON text
 * into an instance of the caller's runtime class. parserT hands the text straight to Gson.
 * parserTChecked first parses the text into a tree, lets checkJson drop members whose JSON shape
 * cannot fit the declared field, and then binds the cleaned tree. One Gson and one JsonParser are
 * created on first use and shared by all entities.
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

public class BaseEntity {
    /**
     * Every subclass inherits these, so Gson fills them from the top-level keys of any response
     * alongside the subclass's own fields.
     */
    public int code;
    public int status_code;
    public String message;

    private static Gson gson;
    private static JsonParser jsonParser;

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

    public<T> T parserT(String str){
        if (str == null || str.length() == 0) return null;//先确保str有效
        // Uses the runtime class, so new BargainOptions().parserT(json) returns a fresh
        // BargainOptions; this instance itself is not filled.
        return (T)getGson().fromJson(str, this.getClass());
    }

    public<T> T parserTChecked(String str){
        if (str == null || str.length() == 0) return null;//先确保str有效
        JsonParser parser = getJsonParser();
        JsonElement jsonElement = parser.parse(str);
        // Example: for BargainOptions, "common":[] would make Gson fail on the Common field.
        // checkJson removes that key first, so common ends up null and the rest still binds.
        jsonElement = checkJson(jsonElement, this.getClass());
        return (T)getGson().fromJson(jsonElement, this.getClass());
    }

    // Removes members whose JSON shape does not match the declared field type, recursing into entity classes
    public JsonElement checkJson(JsonElement jsonElement, Class<?> clazz) {
        // A top-level array, primitive or JSON null yields a fresh empty object, so the caller
        // gets an instance with default field values.
        if (!jsonElement.isJsonObject()) return new JsonObject();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // getDeclaredFields covers only the fields declared on clazz itself, so inherited ones
        // such as code and message are not checked.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            Class<?> fieldClass = field.getType();

            String key = field.getName();
            String[] alternate = null;
            SerializedName serializedName = field.getAnnotation(SerializedName.class);
            if (serializedName != null) {
                key = serializedName.value();
                alternate = serializedName.alternate();
            }

            // The lookup key follows SerializedName when present and switches to the first
            // alternate name that is found, so the removals below hit the key actually in the
            // JSON.
            JsonElement element = jsonObject.get(key);
            if (element == null) {
                if (alternate != null && alternate.length > 0) {
                    for (String ak : alternate) {
                        element = jsonObject.get(ak);
                        if (element != null) {
                            key = ak;
                            break;
                        }
                    }
                }
                if (element == null) {
                    continue;
                }
            }


            // Only fields declared exactly as java.util.List, or as Java arrays, may take a JSON
            // array; for example, an array sent for a String or boolean field is removed.
            if (element.isJsonArray() && !fieldClass.getName().equals("java.util.List") && !fieldClass.isArray()) {
                jsonObject.remove(key);
            } else if (!element.isJsonArray() && fieldClass.getName().equals("java.util.List")) {
                jsonObject.remove(key);
            } else if (!element.isJsonObject() && fieldClass.getName().startsWith("com.melmerio.agent.entity")) {
                jsonObject.remove(key);
            } else {
                // An object sent for a String, number, boolean or other non-entity field is
                // removed.
                if (element.isJsonObject() && !fieldClass.getName().startsWith("com.melmerio.agent.entity")) {
                    jsonObject.remove(key);
                }
                // The nested JsonObject is changed in place, so its removals appear in the parent
                // tree; continue skips the list handling below.
                if (element.isJsonObject() && fieldClass.getName().startsWith("com.melmerio.agent.entity")) {
                    checkJson(element, fieldClass);
                    continue;
                }
                if (element.isJsonArray() && fieldClass.getName().equals("java.util.List")
                        && (field.getGenericType().toString().contains("com.melmerio.agent.entity"))) {
                    JsonArray array = element.getAsJsonArray();
                    // For List<Common> this yields Common.class. Items are cleaned in place, and a
                    // non-object item is left unchanged because the value checkJson returns for it
                    // is not kept.
                    Class<?> itemClass = (Class<?>)((ParameterizedType)field.getGenericType()).getActualTypeArguments()[0];
                    for (int i = 0; i < array.size(); i++) {
                        checkJson(array.get(i), itemClass);
                    }
                }
            }
        }
        return jsonElement;
    }

    //    子类复写该函数，赋值，用于子类初始化
    public void parser(String str){

    }

}
