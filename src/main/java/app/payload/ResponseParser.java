package app.payload;

import java.io.BufferedReader;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a log-upload response body: the wait the server asks for ("next_request_wait_millis"). */
public final class ResponseParser {
    public final long waitMillis;

    private ResponseParser(long waitMillis) {
        this.waitMillis = waitMillis;
    }

    public static ResponseParser parse(BufferedReader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }
        try {
            String body = sb.toString().trim();
            if (body.isEmpty()) {
                return new ResponseParser(0);
            }
            JSONObject json = new JSONObject(body);
            return new ResponseParser(json.optLong("next_request_wait_millis", 0));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
