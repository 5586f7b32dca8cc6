package contract;

import result.ContractResult;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract
{
    public abstract Intent createIntent(Object input);
    public abstract Object parseResult(int resultCode, Intent intent);
    /**
     * Returns null unless overridden, so callers must allow for no synchronous result.
     */
    public ContractResult getSyncResult(Context context, Object input) { return null; }
}
