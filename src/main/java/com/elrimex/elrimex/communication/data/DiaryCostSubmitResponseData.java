package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class DiaryCostSubmitResponseData extends JSONResponseData {
    private String bean;

    public DiaryCostSubmitResponseData() {
    }

    public String getBean() {
        return bean;
    }

    public static class Bean implements Serializable {
        private int id;

        public Bean() {
        }

        public int getId() {
            return id;
        }

    }
}
