// Stand-in for the school server: on 127.0.0.1, answers each API path with the JSON given for it, 404 otherwise, and records every request.
package schoolserver;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class SchoolServerStub implements Closeable {

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String path;
        public final String body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();

    public SchoolServerStub() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = pathOf(request.getPath());
                requests.add(new Request(request.getMethod(), path, request.getBody().readUtf8()));
                String json = answers.get(path);
                if (json == null) {
                    return new MockResponse().setResponseCode(404);
                }
                return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(json);
            }
        });
    }

    /** The API path without the leading slash and the query: "teachers/login". */
    static String pathOf(String requestPath) {
        String path = requestPath == null ? "" : requestPath;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.startsWith("/") ? path.substring(1) : path;
    }

    /** Answers {@code path} with {@code json}. */
    public SchoolServerStub serve(String path, String json) {
        answers.put(pathOf(path), json);
        return this;
    }

    /** Answers each path with the file {@code <folder>/<path>.json}. */
    public SchoolServerStub serveFolder(File folder) throws IOException {
        List<File> files = new ArrayList<>();
        collect(folder, files);
        String root = folder.getCanonicalPath() + File.separator;
        for (File f : files) {
            String rel = f.getCanonicalPath().substring(root.length()).replace(File.separatorChar, '/');
            serve(rel.substring(0, rel.length() - ".json".length()), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return this;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, out);
            } else if (f.getName().endsWith(".json")) {
                out.add(f);
            }
        }
    }

    /** Starts on 127.0.0.1 and returns the base URL the app is to use. */
    public String start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        return "http://127.0.0.1:" + server.getPort() + "/";
    }

    /** Forgets every answer and every recorded request. */
    public SchoolServerStub clear() {
        answers.clear();
        requests.clear();
        return this;
    }

    public List<Request> requests() {
        return requests;
    }

    /** The last request to {@code path}, or null. */
    public Request last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i);
            }
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        server.shutdown();
    }
}
