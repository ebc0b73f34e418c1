/*
 * Wraps Gson deserialization: a fresh Gson on each call turns JSON text into an object of a given
 * class or Type, or into a List of a given element class.
 */
package com.soldania.partner.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class GsonUtils {
    /**
     * 按指定Type解析JSON,示例:<br/>
     * Type type = new TypeToken&lt;List&lt;Bean&gt;&gt;() {}.getType();<br/>
     * List&lt;Bean&gt; list = GsonUtils.fromJson(json, type);<br/>
     */
    public static <T> T fromJson(String json, Type classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    public static <T> T parseObject(String json, Class<T> beanClass) {
        Gson gson = new Gson();
        T result = gson.fromJson(json, beanClass);
        return result;
    }

    public static <T> List<T> parseList(String json, Class<T> beanClass) {
        Gson gson = new Gson();
        // getParameterized builds the List<beanClass> type at runtime, so the elements come back
        // as beanClass instances and not as Gson's default maps.
        List<T> result = gson.fromJson(json, TypeToken.getParameterized(List.class, beanClass).getType());
        return result;
    }
}
