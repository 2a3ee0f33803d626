package app.sdk.card.http;

/**
 * The OCR SDK's HTTP client logging: where its log lines (and the failure, if any) go.
 */
public class HttpClientLogging {

    public interface Logger {
        void log(String message, Throwable throwable);
    }
}
