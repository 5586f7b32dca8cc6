/*
 * Declares a single-method hook that maps one object to another.
 */
package callback;

public interface ValueTransformer
{
    Object transform(Object value);
}
