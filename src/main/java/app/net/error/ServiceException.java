/*
 * A checked IOException subtype for service-level errors, built with a message and optionally a
 * cause.
 */
package app.net.error;

import java.io.IOException;

public class ServiceException extends IOException {

    public ServiceException(String message) {
        super(message);
    }

    public ServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
