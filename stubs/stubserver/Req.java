// Stand-in for the app's backend (not the real server): one incoming request, as handlers see it.
// All parameters (query string, form, multipart or JSON body) are merged into one JsonObject,
// body over query; a key sent twice becomes an array. An uploaded file stands as the address it is served at (StubServer.keep).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {
    public final String method, host, path;
    /** Query and body parameters together. */
    public final JsonObject params = new JsonObject();
    /** The JSON body as sent (object or array), else null. */
    public JsonElement json;
    /** Values of the {name} segments of the matched route pattern. */
    public final Map<String, String> vars = new HashMap<>();
    /** The users record that the request's token belongs to; null without a valid token. */
    public JsonObject user;
    public final String token;

    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        String h = ex.getRequestHeaders().getFirst("Host");
        host = h == null ? "" : h.replaceFirst(":\\d+$", "");
        path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        auth = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").trim();
        token = auth.isEmpty() ? null : auth;
        form(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json")) {
            if (!text.isBlank()) json = JsonParser.parseString(text);
            if (json != null && json.isJsonObject()) json.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else if (type.contains("multipart")) {
            multipart(body, String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).replaceFirst("(?i).*boundary=\"?([^\";]+).*", "$1"));
        } else {
            form(text);
        }
    }

    /** A parameter or path variable as text; null when absent. */
    public String p(String key) {
        if (vars.containsKey(key)) return vars.get(key);
        JsonElement e = params.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    public int num(String key, int dflt) {
        try { return Integer.parseInt(p(key)); } catch (RuntimeException e) { return dflt; }
    }

    private void form(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    // Parts are cut on the boundary; bytes go through ISO-8859-1 so they survive as chars.
    private void multipart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : s.split(Pattern.quote("--" + boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep), value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher n = NAME.matcher(head), f = FILE.matcher(head);
            if (!n.find()) continue;
            put(n.group(1), f.find() ? StubServer.keep(f.group(1), value.getBytes(StandardCharsets.ISO_8859_1))
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private void put(String key, String value) {
        JsonElement old = params.get(key);
        if (old == null) { params.addProperty(key, value); return; }
        JsonArray a = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
        if (!old.isJsonArray()) a.add(old);
        a.add(new JsonPrimitive(value));
        params.add(key, a);
    }
}
