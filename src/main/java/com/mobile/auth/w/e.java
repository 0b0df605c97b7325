/*
 * Timeout-aware response holding three mutable values, a boolean, a base.b object and an a_2
 * object, each written by an a(...) overload and read back by a(), b() or c(). Only the isTimeout
 * constructor exists, so all three start as false or null until set. Every accessor catches any
 * Throwable, passes it to ExceptionProcessor.processException (a second time if that throws) and
 * returns false or null.
 */
package com.mobile.auth.w;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public class e extends TimeoutResponse
{
    private boolean                                   b;

    private com.mobile.auth.gatewayauth.manager.a.a_2 a;

    private com.mobile.auth.gatewayauth.manager.base.b c;

    public e(boolean isTimeout)
    {
        super(isTimeout);
    }

    /**
     * Returns false whatever isTimeout the constructor got, so this override never reports a
     * timed-out result.
     */
    @Override
    public boolean isResultTimeout()
    {
        return false;
    }

    /**
     * Reads the flag written by a(boolean); false until that setter runs.
     */
    public boolean a()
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
     * Returns the object set by a(base.b), or null if none was set.
     */
    public com.mobile.auth.gatewayauth.manager.base.b b()
    {
        try
        {
            return c;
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
     * Replaces any earlier value; pairs with b().
     */
    public void a(com.mobile.auth.gatewayauth.manager.base.b listener)
    {
        try
        {
            this.c = listener;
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

    public void a(boolean finished)
    {
        try
        {
            this.b = finished;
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
     * Stores the a_2 value returned by c(); null is stored as given.
     */
    public void a(com.mobile.auth.gatewayauth.manager.a.a_2 handler)
    {
        try
        {
            this.a = handler;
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
     * Null until a(a_2) has run.
     */
    public com.mobile.auth.gatewayauth.manager.a.a_2 c()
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

}
