// Stand-in for the CRM host's lead-chat socket (not the real server): wss on 8282, JSON text frames.
// Each frame names its kind in "category" or "type". The server greets a new connection with init;
// bind, online and ping bind from_id to the connection (online and ping answer isOnline with every
// bound uuid); offline and closing unbind it; say is passed to the connection bound to to_id as text
// and kept in the chat history (crm_messages) of the agent it comes from or goes to.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import javax.net.ssl.SSLContext;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Chat extends WebSocketServer {
    /** uuid -> the connection it is bound to. */
    private final Map<String, WebSocket> bound = new ConcurrentHashMap<>();

    private Chat(int port) { super(new InetSocketAddress("127.0.0.1", port)); }

    static Chat start(SSLContext ssl, int port) {
        Chat c = new Chat(port);
        c.setReuseAddr(true);
        c.setWebSocketFactory(new DefaultSSLWebSocketServerFactory(ssl));
        c.start();
        return c;
    }

    @Override public void onOpen(WebSocket conn, ClientHandshake handshake) { conn.send(frame("init").toString()); }

    @Override public void onClose(WebSocket conn, int code, String reason, boolean remote) { unbind(conn); }

    @Override public void onMessage(WebSocket conn, String text) {
        JsonObject m = JsonParser.parseString(text).getAsJsonObject();
        String kind = Store.str(m, "category") != null ? Store.str(m, "category") : Store.str(m, "type");
        String from = Store.str(m, "from_id"), to = Store.str(m, "to_id");
        if (kind == null) return;
        switch (kind) {
            case "bind", "online", "ping" -> {
                if (from != null) bound.put(from, conn);
                if (kind.equals("bind")) return;
                JsonObject r = frame("isOnline");
                JsonArray ids = new JsonArray();
                bound.keySet().forEach(ids::add);
                r.add("online_uuids", ids);
                conn.send(r.toString());
            }
            case "offline" -> unbind(conn);
            case "say" -> {
                keep(m, from, to);
                WebSocket peer = to == null ? null : bound.get(to);
                if (peer == null || !peer.isOpen()) return;
                JsonObject r = frame("text");
                r.addProperty("from_id", from);
                r.addProperty("to_id", to);
                r.add("sender", m.get("sender"));
                r.addProperty("sent_at", Store.now());
                r.add("data", m.get("data"));
                peer.send(r.toString());
            }
            default -> { }
        }
    }

    @Override public void onError(WebSocket conn, Exception ex) { System.err.println("stubserver chat: " + ex); }

    @Override public void onStart() { }

    private void unbind(WebSocket conn) { bound.values().removeIf(c -> c == conn); }

    /** A said text (not a house card) joins the chat history (crm_messages) of the agent and the visitor it passes between. */
    private static void keep(JsonObject m, String from, String to) {
        JsonObject agent = agentOf(from);
        boolean byAgent = agent != null;
        if (!byAgent) agent = agentOf(to);
        if (agent == null || from == null || to == null || m.get("data") == null || !m.get("data").isJsonPrimitive()) return;
        JsonObject r = new JsonObject();
        r.addProperty("agent_id", Store.str(agent, "id"));
        r.addProperty("customer_uuid", byAgent ? to : from);
        r.addProperty("from_id", from);
        r.addProperty("to_id", to);
        r.addProperty("sender", byAgent ? "agent" : "customer");
        r.addProperty("type", "text");
        r.add("content", m.get("data"));
        r.addProperty("sent_at", Store.now());
        r.addProperty("is_read", byAgent ? "1" : "0");
        StubServer.STORE.insert("crm_messages", r);
    }

    private static JsonObject agentOf(String uuid) {
        return uuid == null ? null : StubServer.STORE.first("users", u -> u.has("user_info")
                && uuid.equals(Store.str(u.getAsJsonObject("user_info"), "uuid")));
    }

    private static JsonObject frame(String kind) {
        JsonObject f = new JsonObject();
        f.addProperty("type", kind);
        f.addProperty("category", kind);
        return f;
    }
}
