/*
 * Connects to the given URI using the RFC 6455 handshake (Draft_6455) and logs each lifecycle
 * callback under the tag JWebSocketClient. onMessage logs only that a message came, not its text;
 * onClose logs the close code and reason, and onError logs the exception's message.
 */
package com.melmerio.agent.activity.hkb.socket;

import com.melmerio.agent.utils.LogUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The chat socket's client. It only logs; JWebSocketClientService overrides onMessage to pass
 * each message on to the chat screens.
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri) {
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        LogUtil.i("JWebSocketClient", "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        LogUtil.i("JWebSocketClient", "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.i("JWebSocketClient", "onClose() " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        LogUtil.i("JWebSocketClient", "onError() " + ex.getMessage());
    }
}
