/*
 * Response holding the edited board. getBoard returns a BoardBean with announcement, description,
 * address, subscriber count, cover and name strings, plus a nested Category. Each level is null
 * when absent, so a caller reading the category name must check both board and category first.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class EditBoardResponseData extends JSONResponseData {
    private EditBoardResponseData.BoardBean board;

    public EditBoardResponseData() {
    }

    public EditBoardResponseData.BoardBean getBoard() {
        return board;
    }

    public static class BoardBean implements Serializable {
        private String announcement;
        /**
         * A nested type of the same simple name as the package's Category class; this one holds
         * only a name, with no id.
         */
        private EditBoardResponseData.BoardBean.Category category;
        private String description;
        private String address;
        /**
         * The subscriber count arrives as a string, so numeric use needs parsing.
         */
        private String subscribe_num;
        private String cover;
        private String name;

        public BoardBean() {
        }

        public String getAnnouncement() {
            return announcement;
        }

        public EditBoardResponseData.BoardBean.Category getCategory() {
            return category;
        }

        public String getDescription() {
            return description;
        }

        public String getAddress() {
            return address;
        }

        public String getSubscribe_num() {
            return subscribe_num;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        /**
         * Static nested and Serializable, so it is written along with BoardBean without needing an
         * outer instance.
         */
        public static class Category implements Serializable {
            private String name;

            public Category() {
            }

            public String getName() {
                return name;
            }
        }
    }
}
