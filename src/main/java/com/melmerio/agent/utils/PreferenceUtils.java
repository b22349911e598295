/*
 * Wraps one private SharedPreferences file named config. Every helper opens it through sp(), then
 * reads with a default or writes through an editor that calls apply(). Objects and lists pass
 * through Gson, so a reader must ask for the same class the writer stored. savePreferences copies
 * a version-check reply's switches into fixed keys in one edit, and screens read them later with
 * readBoolConfig or readStrConfig.
 */
package com.melmerio.agent.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.melmerio.agent.entity.CheckVersionResult;

import java.util.List;

/**
 * Reads and writes the app's settings in one SharedPreferences file ("config"); objects and lists
 * are kept as JSON.
 */
public class PreferenceUtils {
    private static final String FILE_NAME = "config";

    /**
     * getSharedPreferences returns one cached instance per file name, so calling it on every
     * access doesn't reload the file.
     */
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String readStrConfig(String key, Context context) {
        return readStrConfig(key, context, "");
    }

    public static String readStrConfig(String key, Context context, String defValue) {
        // Throws ClassCastException if the key holds a value of another type, such as a boolean
        // written by writeBoolConfig.
        return sp(context).getString(key, defValue);
    }

    public static void writeStrConfig(String key, String value, Context context) {
        // apply() updates memory at once and writes to disk in the background, so an immediate
        // read sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static Boolean readBoolConfig(String key, Context context) {
        // A missing key reads as false. The result is a boxed Boolean but is never null here.
        return readBoolConfig(key, context, false);
    }

    public static Boolean readBoolConfig(String key, Context context, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void writeBoolConfig(String key, boolean value, Context context) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static int readIntConfig(String key, Context context, int defValue) {
        // A missing key yields defValue. Only values stored as ints can be read here.
        return sp(context).getInt(key, defValue);
    }

    public static void writeIntConfig(String key, int value, Context context) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static <T> T readObjectConfig(String key, Context context, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        // A missing or empty entry reads as null, and so does JSON that Gson cannot map to clazz.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // A fresh Gson with no custom adapters is used, so JSON fields map to the Java field
            // names.
            return new Gson().fromJson(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public static void writeObjectConfig(String key, Object value, Context context) {
        // A null value is passed to putString as null, which SharedPreferences treats the same as
        // removing the key.
        sp(context).edit().putString(key, value == null ? null : new Gson().toJson(value)).apply();
    }

    public static void writeListConfig(String key, List<?> list, Context context) {
        // The list is stored as a JSON array without its element type. Reading it back with a raw
        // List.class gives Gson's default types, such as maps for objects.
        writeObjectConfig(key, list, context);
    }

    public static void RemoveConfig(String key, Context context) {
        sp(context).edit().remove(key).apply();
    }

    /**
     * Keeps the switches of a version check under the keys the screens read.
     */
    public static void savePreferences(CheckVersionResult r, Context context) {
        // A null reply leaves every stored switch as it was.
        if (r == null) {
            return;
        }
        // All keys go into one editor and one apply(), so readers see either the old set or the
        // whole new one. Several key names differ from the field names, for example
        // if_knowledge_look is stored as if_knowlege_look and if_circulation as two. Readers must
        // use the key names.
        sp(context).edit()
                .putBoolean("if_survey", r.if_survey)
                .putBoolean("if_change_config", r.if_change_config)
                .putBoolean("if_knowlege_look", r.if_knowledge_look)
                .putBoolean("before_open", r.verify_before_open)
                .putBoolean("if_sys_logo_mark", r.system_logo_mark)
                .putBoolean("if_open_tp_houzhui", r.isNoNeedPicExt)
                .putBoolean("if_open_sx", r.if_open_office_source)
                .putBoolean("hascrm", r.crm_has_msg)
                .putBoolean("show_share", r.if_show_statistics_share)
                .putBoolean("is_open_decoration", r.if_open_decoration)
                .putBoolean("if_open_expand_doing", r.if_open_expand_doing)
                .putBoolean("warrant", r.if_open_warrant)
                .putBoolean("if_open_note", r.if_open_note)
                .putBoolean("is_open_douyin", r.is_open_douyin)
                .putBoolean("open_photographer_doing", r.if_open_photographer)
                .putBoolean("is_open_reflection", r.is_open_reflection)
                .putBoolean("if_open_out_web_source", r.if_open_out_web_source)
                .putBoolean("open_contract_doing", r.if_open_contract)
                .putBoolean("is_open_source", r.if_add_source)
                .putString("is_open_source_msg", r.if_add_source_message)
                .putBoolean("is_add_client", r.if_add_client)
                .putString("is_add_client_msg", r.if_add_client_message)
                .putBoolean("open_new_house", r.if_open_new_source)
                .putBoolean("open_new_house_show", r.if_open_new_source_show)
                .putBoolean("open_new_house_report", r.if_open_new_source_report)
                .putBoolean("open_new_house_rc", r.if_open_new_source_reward)
                .putBoolean("open_new_house_subscribe", r.if_open_new_source_subscribe)
                .putBoolean("open_new_house_bargain", r.if_open_new_source_bargain)
                .putBoolean("open_new_house_look", r.if_open_new_source_look)
                .putBoolean("open_new_house_client", r.if_open_new_source_client)
                .putBoolean("open_new_house_td", r.if_open_new_source_back)
                .putBoolean("open_new_house_chan", r.if_open_new_source_channel)
                .putBoolean("open_new_house_distri", r.if_open_new_source_distributor)
                .putBoolean("open_new_house_jy", r.if_open_new_source_commission)
                .putBoolean("open_new_house_jp", r.if_open_new_source_knot)
                .putBoolean("open_new_house_cq", r.if_open_new_source_simple_sign)
                .putBoolean("open_new_house_wq", r.if_open_new_source_online_sign)
                .putBoolean("open_device", r.if_open_setting_device)
                .putBoolean("open_source_album", r.if_open_source_album)
                .putBoolean("open_source_verification", r.if_open_source_verification)
                .putBoolean("contact_address", r.if_open_agent_address_book)
                .putBoolean("if_open_client_source_report", r.if_open_client_source_report)
                .putBoolean("if_open_bargain_discount_apply", r.if_open_bargain_discount_apply)
                .putBoolean("open_client_doing", r.if_open_client_doing)
                .putBoolean("open_source_doing", r.if_open_source_doing)
                .putBoolean("two", r.if_circulation)
                .putBoolean("yz", r.if_source_verify)
                .apply();
    }
}
