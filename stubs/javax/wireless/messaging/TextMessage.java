/*
 * Stand-in for the JSR-120 (Wireless Messaging API) type that the client calls.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {
    void setPayloadText(String data);
}
