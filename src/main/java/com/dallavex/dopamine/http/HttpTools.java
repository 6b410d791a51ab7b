/*
 * Builds request signatures from parameter maps and merges device info into request parameters.
 */
package com.dallavex.dopamine.http;

import android.content.Context;

import com.dallavex.dopamine.tools.utils.PhoneInfo;

import java.util.Arrays;
import java.util.Map;

public class HttpTools {

    public static HttpSignature SigInfo(Map<String, Object> map) {
        HttpSignature sig = new HttpSignature();
        StringBuilder strSig = new StringBuilder();
        Object[] name = map.keySet().toArray();

        // Sorting makes the signature independent of map order, so keys must be mutually
        // comparable; e.g. {b=2, a=1} concatenates to "a1b2" before salting and hashing.
        Arrays.sort(name);
        for (Object key : name) {
            strSig.append(key);
            strSig.append(map.get(key));
        }
        sig.putSig(EncryptUtils.signature(strSig.toString()));

        return sig;
    }

    /**
     * 把系统手机信息参数添加进接口参数
     *
     * @param context
     * @param urlParams
     * @return urlParams
     */
    public static Map Params(Context context, Map urlParams) {

        // Device entries overwrite any caller entries with the same key.
        urlParams.putAll(PhoneInfo.getSystemInfo(context));
        return urlParams;
    }

}
