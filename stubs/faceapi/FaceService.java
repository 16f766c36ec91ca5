// Stand-in for the face service the face SDK calls (its liveness and match-faces HTTP API), which
// can't be had: a plain HTTP server on 127.0.0.1 (a free port; url() names it). POST
// /api/v2/liveness/start opens a transaction (T1, T2, ...) and answers {"code":0,"transactionId",
// "tag"}; POST /api/v2/liveness?transactionId= judges the uploaded capture: {"code":0,"status":0}
// (passed) when it is an image that shows something, status 1 for a blank or unreadable one, code 231
// for a transaction it never opened; video uploads are taken (204). POST /api/match compares the faces
// of the images it is sent ({"images":[{"type","data":Base64}]}) and answers {"code":0,"results":
// [{"firstIndex","secondIndex","similarity"}]}: the correlation (0 to 1) of their grey thumbnails.
package faceapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceService implements AutoCloseable {
    /** Thumbnails are SIDE x SIDE grey levels. */
    private static final int SIDE = 16;
    /** The least spread of grey levels (standard deviation) of a capture that shows something. */
    private static final double MIN_SPREAD = 8;

    private final HttpServer server;
    private final Map<String, String> transactions = new ConcurrentHashMap<>();
    private final AtomicInteger opened = new AtomicInteger();

    public FaceService() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String answer;
        int status;
        try {
            answer = answer(exchange.getRequestURI().toString(), body);
            status = answer == null ? 204 : 200;
        } catch (IOException | JSONException | RuntimeException e) {
            answer = "{\"message\":" + JSONObject.quote(String.valueOf(e.getMessage())) + "}";
            status = 500;
        }
        byte[] out = answer == null ? new byte[0] : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, status == 204 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The JSON answer to a POST of body to target (path and query); null for no content. */
    protected String answer(String target, byte[] body) throws IOException, JSONException {
        String path = target.split("\\?")[0];
        String query = target.contains("?") ? target.substring(target.indexOf('?') + 1) : "";
        if (path.endsWith("/video") || path.equals("/api/liveness")) {
            return null;
        }
        if (path.equals("/api/v2/liveness/start")) {
            String id = "T" + opened.incrementAndGet();
            String tag = new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("tag");
            transactions.put(id, tag.isEmpty() ? id : tag);
            return new JSONObject().put("code", 0).put("transactionId", id).put("tag", transactions.get(id)).toString();
        }
        if (path.equals("/api/v2/liveness")) {
            String id = query.startsWith("transactionId=") ? query.substring("transactionId=".length()) : "";
            if (!transactions.containsKey(id)) {
                return new JSONObject().put("code", 231).toString();
            }
            double[] capture = thumbnail(body);
            return new JSONObject().put("code", 0).put("status", capture != null && spread(capture) >= MIN_SPREAD ? 0 : 1).toString();
        }
        if (path.equals("/api/match")) {
            JSONArray images = new JSONObject(new String(body, StandardCharsets.UTF_8)).getJSONArray("images");
            double[][] faces = new double[images.length()][];
            for (int i = 0; i < faces.length; i++) {
                faces[i] = thumbnail(Base64.getMimeDecoder().decode(images.getJSONObject(i).getString("data")));
                if (faces[i] == null) {
                    return new JSONObject().put("code", 231).put("message", "image " + i + " can't be read").toString();
                }
            }
            JSONArray results = new JSONArray();
            for (int i = 0; i < faces.length; i++) {
                for (int j = i + 1; j < faces.length; j++) {
                    results.put(new JSONObject().put("firstIndex", i).put("secondIndex", j).put("similarity", similarity(faces[i], faces[j])));
                }
            }
            return new JSONObject().put("code", 0).put("results", results).toString();
        }
        throw new IOException("no such request: " + path);
    }

    /** The image's grey levels averaged over a SIDE x SIDE grid; null when it can't be read. */
    private static double[] thumbnail(byte[] data) throws IOException {
        BufferedImage image = data.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            return null;
        }
        int w = image.getWidth(), h = image.getHeight();
        double[] grey = new double[SIDE * SIDE];
        for (int cy = 0; cy < SIDE; cy++) {
            for (int cx = 0; cx < SIDE; cx++) {
                int x0 = cx * w / SIDE, x1 = Math.max(x0 + 1, (cx + 1) * w / SIDE);
                int y0 = cy * h / SIDE, y1 = Math.max(y0 + 1, (cy + 1) * h / SIDE);
                double sum = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        int rgb = image.getRGB(x, y);
                        sum += 0.299 * (rgb >> 16 & 0xff) + 0.587 * (rgb >> 8 & 0xff) + 0.114 * (rgb & 0xff);
                    }
                }
                grey[cy * SIDE + cx] = sum / ((x1 - x0) * (y1 - y0));
            }
        }
        return grey;
    }

    private static double mean(double[] values) {
        double sum = 0;
        for (double v : values) {
            sum += v;
        }
        return sum / values.length;
    }

    private static double spread(double[] values) {
        double m = mean(values), sum = 0;
        for (double v : values) {
            sum += (v - m) * (v - m);
        }
        return Math.sqrt(sum / values.length);
    }

    /** The correlation of the two thumbnails' grey levels, 0 when it is negative or either is blank. */
    private static double similarity(double[] a, double[] b) {
        double ma = mean(a), mb = mean(b), ab = 0, aa = 0, bb = 0;
        for (int i = 0; i < a.length; i++) {
            ab += (a[i] - ma) * (b[i] - mb);
            aa += (a[i] - ma) * (a[i] - ma);
            bb += (b[i] - mb) * (b[i] - mb);
        }
        return aa == 0 || bb == 0 ? 0 : Math.max(0, ab / Math.sqrt(aa * bb));
    }
}
