// Stand-in for the RongCloud IM library (io.rong, not served by any registry here): an image
// message body ("RC:ImgMsg") holding a thumbnail URI, the local image URI and an optional Base64
// copy; encodes to and from JSON bytes. Nothing is uploaded.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.MessageTag;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MessageContent {

    private Uri thumUri;
    private Uri localUri;
    private String base64;

    protected ImageMessage() {
    }

    public ImageMessage(byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            thumUri = parse(json.optString("thumUri", null));
            localUri = parse(json.optString("localUri", null));
            base64 = json.optString("content", null);
        } catch (JSONException e) {
            throw new IllegalArgumentException("not an image message: " + e.getMessage(), e);
        }
    }

    private static Uri parse(String value) {
        return value == null ? null : Uri.parse(value);
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) {
        ImageMessage message = new ImageMessage();
        message.thumUri = thumUri;
        message.localUri = localUri;
        return message;
    }

    public Uri getThumUri() {
        return thumUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            if (thumUri != null) {
                json.put("thumUri", thumUri.toString());
            }
            if (localUri != null) {
                json.put("localUri", localUri.toString());
            }
            if (base64 != null) {
                json.put("content", base64);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public static final Parcelable.Creator<ImageMessage> CREATOR = new Parcelable.Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) {
            return new ImageMessage(source.createByteArray());
        }

        @Override
        public ImageMessage[] newArray(int size) {
            return new ImageMessage[size];
        }
    };

    @Override
    public String toString() {
        return "ImageMessage{thumUri=" + thumUri + ", localUri=" + localUri + "}";
    }
}
