/*
 * Streams text from a server-sent-event endpoint into one TextView as it arrives. init reads an
 * optional url extra, creates the request helpers and opens the stream through getUrl1. Each chunk
 * is appended to messageBuffer, and the whole buffer is shown again on the UI thread. A
 * "[complete]" message goes to processCompleteMessage and is not shown. The stream is cancelled
 * through callRequest when the send button is tapped or the activity is destroyed.
 */
package com.melmerio.agent.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmerio.agent.R;
import com.melmerio.agent.http.CallRequest;
import com.melmerio.agent.http.HouseRequest;
import com.melmerio.agent.utils.LogUtil;

import okhttp3.Response;
import okhttp3.sse.EventSource;

import org.xutils.view.annotation.ViewInject;

public class TextActivity extends BaseActivity {



    /**
     * Shows the accumulated stream text; it is bound through the xUtils ViewInject annotation
     * rather than findViewById.
     */
    @ViewInject(R.id.tv_tag)
    private TextView tvMessages;

    /**
     * Despite its send-button id, tapping this view stops the stream (see registerEvents), and no
     * code in this class restarts it.
     */
    @ViewInject(R.id.btn_send)
    private TextView zanting;

    /**
     * Holds every chunk received so far, joined with no separator; nothing in this class clears
     * it, so the text only grows while the activity lives.
     */
    private StringBuilder messageBuffer = new StringBuilder();

    private CallRequest callRequest;

    private EventSource eventSource;

    private HouseRequest houseRequest;

