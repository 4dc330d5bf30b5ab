package unnamed;

/**
 * Where the app's server is. The system property forum.baseUrl sets it (the stand-in server's
 * base URL under tests); code that starts a server in-process may also assign baseUrl directly
 * before the first repository is built.
 */
public class ApiConfig {

    public static String baseUrl = System.getProperty("forum.baseUrl", "http://127.0.0.1:8080/");
}
