/*
 * Holds a response payload of two Strings, cover and coverText, inside an InfoData object.
 */
package com.elrimex.elrimex.communication.data;

public class RedPackageInfoResponseData extends JSONResponseData  {
    /**
     * Created eagerly, so getData() returns a non-null InfoData until setData(null) is called; its
     * two Strings still start as null.
     */
    private InfoData data = new InfoData();

    public static class InfoData {
        private String cover;
        private String coverText;

        public String getCover() {
            return cover;
        }

        public String getCoverText() {
            return coverText;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setCoverText(String coverText) {
            this.coverText = coverText;
        }
    }

    public InfoData getData() {
        return data;
    }

    public void setData(InfoData data) {
        this.data = data;
    }
}