    /**
     * Value of the "url" intent extra; it is null when the caller sent none, and getUrl1 then uses
     * its built-in query.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
    }

    public void stopSSE() {
        // The null check lets this be called before any event source exists.
        if (eventSource != null) {
            eventSource.cancel();
        }
    }

    @Override
    public void init() {
        super.init();

        url = getIntent().getStringExtra("url");

        // callRequest must be created here before getUrl1 runs, because the same instance is later
        // asked to stop the connection in onDestroy and the click handler.
        callRequest = new CallRequest(mContext);
        houseRequest = new HouseRequest(mContext);

        getUrl1();
    }

    /**
     * Opens the stream and wires its callbacks; the local url shadows the field and takes the
     * field's value when it is set, otherwise the built-in query.
     */
    private void getUrl1() {
                // Without a url extra a default query is used; its values are raw, unencoded text, with
                // commas separating the items inside a value; getUrl sends a percent-encoded query instead.
                String url = this.url != null ? this.url : "https://api.example/api/ai/stream?customer=交通便利&source=出售房源,房屋户型:1室1厅1厨1卫1阳," +
                "建筑面积:120m²&address=示例路1号" +
                "&bus=刘胡垌定制专线,1路,B1路,B1路大站快车,Y2路等,大约61条线路&subway=5号线&school=沁蕾" +
                "幼儿园,齐礼闫小学,郑州市二七区睿格幼儿园,兴华街第二小学,乐璞兴华幼儿园等,大约131学校&hospital=郑州康宸医院,郑州市绿云社区卫生服务站," +
                "郑州市第二人民医院德本堂,郑州市慈善医院,郑州市第二人民医院-耳鼻咽喉科病区等,大约31医院&supermarket=亿佳客(嵩山店),屈臣氏(二七万达店),新悦华联生活超市(郑密路店),华润万家超市(帝湖商场店)(装修中)," +
                "百佳超市(帝湖花园店)等,大约6商超";
        // The listener keeps no per-connection state, so every message lands in the shared
        // messageBuffer.
        callRequest.startSSEConnection(url, new CallRequest.SSEListener() {
            @Override
            public void onOpen() {
                LogUtil.i("tester", "data=连接已建立");
            }

            @Override
            public void onMessage(String data) {
                // The end marker must match exactly and is never appended; a chunk that carries
                // "[complete]" together with other text is shown as ordinary text.
                if ("[complete]".equals(data)) {
                    processCompleteMessage();
                } else {
                    // For example, chunks "Hel" and then "lo" leave the buffer as "Hello", and
                    // each append redraws the whole buffer, not only the new piece.
                    messageBuffer.append(data);
                    updateMessageDisplay();
                }

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(Throwable error, Response response) {

            }
                });
    }


    /**
     * Uses the same listener logic as getUrl1, but always requests a fixed query that is already
     * percent-encoded and ignores the url extra.
     */
    private void getUrl() {
        String url = "https://api.example/api/ai/stream?customer=%E4%BA%A4%E9%80%9A%E4%BE%BF%E5%88%A9&source=%E5%87%BA%E5%94%AE%E6%88%BF%E6%BA%90,%E6%A5%BC%E5%B1%82%E6%80%BB%E9%AB%98:30%E5%B1%82,%E6%A5%BC%E5%B1%82%E4%BD%8D%E7%BD%AE:1%E5%B1%82,%E6%88%BF%E5%B1%8B%E6%88%B7%E5%9E%8B:3%E5%AE%A42%E5%8E%851%E5%8E%A82%E5%8D%AB1%E9%98%B3,%E5%BB%BA%E7%AD%91%E9%9D%A2%E7%A7%AF:105.23m%C2%B2,%E8%A3%85%E4%BF%AE%E7%A8%8B%E5%BA%A6:%E7%B2%BE%E8%A3%85,%E5%87%BA%E5%94%AE%E4%BB%B7%E6%A0%BC:168%E4%B8%87,%E5%87%BA%E5%94%AE%E5%8D%95%E4%BB%B7:15965.02%E5%85%83/%E5%B9%B3&address=%E6%B2%B3%E5%8D%97%E7%9C%81%E9%83%91%E5%B7%9E%E5%B8%82%E6%83%A0%E6%B5%8E%E5%8C%BA&bus=G2%E8%B7%AF,%E8%B4%AD%E7%89%A9%E4%B8%93%E7%BA%BF2%E5%8F%B7%E7%BA%BF,B3%E8%B7%AF%E5%86%85%E7%8E%AF,B3%E8%B7%AF%E5%A4%96%E7%8E%AF,%E5%9B%AD%E5%8D%9A%E5%9B%AD%E5%B8%82%E5%8C%BA4%E5%8F%B7%E7%BA%BF%E7%AD%89,%E5%A4%A7%E7%BA%A642%E6%9D%A1%E7%BA%BF%E8%B7%AF&subway=3%E5%8F%B7%E7%BA%BF&school=%E9%83%91%E5%B7%9E%E5%B8%82%E6%83%A0%E6%B5%8E%E5%8C%BA%E5%8D%9A%E7%9D%BF%E5%B9%BC%E5%84%BF%E5%9B%AD,%E9%83%91%E5%B7%9E%E5%B8%82%E8%93%93%E8%95%BE%E5%B9%BC%E5%84%BF%E5%9B%AD(%E4%B8%B0%E4%B9%90%E8%B7%AF),%E6%B2%B3%E5%8D%97%E7%9C%81%E5%AE%9E%E9%AA%8C%E4%B8%AD%E5%AD%A6%E6%80%9D%E8%BE%BE%E5%A4%96%E5%9B%BD%E8%AF%AD%E5%B0%8F%E5%AD%A6,%E9%83%91%E5%B7%9E%E5%B8%82%E6%83%A0%E6%B5%8E%E5%8C%BA%E6%9E%9C%E6%9E%9C%E8%B4%9D%E8%B4%9D%E5%B9%BC%E5%84%BF%E5%9B%AD,%E8%A3%95%E5%8D%8E%E6%96%87%E6%B1%87%E5%B9%BC%E5%84%BF%E5%9B%AD%E7%AD%89,%E5%A4%A7%E7%BA%A666%E5%AD%A6%E6%A0%A1&hospital=%E6%83%A0%E6%B5%8E%E7%A4%BE%E5%8C%BA%E5%8D%AB%E7%94%9F%E6%9C%8D%E5%8A%A1%E7%AB%99,%E9%83%91%E5%B7%9E%E5%B8%82%E5%85%B4%E9%9A%86%E7%A4%BE%E5%8C%BA%E5%8D%AB%E7%94%9F%E6%9C%8D%E5%8A%A1%E7%AB%99,%E6%B2%B3%E5%8D%97%E7%9C%81%E6%96%B0%E5%86%9C%E5%90%88%E5%8C%BB%E7%96%97%E5%AE%9A%E7%82%B9%E5%8C%BB%E9%99%A2,%E9%83%91%E5%B7%9E%E4%BC%97%E7%94%9F%E5%8C%BB%E9%99%A2,%E5%90%8C%E4%B9%90%E7%A4%BE%E5%8C%BA%E5%8D%AB%E7%94%9F%E6%9C%8D%E5%8A%A1%E7%AB%99%E7%AD%89,%E5%A4%A7%E7%BA%A611%E5%8C%BB%E9%99%A2&supermarket=%E7%99%BE%E4%BD%B3%E8%B6%85%E7%BA%A7%E5%B8%82%E5%9C%BA(%E4%B8%B0%E5%8D%8E%E8%B7%AF%E5%BA%97),%E5%B1%88%E8%87%A3%E6%B0%8F(%E7%80%9A%E6%B5%B7%E6%B5%B7%E5%B0%9A%E5%BA%97)";

        callRequest.startSSEConnection(url, new CallRequest.SSEListener() {
            @Override
            public void onOpen() {
                LogUtil.i("tester", "data=连接已建立");
            }

            @Override
            public void onMessage(String data) {
                if ("[complete]".equals(data)) {
                    processCompleteMessage();
                } else {
                    messageBuffer.append(data);
                    updateMessageDisplay();
                }

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onError(Throwable error, Response response) {

            }
        });
    }

    /**
     * runOnUiThread makes setText run on the main thread whichever thread delivered the chunk. The
     * buffer is read when the posted code runs, so it may already include chunks appended after
     * this call.
     */
    private void updateMessageDisplay() {
        runOnUiThread(() -> {
            LogUtil.i("tester", "mess=" + messageBuffer.toString());
            tvMessages.setText(messageBuffer.toString());

        });
    }

    private void processCompleteMessage() {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the stream so chunks no longer arrive for a destroyed activity; this relies on
        // init having created callRequest.
        callRequest.stopSSEConnection();
    }

    @Override
    public void registerEvents() {
        super.registerEvents();
        zanting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only cancels the stream; messageBuffer and the text already shown are kept.
                callRequest.stopSSEConnection();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
