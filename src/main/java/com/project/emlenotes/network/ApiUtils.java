/*
 * Builds one Retrofit client for the backend at BASE_URL and hands out ApiInterface proxies made
 * from it. getAPIService goes through getClient, which builds the client on first use and reuses
 * it afterwards. Replies are read by a lenient Gson, and interface methods may return RxJava 2
 * types.
 */
package com.project.emlenotes.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializer;

import org.json.JSONObject;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {

    /**
     * The backend address, read from the system property emle.base_url when the class loads.
     */
    public static final String BASE_URL = System.getProperty("emle.base_url", "http://127.0.0.1:8080/v2/");

    public static final String[] allowedEmails = {};

    /**
     * Built lazily by getClient and kept for the life of the process.
     */
    private static Retrofit retrofit;

    public static ApiInterface getAPIService() {
        return getClient().create(ApiInterface.class);
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and build two
     * clients. Retrofit rejects a base URL whose path does not end in a slash, so a bad
     * emle.base_url fails here on the first call, not when the class loads.
     */
    private static synchronized Retrofit getClient() {
        if (retrofit == null) {
            // A JSONObject body is sent as the JSON text it holds.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .registerTypeAdapter(JSONObject.class,
                            (JsonSerializer<JSONObject>) (src, typeOfSrc, context) -> JsonParser.parseString(src.toString()))
                    .create();
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient.Builder().build())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
