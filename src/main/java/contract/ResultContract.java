/*
 * Pairs building an Intent from an input with parsing a result code and Intent back into a value.
 */
package contract;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract
{
    public abstract Intent createIntent(Object input);
    public abstract Object parseResult(int resultCode, Intent intent);
}
