/*
 * Sends a request as an HTTP POST and returns its status code with the response stream. execute
 * moves the request's params onto the URL as query parameters, sets method, headers and timeouts,
 * connects, then has writeParams stream the body bundle as UTF-8 form data; the status code picks
 * the normal or error stream handed to a StreamTextReader.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public final class HttpPostExecutor implements HttpExecutor {

    /**
     * Builds key=value pairs joined by '&', each side URL-encoded as UTF-8, in the bundle's key
     * order; a body {a="x y", b=1} is written as a=x+y&b=1, and an empty body writes zero bytes.
     */
    public static void writeParams(OutputStream os, HttpRequest request) {
        Bundle bundle = request.getBody();
        // 拼接参数
        StringBuilder sb = new StringBuilder();
        boolean notFirst = false;
        for (String key : bundle.keySet()) {
            if (notFirst) {
                sb.append("&");
            } else {
                notFirst = true;
            }
            Object value = bundle.get(key);
            // String.valueOf turns a null value into the text null, so a null entry is sent as
            // that word rather than skipped.
            String v = String.valueOf(value);
            try {
                sb.append(URLEncoder.encode(key, "UTF-8")).append("=").append(URLEncoder.encode(v, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        //写入参数到请求中
        DataOutputStream out;
        try {
            out = new DataOutputStream(os);
            out.write(sb.toString().getBytes("UTF-8"));
            // Closing the wrapper also closes the connection's output stream, which ends the body
            // before the response code is read.
            out.close();
        } catch (IOException e) {
            throw throwUnchecked(e);
        }
    }

    public static void addHeaders(HttpURLConnection conn, Bundle params) {
        for (String key : params.keySet()) {
            conn.addRequestProperty(key, String.valueOf(params.get(key)));
        }
    }

    @Override
    public final HttpResponse execute(HttpRequest request) throws IOException {
        String baseUrl = request.getUrl();
        Bundle params = request.getParams();
        // Query parameters are added only when params is non-empty and the URL is non-empty;
        // otherwise the URL is used unchanged.
        if (params != null && params.size() != 0 && !TextUtils.isEmpty(baseUrl)) {
            Uri uri = Uri.parse(baseUrl);

            if (params != null && !params.isEmpty()) {
                Uri.Builder builder = uri.buildUpon();
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, String.valueOf(params.get(key)));
                }
                uri = builder.build();
            }

            if (uri != null) {
                baseUrl = uri.toString();
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(baseUrl).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setRequestProperty("Charset", "UTF-8");

            Bundle headers = new Bundle();
            headers.putString("Content-Type", "application/x-www-form-urlencoded");

            addHeaders(conn, headers);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setReadTimeout(request.getReadTimeout());
            conn.setConnectTimeout(request.getConnectTimeout());

            conn.connect();
            writeParams(conn.getOutputStream(), request);
            // 获取 response
            int statusCode = conn.getResponseCode();
            // Only status 200 reads the normal input stream; any other code, including other 2xx
            // codes, reads the error stream.
            InputStream in = statusCode == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
            return new StreamTextReader(statusCode, in);
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure is rethrown unchecked, carrying only the original message.
            throw throwUnchecked(new Throwable(e.getMessage()));
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable throwable) throws T {
        // T is erased, so the cast is unchecked and the original Throwable is thrown as is; the
        // declared RuntimeException return type only lets callers write throw throwUnchecked(e).
        throw (T) throwable;
    }
}
