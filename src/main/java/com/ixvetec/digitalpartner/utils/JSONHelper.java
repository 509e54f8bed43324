/*
 * Wraps Gson to convert between JSON strings and beans, arrays or lists. A new Gson instance is
 * created on each call. parse2List goes through parse2Array and wraps the resulting array as a
 * List.
 */
package com.ixvetec.digitalpartner.utils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JSONHelper {

    public static <T> T parse2Bean(String pJString, Class<T> pClass) {
        return (T) (new Gson()).fromJson(pJString, pClass);
    }

    public static <T> String parse2String(T pBean) {
        return new Gson().toJson(pBean);
    }

    public static <T> T[] parse2Array(String pJString, Class<T[]> pClass) {
        return (T[]) (new Gson()).fromJson(pJString, pClass);
    }

    public static <T> List<T> parse2List(String pJString, Class<T[]> pClass) {
        // A null input or the literal text "null" yields an empty ArrayList instead of being
        // parsed.
        if (pJString == null || "null".equals(pJString)) {
            return new ArrayList<>();
        }
        T[] parse2Array = parse2Array(pJString, pClass);
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on the
        // result throws UnsupportedOperationException.
        List<T> parse2List = Arrays.asList(parse2Array);
        return parse2List;
    }

}
