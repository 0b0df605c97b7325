package com.elrimex.elrimex.communication.data;

/**
 * Marker for the objects the accessors hand back, parsed from the server's JSON.
 */
public interface IResponseData {
}
