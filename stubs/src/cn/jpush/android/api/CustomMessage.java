/*
 * Stand-in for the JPush client's CustomMessage (see stubs/README): a custom (pass-through)
 * message as the push service hands it to the app's receiver.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
}
