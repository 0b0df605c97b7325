/*
 * Reply to an image upload, carrying a FileData and a Chunk whose only member is the file_id
 * string.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class UploadImageResponseData extends JSONResponseData {
    private FileData file;
    private UploadImageResponseData.Chunk chunk;

    public UploadImageResponseData() {
    }

    public FileData getFile() {
        return file;
    }

    /**
     * Returns null if no chunk was filled in, so callers must check before reading file_id.
     */
    public UploadImageResponseData.Chunk getChunk() {
        return chunk;
    }

    public static class Chunk implements Serializable {
        private String file_id;

        public Chunk() {
        }

        public String getFile_id() {
            return file_id;
        }
    }
}
