// Stand-in for the app's backend (not the real server): the record store behind StubServer.
// Named collections of JSON objects; a collection's seed is the JSON array in the classpath
// resource stubserver/data/<name>.json, i.e. stubs/stubserver/data/<name>.json (no file: empty).
// Reads return copies, so callers cannot change stored records by accident; every write goes
// through insert/update/delete. Nothing is written back to the seed files.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class Store {
    private final Map<String, List<JsonObject>> colls = new HashMap<>();

    /** Forgets every change: each collection is read again from its seed on next use. */
    public synchronized void reset() { colls.clear(); }

    private List<JsonObject> coll(String name) {
        return colls.computeIfAbsent(name, Store::seed);
    }

    private static List<JsonObject> seed(String name) {
        List<JsonObject> out = new ArrayList<>();
        try (InputStream in = Store.class.getResourceAsStream("data/" + name + ".json")) {
            if (in != null) {
                for (JsonElement e : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                    out.add(e.getAsJsonObject());
                }
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("seed data/" + name + ".json", e);
        }
        return out;
    }

    public synchronized List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : coll(name)) if (filter.test(r)) out.add(r.deepCopy());
        return out;
    }

    public synchronized JsonObject first(String name, Predicate<JsonObject> filter) {
        for (JsonObject r : coll(name)) if (filter.test(r)) return r.deepCopy();
        return null;
    }

    public JsonObject find(String name, String id) {
        return id == null ? null : first(name, r -> id.equals(str(r, "id")));
    }

    /** Stores a copy of rec with the next free numeric id and fresh created_at/updated_at. */
    public synchronized JsonObject insert(String name, JsonObject rec) {
        List<JsonObject> c = coll(name);
        long max = 0;
        for (JsonObject r : c) {
            try { max = Math.max(max, Long.parseLong(str(r, "id"))); } catch (NumberFormatException ignored) { }
        }
        JsonObject copy = rec.deepCopy();
        copy.addProperty("id", max + 1);
        copy.addProperty("created_at", now());
        copy.addProperty("updated_at", now());
        c.add(copy);
        return copy.deepCopy();
    }

    /** Overwrites the given fields of record id; null when there is no such record. */
    public synchronized JsonObject update(String name, String id, JsonObject fields) {
        for (JsonObject r : coll(name)) {
            if (id != null && id.equals(str(r, "id"))) {
                for (Map.Entry<String, JsonElement> f : fields.entrySet()) {
                    if (!f.getKey().equals("id")) r.add(f.getKey(), f.getValue().deepCopy());
                }
                r.addProperty("updated_at", now());
                return r.deepCopy();
            }
        }
        return null;
    }

    public synchronized boolean delete(String name, String id) {
        return id != null && coll(name).removeIf(r -> id.equals(str(r, "id")));
    }

    /** A member as text (numbers and booleans too); null when absent, null or not a primitive. */
    public static String str(JsonObject r, String key) {
        JsonElement e = r == null ? null : r.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        records.forEach(a::add);
        return a;
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
