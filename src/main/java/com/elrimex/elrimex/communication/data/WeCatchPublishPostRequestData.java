/*
 * Request to publishPost that replies in thread tid with text, a domain and up to nine file
 * strings held in fixed slots file_1 to file_9. Each slot has its own setter and stays null until
 * set. For example, a post with three files fills file_1 to file_3 and leaves the other six null.
 */
package com.elrimex.elrimex.communication.data;

public class WeCatchPublishPostRequestData extends JSONRequestData {
    private String file_1;
    private String file_2;
    private String file_3;
    private String file_4;
    private String file_5;
    private String file_6;
    private String file_7;
    private String file_8;
    private String content;
    private String domain;
    /**
     * file_9 is declared after content and domain but is still the ninth slot; field order doesn't
     * change which setter fills it.
     */
    private String file_9;
    private long tid;

    public WeCatchPublishPostRequestData() {
        setRequestUrl("#dynamic/api/thread/publishPost");
    }

    public void setFile_1(String file_1) {
        this.file_1 = file_1;
    }

    public void setFile_2(String file_2) {
        this.file_2 = file_2;
    }

    public void setFile_3(String file_3) {
        this.file_3 = file_3;
    }

    public void setFile_4(String file_4) {
        this.file_4 = file_4;
    }

    public void setFile_5(String file_5) {
        this.file_5 = file_5;
    }

    public void setFile_6(String file_6) {
        this.file_6 = file_6;
    }

    public void setFile_7(String file_7) {
        this.file_7 = file_7;
    }

    public void setFile_8(String file_8) {
        this.file_8 = file_8;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setFile_9(String file_9) {
        this.file_9 = file_9;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }
}
