// Stand-in for the com.lzy.okhttputils library (not served by any registry here): request parameters as the
// app builds them (text fields in urlParamsMap, which toolkit.OkHttpUtil reads, and files for multipart posts).
package com.lzy.okhttputils.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {

    /** Text fields, in the order they were put; a put replaces an earlier value of the same key. */
    public LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    /** File fields, sent as parts of a multipart body. */
    public LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        List<String> values = new ArrayList<>();
        values.add(value == null ? "" : value);
        urlParamsMap.put(key, values);
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        fileParamsMap.put(key, files);
    }

    public void put(HttpParams params) {
        if (params != null) {
            urlParamsMap.putAll(params.urlParamsMap);
            fileParamsMap.putAll(params.fileParamsMap);
        }
    }
}
