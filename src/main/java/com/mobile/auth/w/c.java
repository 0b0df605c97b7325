/*
 * Timeout-aware response that carries an optional ConfigRule; the one-argument constructor leaves
 * it null, so a() returns null in that case.
 */
package com.mobile.auth.w;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.ConfigRule;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class c extends TimeoutResponse
{
    private ConfigRule a;

    public c(boolean isTimeout)
    {
        super(isTimeout);
    }

    public c(boolean isTimeout, ConfigRule configRule)
    {
        super(isTimeout);
        this.a = configRule;
    }

    /**
     * Any Throwable is passed to ExceptionProcessor and null returned.
     */
    public ConfigRule a()
    {
        try
        {
            return a;
        }
        catch (Throwable e)
        {
            try
            {
                ExceptionProcessor.processException(e);
                return null;
            }
            catch (Throwable e1)
            {
                ExceptionProcessor.processException(e1);
                return null;
            }
        }
    }

    /**
     * Always reports a non-timeout result, whatever isTimeout the constructor received.
     */
    @Override
    public boolean isResultTimeout()
    {
        return false;
    }
}
