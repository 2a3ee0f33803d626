/*
 * An empty marker interface with no methods; implementing it adds no behavior.
 */
package app.net.request;

public interface Signal {
}
