/*
 * Stand-in for the JSR-120 (Wireless Messaging API) type that the client calls; no registry
 * serves JSR-120 for MicroEmulator. Only the members the client uses.
 */
package javax.wireless.messaging;

public interface Message {
}
