// Stand-in for the carrier one-key login SDK's ParamJoiner (com.mobile.auth.utils): turns the JSON object of request
// parameters into URL-encoded key=value pairs joined by the separator; text that is no JSON object gives "".
package com.mobile.auth.utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;

public class ParamJoiner {

    public static String join(String json, String separator) {
        StringBuilder joined = new StringBuilder();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (joined.length() > 0) {
                    joined.append(separator);
                }
                joined.append(URLEncoder.encode(key, "utf-8")).append('=')
                        .append(URLEncoder.encode(object.getString(key), "utf-8"));
            }
        } catch (JSONException | UnsupportedEncodingException e) {
            return "";
        }
        return joined.toString();
    }
}
