package com.elrimex.elrimex.communication.data;

/**
 * Marker for the request objects the accessors send (Accessor&lt;IRequestData, IResponseData&gt;).
 */
public interface IRequestData {
}
