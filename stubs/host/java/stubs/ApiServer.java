package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's API server, which can't be had: serves each service the app asks for
 * (GET /NAME) from the plain file stubs/api/NAME or stubs/api/NAME.json, on 127.0.0.1.
 * Run: mvn -B test-compile exec:java -Dexec.mainClass=stubs.ApiServer -Dexec.classpathScope=test
 */
public class ApiServer {

    /** The port the app's api_base_url setting names. */
    public static final int PORT = 8088;

    private final HttpServer server;

    public ApiServer(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring(1);
            File file = new File(root, name);
            if (!file.isFile()) {
                file = new File(root, name + ".json");
            }
            byte[] body = file.isFile() && !name.contains("..") ? Files.readAllBytes(file.toPath()) : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** Serves stubs/api of the project at the port the app names. */
    public static ApiServer start() throws IOException {
        return new ApiServer(new File("stubs/api"), PORT);
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("API stand-in on http://127.0.0.1:" + PORT + "/ serving stubs/api");
    }
}
