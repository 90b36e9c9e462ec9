/*
 * Base for the API services: holds the base URL and project id, hands out the shared OkHttp client
 * from OkHttpSingleton, and builds authenticated GET requests. Subclasses pass an endpoint path to
 * createRequest and run the result on getClient().
 */
package com.oblerel.andro.monitor.blockchain;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public class BFBaseService {

    private static final String TAG = BFBaseService.class.getSimpleName();
    private static final String PROJECT_ID_PARAM = "project_id";


    /**
     * Set only in the constructor; no setters exist.
     */
    private String baseUrl, projectId;
    protected static final String UTF_8 = "UTF-8";

    public BFBaseService(String baseUrl, String projectId) {
        this.baseUrl = baseUrl;
        this.projectId = projectId;
        Log.d(TAG, "BF URL : " + baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getProjectId() {
        return projectId;
    }

    public OkHttpClient getClient() {
        return OkHttpSingleton.getInstance().getClient();
    }

    /**
     * create complete request to BF API
     * @param param - string, example: /epochs/latest
     * @return complete request, example: https://cardano-mainnet.blockfrost.io/api/v0/epochs/latest
     */
    public Request createRequest(String param){
        // The URL is plain string concatenation, so param must begin with "/" to follow a base
        // such as ".../api/v0". The project id travels as the "project_id" header.
        Request request = new Request.Builder()
                .url(getBaseUrl() + param)
                .addHeader(PROJECT_ID_PARAM, getProjectId())
                .get()
                .build();
        Log.v(TAG, request.toString());
        return request;
    }
}
