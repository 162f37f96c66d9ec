/*
 * A chat message type that carries a content text and an optional extra, serialized as a UTF-8
 * JSON object with the keys "content" and "extra". encode() and the byte-array constructor are
 * inverse halves of the same format. The Parcelable path reuses them: writeToParcel stores the
 * encoded bytes and CREATOR reads them back through the byte constructor. A new field must
 * therefore be added to encode() and to the byte constructor together, or it is lost in both
 * transports.
 */
package com.zalneno.bigdata.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息: a text body with an optional extra, stored and counted as unread.
 */
@MessageTag(value = "app:custom", flag = MessageTag.ISCOUNTED)
public class CustomizeMessage extends MessageContent {

    private String content;
    private String extra;

    public CustomizeMessage() {
    }

    /**
     * Bad JSON leaves content as "" and extra as null. A missing "content" key also gives "", and
     * a missing "extra" key gives null, not "".
     */
    public CustomizeMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content", "");
            extra = json.has("extra") ? json.optString("extra") : null;
        } catch (JSONException e) {
            content = "";
        }
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            // A null content is written as "", so decoding never sees a missing key; a null extra
            // is left out of the JSON entirely.
            json.put("content", content == null ? "" : content);
            if (extra != null) {
                json.put("extra", extra);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same bytes the network form uses, so a parcelled message decodes exactly as a
        // received one.
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<CustomizeMessage> CREATOR = new Parcelable.Creator<CustomizeMessage>() {
        @Override
        public CustomizeMessage createFromParcel(Parcel source) {
            return new CustomizeMessage(source.createByteArray());
        }

        @Override
        public CustomizeMessage[] newArray(int size) {
            return new CustomizeMessage[size];
        }
    };
}
