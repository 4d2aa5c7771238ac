/*
 * Callback interface for objects that receive a single text message.
 */
package unnamed;

public abstract interface TextListener
{
	abstract void onMessage(String message);
}
