// Stand-in for the com.lzy.okhttputils library (not served by any registry here): a POST whose body is a given
// string (postString), a multipart form when files are among the params, or else a url-encoded form.
package com.lzy.okhttputils.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    private static final MediaType TEXT_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private String content;

    public PostRequest(String url) {
        super(url);
    }

    /** Sends the string itself as the body (text/plain), instead of the params. */
    public PostRequest postString(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected Request generateRequest(String realUrl) {
        return new Request.Builder().url(realUrl).tag(tag).post(generateRequestBody()).build();
    }

    private RequestBody generateRequestBody() {
        if (content != null) {
            return RequestBody.create(TEXT_PLAIN, content);
        }
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                multipart.addFormDataPart(entry.getKey(), value);
            }
        }
        for (Map.Entry<String, List<File>> entry : params.fileParamsMap.entrySet()) {
            for (File file : entry.getValue()) {
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = type == null ? OCTET_STREAM : MediaType.parse(type);
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(mediaType, file));
            }
        }
        return multipart.build();
    }
}
