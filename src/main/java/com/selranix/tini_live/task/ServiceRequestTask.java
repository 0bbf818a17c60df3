package com.selranix.tini_live.task;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selranix.tini_live.entity.WebServiceResultEntity;
import com.selranix.tini_live.net.EntityCallback;
import com.selranix.tini_live.net.ServerSetting;
import com.selranix.tini_live.util.SoapClient2;

import java.util.HashMap;

/**
 * One call of a SOAP method whose parameters travel together as JSON in one strJson property
 * (util.SoapClient2), run off the main thread. The method's result is a WebServiceResultEntity as
 * JSON, its Result again JSON text. The EntityCallback hears onStart before the call, then
 * dispatchResult and onFinish. No reply gives an unsuccessful entity.
 */
public class ServiceRequestTask extends AsyncTask<Void, Void, WebServiceResultEntity> {

    /** The value of the header's Json element: the parameters are posted as JSON. */
    static final String POST_TYPE = "1";

    private final String url;
    private final HashMap<String, Object> params;
    private final String method;
    private final EntityCallback callback;

    public ServiceRequestTask(String url, HashMap<String, Object> params, String method, EntityCallback callback) {
        this.url = url;
        this.params = params;
        this.method = method;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onStart();
    }

    @Override
    protected WebServiceResultEntity doInBackground(Void... nothing) {
        // Null params send a null strJson.
        String json = params == null ? null : new Gson().toJson(params);
        // ServerSetting.url is applied on every call, so a changed server setting takes effect on
        // the next request.
        String text = SoapTask.resultText(SoapClient2.callSoapService(ServerSetting.url(url), method, json,
                SoapTask.NAMESPACE, POST_TYPE));
        WebServiceResultEntity result = null;
        try {
            // Parsed through the raw class, so Result is left as Gson's plain reading of the JSON
            // for EntityCallback to convert. JsonSyntaxException is a JsonParseException and is
            // caught here too.
            result = text == null ? null : new Gson().fromJson(text, WebServiceResultEntity.class);
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        // The callback never receives null: no reply and unparsable text both become the NO_REPLY
        // failure.
        return result == null ? new WebServiceResultEntity(false, SoapTask.NO_REPLY) : result;
    }

    @Override
    protected void onPostExecute(WebServiceResultEntity result) {
        // The result is dispatched before onFinish, so onFinish can rely on the result being
        // handled.
        callback.dispatchResult(result);
        callback.onFinish();
    }
}
