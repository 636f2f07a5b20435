/*
 * Holds the server address settings: an id plus base and resource URLs, each with a test variant.
 * saveServerIp copies them into an in-memory ServerIP and writes each field to the
 * "SERVER_IP_SHARED" preference store. getServerIp rebuilds that object from the store on first
 * use, and every URL getter reads through it.
 */
package com.company.lepayTeacher.model.session;

import android.content.Context;

import com.company.lepayTeacher.model.entity.ServerIP;

public final class ServerIpStore {
    private Context context;
    private static ServerIpStore instance;
    private ServerIP serverIp;

    private ServerIpStore(Context context) {
        this.context = context;
    }

    /**"单例模式"
     * 单例模式:保证任何情况下都绝对只有一个实例
    */
    public static ServerIpStore getInstance(Context context) {
        // The lock is taken on every call. The first context passed is kept for the life of the
        // process.
        synchronized (ServerIpStore.class) {
            if (instance == null) {
                instance = new ServerIpStore(context);
            }
        }

        return instance;
    }

    /**
     * Copies the fields into a new object rather than keeping the caller's instance, so later
     * changes to the argument do not reach the cached value.
     */
    public void saveServerIp(ServerIP serverIP) {

        serverIp = new ServerIP();

        serverIp.setId(serverIP.getId());
        serverIp.setApiBaseUrl(serverIP.getApiBaseUrl());
        serverIp.setApiBaseUrlTest(serverIP.getApiBaseUrlTest());
        serverIp.setApiResourceUrl(serverIP.getApiResourceUrl());
        serverIp.setApiResourceUrlTest(serverIP.getApiResourceUrlTest());

        PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "SERVER_IP_SHARED");

        preferenceStore.put("TAG_ID", serverIP.getId());
        preferenceStore.put("TAG_API_BASEURL", serverIP.getApiBaseUrl());
        preferenceStore.put("TAG_API_BASEURL_TEST", serverIP.getApiBaseUrlTest());
        preferenceStore.put("TAG_API_RESOURCE", serverIP.getApiResourceUrl());
        preferenceStore.put("TAG_API_RESOURCE_TEST", serverIP.getApiResourceUrlTest());

    }

    public ServerIP getServerIp() {

        // Once loaded, the object is reused. Only saveServerIp replaces it, so preference changes
        // made any other way are not seen.
        if (serverIp == null) {
            serverIp = new ServerIP();

            PreferenceStore preferenceStore = PreferenceStore.getInstance(context, "SERVER_IP_SHARED");

            // Defaults apply key by key when nothing is saved: id 1, built-in base URLs, and empty
            // resource URLs.
            serverIp.setId(preferenceStore.get("TAG_ID", 1));
            serverIp.setApiBaseUrl(preferenceStore.get("TAG_API_BASEURL", "https://api.school-service.example/index.php/"));
            serverIp.setApiBaseUrlTest(preferenceStore.get("TAG_API_BASEURL_TEST", "http://203.0.113.10:7005/"));
            serverIp.setApiResourceUrl(preferenceStore.get("TAG_API_RESOURCE", ""));
            serverIp.setApiResourceUrlTest(preferenceStore.get("TAG_API_RESOURCE_TEST", ""));
        }

        return serverIp;
    }

    private String fetchBaseUrl(){

        return getServerIp().getApiBaseUrl();
    }

    private String fetchResourceUrl(){

        return getServerIp().getApiResourceUrl();
    }

    public String getBaseUrl(){

        return fetchBaseUrl();
    }

    public String getResourceUrl() {

        return fetchResourceUrl();
    }


}
