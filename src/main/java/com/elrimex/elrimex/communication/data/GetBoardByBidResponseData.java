/*
 * Reply for a single board looked up by id. It holds one BoardBean under board, with the name,
 * description, announcement, cover, address, subscriber count and a Category. Everything is read
 * through getters; nothing can be set after construction.
 */
package com.elrimex.elrimex.communication.data;

import java.io.Serializable;

public class GetBoardByBidResponseData extends JSONResponseData {
    private GetBoardByBidResponseData.BoardBean board;

    public GetBoardByBidResponseData() {
    }

    public GetBoardByBidResponseData.BoardBean getBoard() {
        return board;
    }

    public static class BoardBean implements Serializable {
        private GetBoardByBidResponseData.BoardBean.Category category;
        private String address;
        private String cover;
        private String name;
        private String description;
        private String announcement;
        /**
         * The subscriber count is held as a String rather than a number, so callers must parse it
         * before doing arithmetic with it.
         */
        private String subscribe_num;

        public BoardBean() {
        }

        public GetBoardByBidResponseData.BoardBean.Category getCategory() {
            return category;
        }

        public String getAddress() {
            return address;
        }

        public String getCover() {
            return cover;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getAnnouncement() {
            return announcement;
        }

        public String getSubscribe_num() {
            return subscribe_num;
        }

        /**
         * Holds only the category's name.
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
