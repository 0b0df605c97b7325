package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class IndexGetData implements Serializable {

    public IndexGetData() {
    }
}
