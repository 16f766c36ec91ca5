package api;

import android.util.Log;

import app.liveness.ApiError;
import capture.HttpResult;
import handling.ErrorHandler;
import parsing.ResponseParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A call to the face service at baseUrl. post sends the body with the given headers and waits for
 * the answer; a JSON answer is checked by parseResult (format) and parseError (the server's error
 * code) before it counts as a success.
 */
public abstract class ApiRequest {
    public final String baseUrl;
    public final ResponseParser responseParser;
    public final ErrorHandler errorHandler;

    public ApiRequest(String baseUrl, ResponseParser responseParser, ErrorHandler errorHandler) {
        this.baseUrl = baseUrl;
        this.responseParser = responseParser;
        this.errorHandler = errorHandler;
    }

    public abstract ApiError parseResult(JSONObject json);

    public abstract Exception parseError(JSONObject json);

    public HttpResult post(String url, Map headers, byte[] body) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                connection.setRequestProperty(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
            OutputStream out = connection.getOutputStream();
            if (body != null) {
                out.write(body);
            }
            out.close();
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = in == null ? "" : new String(readAll(in), "UTF-8");
            if (status < 200 || status >= 300) {
                return new HttpResult(text, new ApiError(3, "HTTP " + status + ": " + text), status);
            }
            if (!text.isEmpty()) {
                JSONObject json;
                try {
                    json = new JSONObject(text);
                } catch (JSONException e) {
                    return new HttpResult(text, new ApiError(4, e.getMessage()), status);
                }
                ApiError formatError = parseResult(json);
                if (formatError != null) {
                    return new HttpResult(text, formatError, status);
                }
                Exception serverError = parseError(json);
                if (serverError != null) {
                    return new HttpResult(text, new ApiError(2, serverError), status);
                }
            }
            return new HttpResult(text, null, status);
        } catch (IOException e) {
            Log.w("FaceSDK", "Request to " + url + " failed", e);
            return new HttpResult(null, new ApiError(1, String.valueOf(e.getMessage())), 0);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        in.close();
        return buffer.toByteArray();
    }
}
