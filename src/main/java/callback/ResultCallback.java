/*
 * Declares a callback that receives either a plain value or a typed event with source and target
 * app types.
 */
package callback;

public interface ResultCallback
{
    void onValue(Object value);
    void onEvent(int type, int sourceAppType, int targetAppType, Object event);
}
