package com.selranix.tini_live.task;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selranix.tini_live.api.ResultCallback;
import com.selranix.tini_live.api.ResultListener;
import com.selranix.tini_live.entity.WebServiceResult;
import com.selranix.tini_live.net.ServerSetting;
import com.selranix.tini_live.util.SoapClient;

import org.tini.ksoap2.serialization.SoapObject;

import java.util.HashMap;

/**
 * One call of a SOAP method whose parameters travel one property each (util.SoapClient), run off the
 * main thread. The method's result is a WebServiceResult as JSON. A ResultListener hears
 * onStateChanged(requestCode) before the call, then onResult(result, requestCode) and
 * onFailed(requestCode) when it ends, whatever the outcome: the screens close their progress UI in
 * onFailed. A ResultCallback hears onStart, handleResult and onFinish. No reply gives an
 * unsuccessful result.
 */
public class SoapTask extends AsyncTask<Void, Void, WebServiceResult> {

    /** The namespace of the services; the SOAP action is this followed by the method name. */
    public static final String NAMESPACE = "http://tempuri.org/";
    /**
     * The message of the unsuccessful result returned when there is no reply or the reply is not
     * valid JSON.
     */
    static final String NO_REPLY = "网络连接失败，请稍后重试";

    private final String url;
    private final HashMap<String, Object> params;
    private final String method;
    private final ResultListener listener;
    private final ResultCallback callback;
    private final int requestCode;

    public SoapTask(String url, HashMap<String, Object> params, String method, ResultListener listener,
                    Context context, int requestCode) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.listener = listener;
        this.callback = null;
        this.requestCode = requestCode;
    }

    public SoapTask(String url, HashMap<String, Object> params, String method, ResultCallback callback) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.listener = null;
        this.callback = callback;
        // A ResultCallback is never given a request code, so -1 only fills the field.
        this.requestCode = -1;
    }

    /** The JSON text of the method's result, or null when there was no reply. */
    static String resultText(SoapObject response) {
        // A response with no properties counts as no reply, the same as null.
        if (response == null || response.getPropertyCount() == 0) {
            return null;
        }
        // Only the first property is read. A null property becomes the text "null", which Gson
        // turns into no result.
        return String.valueOf(response.getProperty(0));
    }

    @Override
    protected void onPreExecute() {
        // listener is set only by the first constructor and callback only by the second, so this
        // picks the path the task was built for.
        if (listener != null) {
            listener.onStateChanged(requestCode);
        } else {
            callback.onStart();
        }
    }

    @Override
    protected WebServiceResult doInBackground(Void... nothing) {
        String text = resultText(SoapClient.callSoap(ServerSetting.url(url), method, params, NAMESPACE));
        WebServiceResult result = null;
        try {
            // Malformed JSON is logged and treated like no reply. onPostExecute therefore always
            // gets a result and never null.
            result = text == null ? null : new Gson().fromJson(text, WebServiceResult.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return result == null ? new WebServiceResult(false, NO_REPLY) : result;
    }

    @Override
    protected void onPostExecute(WebServiceResult result) {
        if (listener != null) {
            listener.onResult(result, requestCode);
            // This runs after onResult even on success. The screens close their progress UI here,
            // so it must keep its place.
            listener.onFailed(requestCode);
        } else {
            callback.handleResult(result);
            callback.onFinish();
        }
    }
}
