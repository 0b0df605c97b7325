/*
 * Timeout-aware response holding a boolean flag and a base.b object, each set through an a(...)
 * overload and read back by a() and b(). Both start as false and null because the constructor sets
 * only the timeout flag. Any Throwable inside an accessor goes to
 * ExceptionProcessor.processException and yields false or null.
 */
package com.mobile.auth.w;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class f extends TimeoutResponse
{
    private boolean                                   a;

    private com.mobile.auth.gatewayauth.manager.base.b b;

    public f(boolean isTimeout)
    {
        super(isTimeout);
    }

    /**
     * Constant false, so the isTimeout constructor argument never shows through this override.
     */
    @Override
    public boolean isResultTimeout()
    {
        return false;
    }

    /**
     * False until a(boolean) stores true.
     */
    public boolean a()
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
                return false;
            }
            catch (Throwable e1)
            {
                ExceptionProcessor.processException(e1);
                return false;
            }
        }
    }

    /**
     * Null until a(base.b) is called.
     */
    public com.mobile.auth.gatewayauth.manager.base.b b()
    {
        try
        {
            return b;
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

    public void a(com.mobile.auth.gatewayauth.manager.base.b listener)
    {
        try
        {
            this.b = listener;
        }
        catch (Throwable e)
        {
            try
            {
                ExceptionProcessor.processException(e);
            }
            catch (Throwable e1)
            {
                ExceptionProcessor.processException(e1);
            }
        }
    }

    /**
     * Overwrites the flag on every call; a later false clears an earlier true.
     */
    public void a(boolean cancelled)
    {
        try
        {
            this.a = cancelled;
        }
        catch (Throwable e)
        {
            try
            {
                ExceptionProcessor.processException(e);
            }
            catch (Throwable e1)
            {
                ExceptionProcessor.processException(e1);
            }
        }
    }

}
