/*
 * Abstract timeout-aware response that carries a request id and token fixed at construction, plus
 * a boolean flag and an error message set afterwards. Subclasses supply a SparseArray of
 * VendorConfig through e(). Each accessor wraps its work in a try block that hands any Throwable
 * to ExceptionProcessor.processException, calls it again if that throws, and then returns a
 * default (false or null) instead of propagating.
 */
package com.mobile.auth.w;

import android.util.SparseArray;

import com.mobile.auth.gatewayauth.ExceptionProcessor;
import com.mobile.auth.gatewayauth.model.VendorConfig;
import com.nirvana.tools.requestqueue.TimeoutResponse;

public abstract class a extends TimeoutResponse
{
    private String   b;

    private String   d;

    private String   c_3;

    private boolean  a;

    /**
     * The timeout flag goes to TimeoutResponse; the message and boolean flag start as null and
     * false until their setters run.
     */
    public a(boolean isTimeout, String requestId, String token)
    {
        super(isTimeout);
        this.b = requestId;
        this.d = token;
    }

    public abstract SparseArray<VendorConfig> e();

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
     * A null message, including before a(String) has run, is reported as an empty string; only the
     * exception path yields null.
     */
    public String b()
    {
        try
        {
            return c_3 == null ? "" : c_3;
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

    public String c()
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

    public String d()
    {
        try
        {
            return d;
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
     * Overloads a(): this sets the flag that a() returns, with no other effect.
     */
    public void a(boolean enabled)
    {
        try
        {
            this.a = enabled;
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
     * Stores the message as given, null included, so b() later maps null to an empty string.
     */
    public void a(String errorMessage)
    {
        try
        {
            this.c_3 = errorMessage;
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
