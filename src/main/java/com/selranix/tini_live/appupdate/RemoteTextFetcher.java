/*
 * Reads an HTTP text response from the address ServerSetting.url builds for a path and returns it
 * as one string.
 */
package com.selranix.tini_live.appupdate;

import com.selranix.tini_live.net.ServerSetting;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 远程字符串读取器
 */
public class RemoteTextFetcher {

    private URL url = null;

    /*
     * 获取远程字符串
     */
    public String fetchText(String serverPath) {
        StringBuffer fetchedText = new StringBuffer();
        BufferedReader br = null;
        try {
            url = new URL(ServerSetting.url(serverPath));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(2000);
            br = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line;
            // Lines are appended without separators, so a multi-line response comes back joined
            // into a single line.
            while ((line = br.readLine()) != null) {
                fetchedText.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fetchedText.toString();
    }

}
