/*
 * Streams a local file as a raw octet-stream POST and reports the URL the server answers. Progress
 * handler and cancellation signal are pulled out of UploadOptions by reflection and checked after
 * each chunk. The enqueued call's JSON answer decides between onSuccess and onFailure.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Uploads images and videos. The cloud upload hosts are not used: the file is posted to the
 * app's own server (ApiConfig.baseUrl, endpoint "resource/upload" with the key as a query
 * parameter), which stores it and answers its URL. The options' progress handler hears the
 * percentage as the bytes go out and their cancellation signal is polled between chunks; the
 * callback is called on the main thread.
 */
public class QiniuUploader {

    private static final QiniuUploader INSTANCE = new QiniuUploader();

    /**
     * One shared client and one main-thread handler serve every upload, and every callback,
     * progress included, goes through the handler.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static QiniuUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String path, String key, UploadOptions options, UploadCallback callback) {
        File file = new File(path);
        // Either value is null when options is null or the field cannot be read; both are
        // null-checked before use.
        UpProgressHandler progress = option(options, "progressHandler");
        UpCancellationSignal cancel = option(options, "cancellationSignal");
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Kept at least 1 so the ratio never divides by zero; an empty file reads -1 at
                // once and posts no progress. For a 20000-byte file read in full 8192-byte chunks,
                // the posts are 0.4096, 0.8192 and then 1.0.
                long total = Math.max(file.length(), 1);
                long sent = 0;
                try (Source source = Okio.source(file)) {
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        // Flushing each chunk hands it to the connection before progress is
                        // counted, so the percentage follows bytes sent rather than bytes
                        // buffered.
                        sink.flush();
                        sent += n;
                        if (cancel != null && cancel.isCancelled()) {
                            // Throwing from writeTo aborts the call, which then reaches onFailure.
                            throw new IOException("upload cancelled");
                        }
                        if (progress != null) {
                            double percent = (double) sent / total;
                            main.post(() -> progress.progress(key, percent));
                        }
                    }
                }
            }
        };
        // The path is resolved like a relative link, so a base path ending in a slash keeps its
        // last segment and one without has it replaced. The key is encoded as a query parameter.
        HttpUrl url = HttpUrl.get(ApiConfig.baseUrl).newBuilder("resource/upload").addQueryParameter("key", key).build();
        Request request = new Request.Builder().url(url).header("satoken", AppPreferences.getSaToken()).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::onFailure);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs a JSON object with code 200 and a string data field. An empty or
                // non-JSON body or a missing field throws a RuntimeException or leaves fileUrl
                // null, and either ends in onFailure.
                String answer = response.body() == null ? "" : response.body().string();
                String fileUrl = null;
                try {
                    JsonObject json = JsonParser.parseString(answer).getAsJsonObject();
                    if (json.get("code").getAsInt() == 200) {
                        fileUrl = json.get("data").getAsString();
                    }
                } catch (RuntimeException ignored) {
                    // not the server's answer: a failure
                }
                String result = fileUrl;
                main.post(() -> {
                    if (result != null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onFailure();
                    }
                });
            }
        });
    }

    /**
     * A field of the SDK's options, which keeps them package-private.
     */
    @SuppressWarnings("unchecked")
    private static <T> T option(UploadOptions options, String name) {
        // Reads the named field; a null options or an unreadable field yields null instead of
        // throwing.
        if (options == null) {
            return null;
        }
        try {
            Field field = UploadOptions.class.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(options);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
