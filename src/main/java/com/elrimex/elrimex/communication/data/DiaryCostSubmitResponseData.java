/*
 * Response whose only content is a nested Bean with an int id. getBean returns null when no bean
 * is set.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class DiaryCostSubmitResponseData extends JSONResponseData {
    private DiaryCostSubmitResponseData.Bean bean;

    public DiaryCostSubmitResponseData() {
    }

    public DiaryCostSubmitResponseData.Bean getBean() {
        return bean;
    }

    /**
     * Static nested Serializable holder; its id reads 0 when unset.
     */
    public static class Bean implements Serializable {
        private int id;

        public Bean() {
        }

        public int getId() {
            return id;
        }
    }
}
