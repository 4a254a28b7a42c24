package com.evvelia.kww.data.source.remote.retrofit.utils;

import com.google.gson.Gson;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Turns a map of request parameters into a JSON request body.
 */
public class RequestUtils {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static RequestBody getRequestBody(HashMap<String, String> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }

    /**
     * Values keep their JSON types, so numbers are sent as numbers.
     */
    public static RequestBody getObjectRequestBody(HashMap<String, Object> params) {
        return RequestBody.create(JSON, new Gson().toJson(params));
    }
}
