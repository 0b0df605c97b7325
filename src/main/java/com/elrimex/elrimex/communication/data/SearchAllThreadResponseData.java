/*
 * Reuses the shape of SearchNovelResponseData unchanged for the all-thread search reply.
 */
package com.elrimex.elrimex.communication.data;

public class SearchAllThreadResponseData extends SearchNovelResponseData {
}
