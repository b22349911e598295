// Stand-in for the 360 camera (a device, not rebuilt): the Open Spherical Camera HTTP API the app's
// camera code speaks (HttpConnector, OscManager), on 127.0.0.1:8383, the address in R.string.theta_ip_address.
// It has no sensor: a picture is a plain grey 2:1 JPEG that it makes when the shot ends; the pictures
// it takes are stored and served under /files/ (?type=thumb: a small copy); the live preview is an MJPEG
// stream of plain frames. Commands: camera.getOptions, camera.setOptions, camera.takePicture (state
// inProgress, polled at /osc/commands/status until done), camera.getLivePreview.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs on a JDK HttpServer whose daemon threads call serve for each request. takePicture only
 * records an end time and a copy of the options; the first status poll after that time makes and
 * stores the pictures, so a client must poll to get them.
 */
final class Camera {
    private static final int CAPACITY = 1000, WIDTH = 1024, HEIGHT = 512, SHOT_MS = 300;
    private static final String BOUNDARY = "---osclivepreview---";
    private final HttpServer server;
    private final String base;
    /** file name -> JPEG, in the order taken. */
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonObject options = new JsonObject();
    /** command id -> [time it ends, the options it was shot with]. */
    private final Map<String, Object[]> running = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger();

    private Camera(HttpServer server) {
        this.server = server;
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        options.addProperty("captureMode", "image");
    }

    static Camera start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), port), 0);
        Camera c = new Camera(s);
        s.createContext("/", c::serve);
        s.setExecutor(Executors.newCachedThreadPool(run -> { Thread t = new Thread(run, "camera"); t.setDaemon(true); return t; }));
        s.start();
        return c;
    }

    void stop() { server.stop(0); }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                byte[] jpeg = files.get(path.substring("/files/".length()));
                if (jpeg == null) { send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8)); return; }
                // A thumb is a new grey JPEG at an eighth of the size (128 by 64), not scaled from
                // the stored file.
                send(ex, 200, "image/jpeg", "type=thumb".equals(ex.getRequestURI().getQuery()) ? jpeg(WIDTH / 8, HEIGHT / 8) : jpeg);
                return;
            }
            String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            if ("/osc/commands/status".equals(path)) { json(ex, status(Store.str(body, "id"))); return; }
            // Other paths, the standard /osc/info and /osc/state among them, get an unknownCommand
            // error with HTTP 400.
            if (!"/osc/commands/execute".equals(path)) { json(ex, error(null, "unknownCommand", path)); return; }
            String name = Store.str(body, "name");
            JsonObject params = body.has("parameters") ? body.getAsJsonObject("parameters") : new JsonObject();
            switch (String.valueOf(name)) {
                case "camera.getLivePreview" -> livePreview(ex);
                case "camera.getOptions" -> json(ex, done(name, "options", getOptions(params.getAsJsonArray("optionNames"))));
                case "camera.setOptions" -> {
                    // Any option name and value is stored unchecked, where the OSC API answers
                    // invalidParameterName or invalidParameterValue for unsupported ones.
                    params.getAsJsonObject("options").entrySet().forEach(e -> options.add(e.getKey(), e.getValue()));
                    json(ex, done(name, null, null));
                }
                case "camera.takePicture" -> {
                    String id = String.valueOf(ids.incrementAndGet());
                    // Each shot ends a fixed 300 ms on, whatever its options.
                    running.put(id, new Object[] {System.currentTimeMillis() + SHOT_MS, options.deepCopy()});
                    JsonObject r = state(name, "inProgress");
                    r.addProperty("id", id);
                    json(ex, r);
                }
                default -> json(ex, error(name, "unknownCommand", "command not supported: " + name));
            }
        } catch (RuntimeException e) {
            json(ex, error(null, "invalidParameterValue", e.toString()));
        }
    }

    private JsonObject getOptions(JsonArray names) {
        JsonObject o = new JsonObject();
        for (JsonElement n : names) {
            String k = n.getAsString();
            // A fixed capacity of 1000 less the stored pictures, not the free storage a camera
            // reports.
            if ("remainingPictures".equals(k)) o.addProperty(k, CAPACITY - files.size());
            else if (options.has(k)) o.add(k, options.get(k));
        }
        return o;
    }

    /** A shot is done once its time has passed: its pictures (one, or one per bracketed shot) are stored then. */
    private JsonObject status(String id) throws IOException {
        Object[] shot = running.get(String.valueOf(id));
        if (shot == null) return error("camera.takePicture", "invalidParameterValue", "no command " + id);
        if (System.currentTimeMillis() < (long) shot[0]) {
            JsonObject r = state("camera.takePicture", "inProgress");
            r.addProperty("id", id);
            return r;
        }
        running.remove(id);
        JsonObject used = (JsonObject) shot[1];
        int count = used.has("exposureBracket") ? used.getAsJsonObject("exposureBracket").get("shots").getAsInt() : 1;
        if (files.size() + count > CAPACITY) return error("camera.takePicture", "disabledCommand", "storage full");
        JsonArray urls = new JsonArray();
        for (int i = 0; i < count; i++) {
            String name = "R00" + (10000 + files.size() + 1) + ".JPG";
            files.put(name, jpeg(WIDTH, HEIGHT));
            urls.add(base + "/files/" + name);
        }
        JsonObject results = new JsonObject();
        if (count == 1) results.add("fileUrl", urls.get(0));
        else results.add("fileUrls", urls);
        JsonObject r = done("camera.takePicture", null, null);
        r.add("results", results);
        r.addProperty("id", id);
        return r;
    }

    /** Plain frames, ten a second, until the app closes the stream. */
    private void livePreview(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "multipart/x-mixed-replace; boundary=\"" + BOUNDARY + "\"");
        ex.sendResponseHeaders(200, 0);
        byte[] frame = jpeg(640, 320);
        try (OutputStream out = ex.getResponseBody()) {
            while (true) {
                out.write(("--" + BOUNDARY + "\r\nContent-Type: image/jpeg\r\nContent-Length: " + frame.length + "\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(frame);
                out.write("\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                Thread.sleep(100);
            }
        } catch (IOException | InterruptedException closed) {
            ex.close();
        }
    }

    private static byte[] jpeg(int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.GRAY);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return out.toByteArray();
    }

    private static JsonObject state(String name, String state) {
        JsonObject r = new JsonObject();
        if (name != null) r.addProperty("name", name);
        r.addProperty("state", state);
        return r;
    }

    private static JsonObject done(String name, String key, JsonObject value) {
        JsonObject r = state(name, "done");
        if (key != null) {
            JsonObject results = new JsonObject();
            results.add(key, value);
            r.add("results", results);
        }
        return r;
    }

    private static JsonObject error(String name, String code, String message) {
        JsonObject r = state(name, "error");
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        r.add("error", e);
        return r;
    }

    private static void json(HttpExchange ex, JsonObject r) throws IOException {
        send(ex, "error".equals(Store.str(r, "state")) ? 400 : 200, "application/json;charset=utf-8", r.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }
}
